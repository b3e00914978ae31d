/*
 * Lets the user pick one of two sex options and send the choice to the server. initView connects
 * the back arrow, the two option images and the save button to onClick. Tapping an option stores
 * its code and restyles both options. Saving posts that code and closes the screen only when the
 * server answers with code "0".
 */
package com.norbevia.majiabao.mine.activity;

import android.view.View;
import android.widget.ImageView;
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
 * 功能描述:修改用户性别
 */
public class VestUpdateSexActivity extends BaseActivity implements View.OnClickListener {

    ImageView imgV_man;
    ImageView imgV_women;
    ImageView imgV_save;

    TextView tv_man;
    TextView tv_women;
    /**
     * Sex code sent on save: "1" after tapping the man option and "2" after the woman option. It
     * starts at "1", so saving without tapping either option sends the first one.
     */
    private String str_sex = "1";
    ImageView imgV_man_check;
    ImageView imgV_women_check;

    @Override
    public int initContentView() {
        return R.layout.activity_update_sex_vest;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.img_update_back).setOnClickListener(this);
        imgV_man = findViewById(R.id.imgV_man);
        imgV_women = findViewById(R.id.imgV_women);
        tv_man = findViewById(R.id.tv_man);
        tv_women = findViewById(R.id.tv_women);
        imgV_man_check = findViewById(R.id.imgV_man_check);
        imgV_women_check = findViewById(R.id.imgV_women_check);
        imgV_save = findViewById(R.id.imgV_save);
        imgV_man.setOnClickListener(this);
        imgV_women.setOnClickListener(this);
        imgV_save.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_update_back) {
            //返回
            finish();
        } else if (id == R.id.imgV_man) {
            // Each branch sets the code and then changes both images, both check marks and both
            // label colours together, so the two options never look selected at the same time.
            str_sex = "1";
            imgV_man.setImageResource(R.mipmap.icon_update_sex_man);
            imgV_women.setImageResource(R.mipmap.icon_update_sex_women_un);
            imgV_man_check.setVisibility(View.VISIBLE);
            imgV_women_check.setVisibility(View.INVISIBLE);
            tv_man.setTextColor(getResources().getColor(R.color.color_333333));
            tv_women.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (id == R.id.imgV_women) {
            str_sex = "2";
            imgV_man.setImageResource(R.mipmap.icon_update_sex_man_un);
            imgV_women.setImageResource(R.mipmap.icon_update_sex_women);
            imgV_man_check.setVisibility(View.INVISIBLE);
            imgV_women_check.setVisibility(View.VISIBLE);
            tv_man.setTextColor(getResources().getColor(R.color.color_999999));
            tv_women.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (id == R.id.imgV_save) {
            //保存
            doUpdateSex();
        }
    }

    /**
     * 修改性别
     */
    public void doUpdateSex() {
        // The request body carries only the key "sex". A response code of "0" shows a success
        // toast and finishes the screen. Any other code shows the server's message and keeps the
        // screen open so the user can try again.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sex", str_sex);
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                // result is cast to String, so this path relies on the callback delivering the raw
                // response body as a String.
                BaseBean baseBean = new GsonHelper().fromJson((String) result, BaseBean.class);
                if ("0".equals(baseBean.getCode())) {
                    Toast.makeText(VestUpdateSexActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(VestUpdateSexActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Object error) {
                Toast.makeText(VestUpdateSexActivity.this, String.valueOf(error), Toast.LENGTH_SHORT).show();
            }
        }, "post", map, "api/User.Info/setSex");
    }

}
