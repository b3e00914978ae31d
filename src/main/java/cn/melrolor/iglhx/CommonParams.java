/*
 * The parameters every web page of the app is opened with: the signed-in uid and the platform.
 */
package cn.melrolor.iglhx;

import android.net.Uri;

public class CommonParams {
    public static String toQueryString() {
        return "uid=" + Uri.encode(PrefsHelper.getInstance().getString("user_uid", "")) + "&platform=android";
    }
}
