/*
 * JSON over Gson: reads beans from JSON text by class or by a TypeToken's type, and writes them
 * back.
 */
package cn.melrolor.iglhx;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonHelper {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
