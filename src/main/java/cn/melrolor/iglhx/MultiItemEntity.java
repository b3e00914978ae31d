/*
 * An item of a multi-type list: its type picks the row layout registered with addItemType.
 */
package cn.melrolor.iglhx;

public interface MultiItemEntity {
    int getItemType();
}
