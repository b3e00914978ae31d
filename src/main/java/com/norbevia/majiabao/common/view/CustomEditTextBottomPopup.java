/*
 * Comment input at the bottom of the screen for one moment. Send posts the text to the server
 * (api/Third.Moments/addComment); the saved comment comes back and is posted on EventBus, where
 * the moments screens add it to the row whose comment was opened, and the popup closes. A refusal
 * shows the server's message and keeps the text.
 */
package com.norbevia.majiabao.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.HttpCallback;
import cn.melrolor.iglhx.HttpRequest;
import cn.melrolor.iglhx.TypeToken;

import com.lxj.xpopup.core.BasePopupView;
import com.melrolor.jgl.R;
import com.norbevia.majiabao.common.base.BaseBean;
import com.norbevia.majiabao.common.bean.MomentsListBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class CustomEditTextBottomPopup extends BasePopupView {
    private final MomentsListBean.ListBean moment;
    private final EditText etComment;

    public CustomEditTextBottomPopup(Context context, MomentsListBean.ListBean moment) {
        super(context);
        this.moment = moment;
        inflate(context, R.layout.popup_comment_input, this);
        etComment = findViewById(R.id.et_comment);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    private void send() {
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), R.string.comment_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("moments_id", moment.getId());
        params.put("content", content);
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object body) {
                BaseBean<MomentsListBean.ListBean.CommentBean> bean = new GsonHelper().fromJson((String) body,
                        new TypeToken<BaseBean<MomentsListBean.ListBean.CommentBean>>() {
                        }.getType());
                if ("0".equals(bean.getCode())) {
                    EventBus.getDefault().post(bean.getData());
                    dismiss();
                } else {
                    Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Object error) {
                Toast.makeText(getContext(), String.valueOf(error), Toast.LENGTH_SHORT).show();
            }
        }, "post", params, "api/Third.Moments/addComment");
    }
}
