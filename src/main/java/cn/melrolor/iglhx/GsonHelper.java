/*
 * JSON over Gson: reads beans from JSON text by class or by a TypeToken's type, and writes them
 * back. A field annotated with ng is read and written under the key the annotation names.
 */
package cn.melrolor.iglhx;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class GsonHelper {
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            ng name = field.getAnnotation(ng.class);
            return name != null ? name.O000000o() : field.getName();
        }
    }).create();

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
