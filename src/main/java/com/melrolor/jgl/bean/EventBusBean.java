/*
 * Base of the events the app posts on its EventBus; an event's class tells what happened.
 */
package com.melrolor.jgl.bean;

public class EventBusBean {
}
