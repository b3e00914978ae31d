/*
 * Photo viewer: pages through the "photo_urls" images, opening at "position", with "n/total"
 * above them.
 */
package com.norbevia.majiabao.common.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;

import com.melrolor.jgl.R;
import com.norbevia.majiabao.common.base.BaseActivity;

import java.util.List;

public class VestPhotoSquareActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_photo_square_vest;
    }

    @Override
    public void initData() {
        // "photo_urls" must be present, because getCount and the index label call urls.size()
        // without a null check.
        List<String> urls = getIntent().getStringArrayListExtra("photo_urls");
        TextView tvIndex = findViewById(R.id.tv_index);
        ViewPager pager = findViewById(R.id.vp_photos);
        // The adapter makes a fresh ImageView for each page instead of recycling views. Only the
        // pages the ViewPager keeps alive exist at one time.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so comparing identities
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // The default head image shows until the url has loaded.
                ImageLoader.with(container.getContext()).load(urls.get(position))
                        .placeholder(R.mipmap.personal_center_head).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, so the container only holds
                // the pages the pager keeps.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of five photos shows 3 and 5 through
                // pager_index.
                tvIndex.setText(getString(R.string.pager_index, position + 1, urls.size()));
            }
        });
        // If position is 0, the pager is already on that page and onPageSelected does not fire.
        // The label is therefore also set directly below; for other positions it is simply set
        // twice with the same text.
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        tvIndex.setText(getString(R.string.pager_index, position + 1, urls.size()));
    }
}
