/*
 * Declares no fields or methods, so its instances carry no data of their own.
 */
package com.melrolor.jgl.bean;

public class AuuuBean {
}
