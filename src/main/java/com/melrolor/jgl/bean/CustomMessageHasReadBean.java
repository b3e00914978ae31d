/*
 * Declares no members of its own, so everything it carries comes from EventBusBean.
 */
package com.melrolor.jgl.bean;

public class CustomMessageHasReadBean extends EventBusBean{
}
