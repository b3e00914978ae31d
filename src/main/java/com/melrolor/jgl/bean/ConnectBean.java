/*
 * Pairs a live SurfaceView with a nickname string.
 */
package com.melrolor.jgl.bean;

import android.view.SurfaceView;

public class ConnectBean {
    /**
     * Holds the view itself, so the view stays reachable for as long as this bean does.
     */
    private SurfaceView mSurfaceView;
    /**
     * Package-private, so classes in this package can read it without the getter.
     */
    String nickName;
    public SurfaceView getmSurfaceView() {
        return mSurfaceView;
    }

    public void setmSurfaceView(SurfaceView mSurfaceView) {
        this.mSurfaceView = mSurfaceView;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
