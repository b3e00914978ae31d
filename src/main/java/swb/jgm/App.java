/*
 * The app's application class, registered in the manifest.
 */
package swb.jgm;

public class App extends BaseApplication {
}
