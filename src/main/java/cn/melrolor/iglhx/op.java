/*
 * Obfuscated name of TypeToken.
 */
package cn.melrolor.iglhx;

public abstract class op<T> extends TypeToken<T> {
}
