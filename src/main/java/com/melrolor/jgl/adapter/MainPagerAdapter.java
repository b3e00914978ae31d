/*
 * Feeds a view pager from a caller-supplied fragment list: each page position maps to the fragment
 * at that index, and the page count is the list size.
 */
package com.melrolor.jgl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melrolor.jgl.base.BaseFragment2;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment2> fragments;
    private List<String> titles;

    public MainPagerAdapter(List<String> titles, List<BaseFragment2> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be below fragments.size(); the stored instance itself is returned and no
        // new fragment is created.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
