/*
 * Renders a customer-service chat as a multi-type list. The constructor maps five message types to
 * layouts. bindMessage switches on each item's getItemType() to fill text, images or a question
 * list, then always loads the sender avatar and the formatted time. Image bubbles report taps
 * through the optional ImageClickListener held in a field. Because that field is read when a tap
 * happens, a listener set after binding still receives later taps.
 */
package com.melrolor.jgl.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CustomeChatBean;
import com.melrolor.jgl.bean.UserBaseBean;
import com.melrolor.jgl.utils.TimeUtils;

import java.util.List;

import swb.jgm.AppInstance;

public class CustomerChatAdapter extends BaseMultiItemAdapter<CustomeChatBean, BaseViewHolder> {

    /**
     * Stays null until setImageClickListener is called. While it is null, the image click handlers
     * do nothing.
     */
    private ImageClickListener imageClickListener;

    /**
     * 发送文本
     */
    public static final int SEND_TEXT = 1;

    /**
     * 发送图片
     */
    public static final int SEND_IMAGE = 2;

    /**
     * 接收文本
     */
    public static final int RECEIVE_TEXT = 3;

    /**
     * 接收图片
     */
    public static final int RECEIVE_IMAGE = 4;

    /**
     * 接收的标题、描述和问题列表
     */
    public static final int OTHER_CHEAT_TEXT = 5;

    /**
     * Each constant is registered with its layout here, so a message's getItemType() must return
     * one of these five values to be bound.
     */
    public CustomerChatAdapter(List<CustomeChatBean> data) {
        super(data);

        addItemType(SEND_TEXT, R.layout.item_customer_chat_send_text);
        addItemType(SEND_IMAGE, R.layout.item_friend_chat_send_picture);
        addItemType(RECEIVE_TEXT, R.layout.item_customer_chat_receive_text);
        addItemType(RECEIVE_IMAGE, R.layout.item_friend_chat_receive_picture);
        addItemType(OTHER_CHEAT_TEXT, R.layout.item_friend_chat_other_receive_text);

    }

    @Override
    protected void convert(BaseViewHolder helper, CustomeChatBean item) {
        bindMessage(helper, item);
    }

    /**
     * data.getCreate_at() must parse as a long for TimeUtils.formatTime. The switch has no default
     * case, so any other type gets no content, avatar or time.
     */
    protected void bindMessage(BaseViewHolder helper, CustomeChatBean item) {
        UserBaseBean fromUser = item.getFromUser();
        CustomeChatBean.MessageInfo data = item.getData();

        String timestamp = TimeUtils.getInstance().formatTime(Long.parseLong(data.getCreate_at()));
        switch (item.getItemType()) {
            case SEND_TEXT:
                helper.setText(R.id.content, data.getMsg());
                // A resize query is appended to the avatar URL, and default_head is passed twice
                // as the fallback image.
                ImageLoader.with(mContext).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").error(R.mipmap.default_head).placeholder(R.mipmap.default_head)
                        .into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.time, timestamp);
                break;
            case RECEIVE_TEXT:
                helper.setText(R.id.content, data.getMsg());
                ImageLoader.with(mContext).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").error(R.mipmap.default_head).placeholder(R.mipmap.default_head)
                        .into((ImageView) helper.getView(R.id.img));

                // 10000是系统对话
                if (TextUtils.equals(fromUser.getUid(), "10000")) {
                    // This call comes after the normal avatar load on the same ImageView, so for
                    // uid "10000" the custome_service image replaces the sender's avatar.
                    ImageLoader.with(mContext).load(R.mipmap.custome_service).error(R.mipmap.default_head).placeholder(R.mipmap.default_head)
                            .into((ImageView) helper.getView(R.id.img));
                }
                helper.setText(R.id.time, timestamp);
                break;
            case SEND_IMAGE:
                ImageLoader.with(mContext).load(data.getInfo().getImage_url())
                        .into((ImageView) helper.getView(R.id.content));

                // The URL is read from data again when the tap happens rather than captured as a
                // string.
                helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != imageClickListener) {
                            imageClickListener.onImageClick(data.getInfo().getImage_url());
                        }
                    }
                });

                ImageLoader.with(mContext).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").error(R.mipmap.default_head).placeholder(R.mipmap.default_head)
                        .into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.time, timestamp);
                break;
            case RECEIVE_IMAGE:
                ImageLoader.with(mContext).load(data.getInfo().getImage_url())
                        .into((ImageView) helper.getView(R.id.content));

                helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != imageClickListener) {
                            imageClickListener.onImageClick(data.getInfo().getImage_url());
                        }
                    }
                });
                ImageLoader.with(mContext).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").error(R.mipmap.default_head).placeholder(R.mipmap.default_head)
                        .into((ImageView) helper.getView(R.id.img));

                // 10000是系统对话
                if (TextUtils.equals(fromUser.getUid(), "10000")) {
                    ImageLoader.with(mContext).load(R.mipmap.custome_service).error(R.mipmap.default_head).placeholder(R.mipmap.default_head)
                            .into((ImageView) helper.getView(R.id.img));
                }

                helper.setText(R.id.time, timestamp);
                break;
            case OTHER_CHEAT_TEXT:
                // Builds title, desc, a newline, then one "num.title" line per list item. For
                // example, title "Hi", desc "Ask" and one item (1, "Q") give "HiAsk\n1.Q\n".
                CustomeChatBean.MessageInfo.InfoBean info = data.getInfo();
                String title = info.getTitle();
                String desc = info.getDesc();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(title);
                builder.append(desc + "\n");

                for (CustomeChatBean.MessageInfo.InfoBean.ListItemBean listItemBean : info.getLists()) {
                    String text = String.valueOf(listItemBean.getNum()) + "." + listItemBean.getTitle();
                    builder.append(text + "\n");
                }

                // 设置问题颜色
                ForegroundColorSpan colorFull = new ForegroundColorSpan(AppInstance.getInstance().getResources().getColor(R.color.color_05A7FF));
                // Coloring starts at (title + desc).length(), the position of the newline after
                // desc, and runs to the end. In the example above that covers index 5 to 10, so
                // only the question list is colored.
                builder.setSpan(colorFull, (title + desc).length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                helper.setText(R.id.content, builder);

                ImageLoader.with(mContext).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").error(R.mipmap.default_head).placeholder(R.mipmap.default_head)
                        .into((ImageView) helper.getView(R.id.img));

                // 10000是系统对话
                if (TextUtils.equals(fromUser.getUid(), "10000")) {
                    ImageLoader.with(mContext).load(R.mipmap.custome_service).error(R.mipmap.default_head).placeholder(R.mipmap.default_head)
                            .into((ImageView) helper.getView(R.id.img));
                }

                helper.setText(R.id.time, timestamp);
                break;
        }

    }

    /**
     * Receives the image URL of the tapped bubble.
     */
    public interface ImageClickListener {
        void onImageClick(String imageUrl);
    }

    /**
     * The listener is held in a field and can be swapped or cleared with null at any time.
     */
    public void setImageClickListener(ImageClickListener listener) {
        this.imageClickListener = listener;
    }
}
