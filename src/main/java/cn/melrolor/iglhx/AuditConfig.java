/*
 * Whether the app runs in store-review mode, kept in the preferences under auditing ("1").
 */
package cn.melrolor.iglhx;

public class AuditConfig {
    public static boolean isAuditing() {
        return "1".equals(PrefsHelper.getInstance().getString("auditing", "0"));
    }
}
