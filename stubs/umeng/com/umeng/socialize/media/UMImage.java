/*
 * Stand-in for the share SDK's image (the SDK is not served): an image address with its thumb.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
