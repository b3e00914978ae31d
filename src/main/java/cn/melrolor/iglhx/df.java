/*
 * Obfuscated facade of PrefsHelper: O000000o() is the instance, O000000o(key, default) reads a
 * string and O00000Oo(key, value) stores one.
 */
package cn.melrolor.iglhx;

public class df {
    private static final df INSTANCE = new df();

    public static df O000000o() {
        return INSTANCE;
    }

    public String O000000o(String key, String defValue) {
        return PrefsHelper.getInstance().getString(key, defValue);
    }

    public void O00000Oo(String key, String value) {
        PrefsHelper.getInstance().putString(key, value);
    }
}
