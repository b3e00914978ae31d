/*
 * Names the JSON key of a bean field whose Java name differs; GsonHelper reads and writes the
 * field under O000000o.
 */
package cn.melrolor.iglhx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ng {
    String O000000o();
}
