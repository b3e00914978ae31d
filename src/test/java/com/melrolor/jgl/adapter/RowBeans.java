package com.melrolor.jgl.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper: beans made from the JSON the API sends, and the resource a drawable came from. */
final class RowBeans {
    static <T> List<T> list(String json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
