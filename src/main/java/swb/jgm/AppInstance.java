/*
 * Hands out the running application (the one App of the manifest) to code that has no Context.
 */
package swb.jgm;

public final class AppInstance {
    private AppInstance() {
    }

    public static App getInstance() {
        return (App) BaseApplication.getApplication();
    }
}
