/*
 * A recommended user of the moments screen; the same user as the nearby list's.
 */
package com.norbevia.majiabao.moment.bean;

public class NearbyBean extends com.norbevia.majiabao.nearby.bean.NearbyBean {
}
