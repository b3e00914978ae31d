/*
 * One labelled value row of a type 1 system message: name, value and its colour (#RRGGBB).
 */
package com.melrolor.jgl.refoctbean;

public class SystemMessageDetailBeanV2_BodyList {
    private String name;
    private String value;
    private String color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
