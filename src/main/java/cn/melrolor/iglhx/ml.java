/*
 * Obfuscated name of GsonHelper: O000000o(json, type) reads a bean, O000000o(bean) writes one.
 */
package cn.melrolor.iglhx;

import java.lang.reflect.Type;

public class ml extends GsonHelper {
    public <T> T O000000o(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }

    public String O000000o(Object src) {
        return toJson(src);
    }
}
