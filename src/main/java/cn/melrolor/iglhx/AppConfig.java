/*
 * App-wide switches kept in the preferences: auth_hidden "1" hides the photos' check-status
 * badges.
 */
package cn.melrolor.iglhx;

public class AppConfig {
    public static boolean isAuthHidden() {
        return "1".equals(PrefsHelper.getInstance().getString("auth_hidden", "0"));
    }
}
