package com.melrolor.jgl.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper: beans as the API would send them, and the art a row's view shows. */
final class Rows {
    static <T> List<T> list(String json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    /** The resource a drawable came from. */
    static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    static <T> T bean(String json, Class<T> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    static int background(View view) {
        return res(view.getBackground());
    }

    /** The resource an ImageView shows. */
    static int drawable(View view) {
        return res(((ImageView) view).getDrawable());
    }

    /** Glide starts its requests (and sets their placeholders) once the main looper runs. */
    static int image(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        return drawable(view);
    }

    /** Shows the adapter in the list as its activity's content, laid out tall enough for every row. */
    static <V extends AbsListView> V show(V list, ListAdapter adapter) {
        ((Activity) list.getContext()).setContentView(list);
        list.setAdapter(adapter);
        return layout(list);
    }

    /** Measures and lays out the list again, as after a change of its data. */
    static <V extends AbsListView> V layout(V list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Child clicks the adapter reports, each as "viewId@position". */
    static List<String> childClicks(BaseRecyclerAdapter adapter) {
        final List<String> clicks = new ArrayList<>();
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter a, View view, int position) {
                clicks.add(view.getId() + "@" + position);
            }
        });
        return clicks;
    }
}
