/*
 * Stand-in for the share SDK's platform list (the SDK is not served): the platforms the share
 * dialog offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
