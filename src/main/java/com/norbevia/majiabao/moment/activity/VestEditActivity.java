/*
 * The moment editor that the moments screen's add button opens: a titled text field.
 */
package com.norbevia.majiabao.moment.activity;

import com.norbevia.majiabao.common.base.BaseActivity;
import com.norbevia.majiabao.moment.R;

public class VestEditActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_edit_vest;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
