/*
 * Base of the module's screens: onCreate shows the layout of initContentView, then runs initView
 * (find the views) and initData (listeners and data).
 */
package com.norbevia.majiabao.common.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        initView();
        initData();
    }

    public abstract int initContentView();

    public void initView() {
    }

    public void initData() {
    }
}
