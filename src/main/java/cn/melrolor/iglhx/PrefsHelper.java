/*
 * The app's preferences (signed-in uid under user_uid, gender, share texts...), kept in one
 * SharedPreferences file of the running application.
 */
package cn.melrolor.iglhx;

import android.content.Context;
import android.content.SharedPreferences;

import swb.jgm.BaseApplication;

public class PrefsHelper {
    static final String FILE_NAME = "app_prefs";
    private static PrefsHelper instance;

    public static synchronized PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
