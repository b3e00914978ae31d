/*
 * Builds one styled line per comment from a moments comment record, for a list bound through the
 * inherited convert callback. convert hands each item to bindComment, which joins spans from three
 * helper methods: nicknameSpan, replyLabelSpan and contentSpan. Each helper wraps its whole text
 * in a ClickableSpan whose draw-state override sets the color, typeface and underline. The joined
 * builder is handed to the tv_name TextView, so names, reply label and content share a single
 * view. The nested TitleAdapter is a list of titles, one of them highlighted.
 */
package com.melrolor.jgl.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.norbevia.majiabao.common.bean.MomentsListBean;

public class CommentAdapter extends BaseRecyclerAdapter<MomentsListBean.ListBean.CommentBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_new_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsListBean.ListBean.CommentBean item) {
        bindComment(helper, item);
    }

    /**
     * Produces "nickname 回复 to_nickname：content" when getTo_uid() is non-empty, and
     * "nickname：content" otherwise. For example, A replying to B with "hi" gives "A 回复 B：hi",
     * while a plain comment gives "A：hi".
     */
    protected void bindComment(BaseViewHolder helper, MomentsListBean.ListBean.CommentBean commentBean) {
        helper.addOnClickListener(R.id.tv_name);
        TextView textView = helper.getView(R.id.tv_name);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        
        // 评论会有回复和不回复的 需要分类处理
        if (!TextUtils.isEmpty(commentBean.getTo_uid())) {
            // 回复
            builder.append(nicknameSpan(commentBean.getNickname()));
            // The spaces are part of the label text, so they carry the label's span and separate
            // it from both bold nicknames.
            builder.append(replyLabelSpan(" 回复 "));
            builder.append(nicknameSpan(commentBean.getTo_nickname()));
        } else {
            builder.append(nicknameSpan(commentBean.getNickname()));
        }

        // The full-width colon is appended as plain text with no span of its own.
        builder.append("：");
        builder.append(contentSpan(commentBean.getContent()));
        
        // The TextView receives the builder as a whole, so every span appended above stays
        // attached to its range.
        textView.setText(builder);
    } 

    /**
     * Styles comment content in the regular typeface; empty content is returned at once with no
     * span.
     */
    public SpannableString contentSpan(String content) {
        SpannableString spanString = new SpannableString(content);
        if (TextUtils.isEmpty(content)) return spanString;

        int start = 0;
        int end = spanString.length();

        //设置文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // super runs first so the base ClickableSpan defaults apply, and the three
                // settings below then override them, including turning the underline off.
                super.updateDrawState(ds);
                ds.setColor(0xFF5F5F63);
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onClick(View widget) {

            }
        };

        // The span covers index 0 to the full length. SPAN_EXCLUSIVE_INCLUSIVE makes its start
        // exclusive and its end inclusive.
        spanString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Matches contentSpan except for a bold typeface and a different color, which sets names apart
     * from the content.
     */
    public SpannableString nicknameSpan(String nickname) {
        SpannableString spanString = new SpannableString(nickname);
        if (TextUtils.isEmpty(nickname)) return spanString;

        int start = 0;
        int end = spanString.length();

        //设置文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF5A668E);
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(View widget) {

            }
        };

        spanString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanString;
    }

    /**
     * Bold like nicknameSpan but drawn in contentSpan's color, so the reply label reads as
     * connecting text between the two names.
     */
    public SpannableString replyLabelSpan(String content) {
        SpannableString spanString = new SpannableString(content);
        if (TextUtils.isEmpty(content)) return spanString;

        int start = 0;
        int end = spanString.length();

        //设置文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF5F5F63);
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(View widget) {

            }
        };

        spanString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanString;
    }

    /**
     * A single-layout list of titles in which one position is highlighted. The highlight uses a
     * different drawable and color when style is 2, and the default pair for any other style value.
     */
    public static class TitleAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {
        /**
         * Position 2 starts highlighted before any call to setSelectedPosition.
         */
        private int selectedPosition = 2;
        private int style = 1;

        public TitleAdapter() {
            super(R.layout.comment_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_title, item);
            // Compares against the holder's layout position, so the highlight follows the row's
            // current place in the list.
            if (selectedPosition == helper.getLayoutPosition()) {
                if(style==2){
                    helper.setBackgroundRes(R.id.tv_title, R.mipmap.icon_title_select_huyu);
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_FF4829));
                }else{
                    helper.setBackgroundRes(R.id.tv_title, R.mipmap.icon_title_select);
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_E500A9));
                }
            } else {
                helper.setBackgroundRes(R.id.tv_title, R.color.white);
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_cff333333));
            }
        }

        /**
         * Rebinds every row so the old highlight is cleared. setStyle does not refresh the list, so a
         * new style appears only at the next bind.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        public void setStyle(int style){
            this.style = style;
        }


    }
}
