package com.melrolor.jgl.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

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

    /** Glide starts its requests (and sets their placeholders) once the main looper runs. */
    static int image(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        return res(((ImageView) view).getDrawable());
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
