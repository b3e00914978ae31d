/*
 * Captures a generic type for GsonHelper: new TypeToken<Bean<Item>>() {}.getType().
 */
package cn.melrolor.iglhx;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {
    private final Type type;

    protected TypeToken() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
