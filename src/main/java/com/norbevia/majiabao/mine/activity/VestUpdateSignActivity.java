/*
 * Edits the user's signature text and posts it to the server. initView only looks up the views,
 * and initData then attaches the listeners, so initView has to run first or the listeners would be
 * set on null fields. A text watcher keeps the confirm button disabled while the field is empty.
 * Confirm sends the text under "text_signature", and the screen closes only after a "0" response
 * code.
 */
package com.norbevia.majiabao.mine.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melrolor.iglhx.HttpCallback;
import cn.melrolor.iglhx.HttpRequest;
import cn.melrolor.iglhx.GsonHelper;

import com.norbevia.majiabao.common.base.BaseActivity;
import com.norbevia.majiabao.common.base.BaseBean;
import com.norbevia.majiabao.mine.R;

import java.util.HashMap;

/**
 * 功能描述:修改个签
 */
public class VestUpdateSignActivity extends BaseActivity implements View.OnClickListener {


    private ImageView iv_back;
    private EditText edt_content;
    private RelativeLayout rlTitle;
    private ImageView ivCancel;
    private TextView tvSure;

    @Override
    public int initContentView() {
        return R.layout.activity_update_sign_vest;
    }

    @Override
    public void initView() {
        super.initView();
        iv_back = findViewById(R.id.img_back);
        edt_content = findViewById(R.id.edt_content);
        rlTitle = findViewById(R.id.rl_title);
        ivCancel = findViewById(R.id.iv_cancel);
        tvSure = findViewById(R.id.tv_sure);
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        // Runs on every edit. Empty text, including after the last character is deleted, gives the
        // inactive background and disables tvSure. Any text gives the active background and
        // enables it. Until the first edit, the button keeps whatever state the layout sets.
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tvSure.setBackgroundResource(R.drawable.bg_update_btn_n_vest);
                    tvSure.setEnabled(false);
                } else {
                    tvSure.setBackgroundResource(R.drawable.bg_update_btn_p_vest);
                    tvSure.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ivCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the empty check, so it goes away even when only the
        // "请输入内容" toast is shown.
        if (v.getId() == R.id.tv_save | v.getId() == R.id.tv_sure) //点击保存
        {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            // The emptiness is checked again here because the button state comes only from the
            // text watcher and is not re-checked on click.
            if (TextUtils.isEmpty(edt_content.getText())) {
                Toast.makeText(VestUpdateSignActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            //修改个签
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("text_signature", edt_content.getText().toString());
            updateUserinfo(paramsMap);
        } else if (v.getId() == R.id.tv_cancel | v.getId() == R.id.img_back | v.getId() == R.id.iv_cancel) //返回
        {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            finish();
        }
    }

    /**
     * Posts the given map to the update endpoint and parses result.toString() into BaseBean. Code
     * "0" shows a success toast and finishes the screen. Any other code shows the server's message
     * and leaves the text in place for another try.
     */
    private void updateUserinfo(HashMap<String, Object> paramsMap) {

        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean = new GsonHelper().fromJson(result.toString(), BaseBean.class);
                if ("0".equals(baseBean.getCode())) {
                    Toast.makeText(VestUpdateSignActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(VestUpdateSignActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Object error) {
                Toast.makeText(VestUpdateSignActivity.this, String.valueOf(error), Toast.LENGTH_SHORT).show();
            }
        }, "post", paramsMap, "api/User.Info/update");
    }
}
