/*
 * Pages a ViewPager over a fixed list of prebuilt views, and each view is returned as its own page
 * key.
 */
package com.melrolor.jgl.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> views;
    private Context context;

    /**
     * The raw list must hold only View objects, because its elements are cast to View when pages
     * are built or removed.
     */
    public ViewListPagerAdapter(Context context, List list) {
        this.context = context;
        this.views = list;
    }


    public ViewListPagerAdapter() {
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by index, so this relies on the list still holding the same view at that
        // position.
        container.removeView(this.views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.views.get(position);
        // A view can have only one parent, and addView would throw if it were still attached. So
        // it is first detached from any earlier container, together with that container's other
        // children.
        ViewGroup parentContainer =  (ViewGroup)view.getParent();
        if (parentContainer != null) {
            parentContainer.removeAllViews();
        }
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // The no-argument constructor leaves the list null, which counts as zero pages.
        if (this.views == null) {
            return 0;
        }
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
