/*
 * Moment detail: shows the "momentData" moment (author, time, text, image grid) and its comments.
 */
package com.norbevia.majiabao.moment.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;

import com.norbevia.majiabao.common.activity.VestPhotoSquareActivity;
import com.norbevia.majiabao.common.base.BaseActivity;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.moment.R;
import com.norbevia.majiabao.moment.adapter.ImageAdapter;
import com.norbevia.majiabao.moment.adapter.MomentInfoCommonAdapter;

import java.util.ArrayList;

public class VestMomentsInfoActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_moments_info_vest;
    }

    @Override
    public void initData() {
        // The intent that starts this screen must carry a MomentsListBean.ListBean under
        // "momentData". Every step below reads it without a null check.
        MomentsListBean.ListBean moment = (MomentsListBean.ListBean) getIntent().getSerializableExtra("momentData");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ImageLoader.with(this).load(moment.getAvatar()).into((ImageView) findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(moment.getNickname());
        ((TextView) findViewById(R.id.tv_time)).setText(moment.getCreate_at());
        ((TextView) findViewById(R.id.tv_content)).setText(moment.getContent());

        RecyclerView imageRv = findViewById(R.id.image_rv);
        // Images are laid out three to a row, so seven images fill rows of 3, 3 and 1.
        imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        ImageAdapter imageAdapter = new ImageAdapter();
        imageRv.setAdapter(imageAdapter);
        // The grid shows the moment's own image list. The click handler below reads getImgs()
        // again when a tap happens.
        imageAdapter.setNewData(moment.getImgs());
        // A tap opens the photo viewer with every image of the moment and the tapped index.
        // Tapping the fifth tile sends position 4, so the viewer starts on that image.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, VestPhotoSquareActivity.class);
            // putStringArrayListExtra takes an ArrayList, so the list is wrapped in a new
            // ArrayList whatever type getImgs() returns.
            intent.putStringArrayListExtra("photo_urls", new ArrayList<>(moment.getImgs()));
            intent.putExtra("position", position);
            startActivity(intent);
        });

        // Comments go in a plain vertical list under the images, filled from the same moment
        // object.
        RecyclerView commentRv = findViewById(R.id.rcy_comments);
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        MomentInfoCommonAdapter commentAdapter = new MomentInfoCommonAdapter();
        commentRv.setAdapter(commentAdapter);
        commentAdapter.setNewData(moment.getComment());
    }
}
