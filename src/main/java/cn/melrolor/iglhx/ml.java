/*
 * Obfuscated name of GsonHelper: O000000o(json, type) reads a bean.
 */
package cn.melrolor.iglhx;

import java.lang.reflect.Type;

public class ml extends GsonHelper {
    public <T> T O000000o(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }
}
