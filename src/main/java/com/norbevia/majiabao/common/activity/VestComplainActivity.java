/*
 * Report screen: names the reported user of "toUid".
 */
package com.norbevia.majiabao.common.activity;

import android.widget.TextView;

import com.melrolor.jgl.R;
import com.norbevia.majiabao.common.base.BaseActivity;

public class VestComplainActivity extends BaseActivity {
    @Override
    public int initContentView() {
        // Uses the plain text layout, which initView fills with the report title and body.
        return R.layout.activity_vest_text;
    }

    @Override
    public void initView() {
        // getStringExtra returns null when "toUid" is missing, and that null is then formatted
        // into complain_user.
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.complain_title);
        ((TextView) findViewById(R.id.tv_body)).setText(getString(R.string.complain_user, getIntent().getStringExtra("toUid")));
    }
}
