/*
 * A tile of the app's photo grids: an album photo, with the cover of the video it stands for when
 * cover_bg is set. Item type 0 is a photo tile, 1 the add tile.
 */
package com.melrolor.jgl.bean;

import com.common.sns.bean.MyPhotoItemBean;

public class PhotoItemBean extends MyPhotoItemBean {
    private String cover_bg;

    public String getCover_bg() {
        return cover_bg;
    }
}
