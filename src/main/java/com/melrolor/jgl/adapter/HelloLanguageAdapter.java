/*
 * Lists preset greeting phrases, writing each entry's content text into one row of the chat hello
 * layout. The data list is handed to the base adapter when the adapter is constructed.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.OftenLanguageBean;

import java.util.List;

public class HelloLanguageAdapter extends BaseRecyclerAdapter {
    private Activity activity;

    public HelloLanguageAdapter(@Nullable List<OftenLanguageBean> data, Activity activity) {
        super(R.layout.item_chat_hello_language, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes every item in the data list is an OftenLanguageBean.
        bindLanguage(helper, (OftenLanguageBean) item);
    }

    protected void bindLanguage(BaseViewHolder helper, OftenLanguageBean item) {
        helper.setText(R.id.tv_content, item.getContent());
    }
}
