/*
 * The application base: it keeps the running application so that code without a Context of its
 * own can reach resources and system services through getContext().
 */
package swb.jgm;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    static BaseApplication getApplication() {
        return instance;
    }
}
