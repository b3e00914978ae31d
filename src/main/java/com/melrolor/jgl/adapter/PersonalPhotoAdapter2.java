/*
 * Shows one user's photos as full cards, each with the image, like and comment counts, and the
 * owner's profile taken from the shared userInfo. ownerUid and followed are adapter-wide state
 * that every bind reads to decide whether the follow icon shows and which image it uses. A like
 * gesture on the image or the info area sends a love request for that row. On a success code the
 * returned count is written back through updateLoveState, which rebinds rows. Child-view clicks
 * are only registered here, and the host reacts to them.
 */
package com.melrolor.jgl.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.HttpRequest;
import cn.melrolor.iglhx.HttpCallback;
import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.TypeToken;
import cn.melrolor.iglhx.LikeTouchListener;

import com.common.sns.bean.BaseBean;
import com.common.sns.bean.MyPhotoItemBean;
import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CountBean;
import com.norbevia.majiabao.common.bean.UserInfoBean;
import com.melrolor.jgl.utils.AccountUtils;
import com.melrolor.jgl.utils.LevelBadgeUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

import swb.jgm.ax.HeartAnimView;

public class PersonalPhotoAdapter2 extends BaseRecyclerAdapter {

    /**
     * Profile shown on every row. When it is null, fillPhotoView skips the whole profile block.
     */
    private UserInfoBean userInfo;
    /**
     * Uid of the profile's owner. When it is null or empty, every row treats the viewer as the
     * owner and hides the follow icon.
     */
    private String ownerUid;
    /**
     * Shared by all rows. Each bind recomputes it from userInfo, and setFollowed and the show*Icon
     * helpers also write it.
     */
    private boolean followed;

    public PersonalPhotoAdapter2() {
        super(R.layout.item_personal_photo_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillPhotoView(holder, (MyPhotoItemBean) item);
    }

    /**
     * 填充列表数据
     **/
    protected void fillPhotoView(final BaseViewHolder holder, MyPhotoItemBean photoBean) {
        ImageLoader.with(mContext).load(photoBean.getImage_url())
                .into((ImageView) holder.getView(R.id.img_thumb));
        TextView tv_level = (TextView) holder.getView(R.id.tv_level);
        // Expects a non-null isLove. "1" puts the filled heart above the count, and any other
        // value puts the outline heart.
        if (photoBean.getIsLove().equals("1")) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_person_media_love);
            assert drawable != null;
            //此为必须写的
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //上下左右,有就设置没有就Null
            ((TextView) holder.getView(R.id.tv_love)).setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_person_media_un_love);
            assert drawable != null;
            //此为必须写的
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //上下左右,有就设置没有就Null
            ((TextView) holder.getView(R.id.tv_love)).setCompoundDrawables(null, drawable, null, null);

        }
        holder.setText(R.id.tv_love, photoBean.getLoveNum());
        holder.setText(R.id.tv_comments, photoBean.getCommentNum());
        // Each profile field is set only when non-empty, so an empty field leaves whatever the
        // recycled view showed before.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                holder.setText(R.id.tv_name, userInfo.getNickname());
            }
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                ImageLoader.with(mContext).load(userInfo.getAvatar())
                        .into((ImageView) holder.getView(R.id.head_img));
            }
            if (!TextUtils.isEmpty(userInfo.getLevel())) {
                tv_level.setText(userInfo.getLevel());
            }
            if (!TextUtils.isEmpty(userInfo.getSex()) && !TextUtils.isEmpty(userInfo.getLevel())) {
                tv_level.setBackgroundResource(LevelBadgeUtils.getLevelBackground(userInfo.getSex(), userInfo.getLevel()));
            }
            // followed mirrors relation_attention: "1" means followed, and an empty or any other
            // value means not followed.
            if (!TextUtils.isEmpty(userInfo.getRelation_attention())) {
                followed = "1".equals(userInfo.getRelation_attention());
            } else {
                followed = false;
            }
        }
        //是否本人
        boolean isSelf = TextUtils.isEmpty(ownerUid) || ownerUid.equals(PrefsHelper.getInstance().getString("user_uid", ""));
        // The viewer is the owner when ownerUid is empty or equals the "user_uid" stored in
        // PrefsHelper. The owner never sees the follow icon.
        if (isSelf) {
            holder.setVisible(R.id.iv_attention, false);
        } else {
            holder.setVisible(R.id.iv_attention, true);
            // The show*Icon helpers also write followed, which here keeps the value it was just
            // read as.
            if (followed) {
                showFollowedIcon(holder);
            } else {
                showUnfollowIcon(holder);
            }
        }

        holder.setText(R.id.tv_user_id, "ID:" + photoBean.getUid());
        holder.setText(R.id.tv_signature, photoBean.getText_signature());

        // LikeTouchListener decides which touch counts as a like. onLike sends a request only
        // while the photo is not yet loved, but it always plays the heart animation, so repeat
        // likes animate without sending another request.
        holder.getView(R.id.img_thumb).setOnTouchListener(new LikeTouchListener() {
            @Override
            public void onLike() {
                if (!photoBean.getIsLove().equals("1")) {
                    // getLayoutPosition is read when the gesture happens, not at bind time, so the
                    // request targets the row's current position.
                    requestLove(holder.getLayoutPosition());
                }
                ((HeartAnimView) Objects.requireNonNull(holder.getView(R.id.fhv))).startAnim();
            }
        });

        // Gives the info overlay the same like behaviour as the image, so the gesture also works
        // when it lands on the overlay.
        holder.getView(R.id.cl_person_info).setOnTouchListener(new LikeTouchListener() {
            @Override
            public void onLike() {
                if (!photoBean.getIsLove().equals("1")) {
                    requestLove(holder.getLayoutPosition());
                }
                ((HeartAnimView) Objects.requireNonNull(holder.getView(R.id.fhv))).startAnim();

            }
        });

        // In restricted mode, profiles whose user_type is "2" hide the video call and gifts
        // buttons. Every other case, a profile not yet set included, shows them, which resets
        // recycled rows.
        if (AccountUtils.getInstance().isRestrictedMode() && userInfo != null && "2".equals(userInfo.getUser_type())) {
            holder.setVisible(R.id.tv_call_video, false);
            holder.setVisible(R.id.tv_person_gitfs, false);
        } else {
            holder.setVisible(R.id.tv_call_video, true);
            holder.setVisible(R.id.tv_person_gitfs, true);
        }
        // Registers each child id with the base adapter's item-child click handling. The host
        // decides what each one does.
        holder.addOnClickListener(R.id.head_img);

        holder.addOnClickListener(R.id.iv_attention);

        holder.addOnClickListener(R.id.tv_love);

        holder.addOnClickListener(R.id.tv_comments);

        holder.addOnClickListener(R.id.tv_call_video);

        holder.addOnClickListener(R.id.back_img);

        holder.addOnClickListener(R.id.ll_report);

        holder.addOnClickListener(R.id.rl_back);

        holder.addOnClickListener(R.id.tv_person_gitfs);

        holder.addOnClickListener(R.id.fhv);

    }

    /**
     * Writes the new count and love state into the item at position, then notifies a range
     * starting there so the row rebinds with the new values. position must be a valid index into
     * getData().
     */
    public void updateLoveState(int position, String loveNum, String isLove) {
        ((MyPhotoItemBean) getData().get(position)).setLoveNum(loveNum);
        ((MyPhotoItemBean) getData().get(position)).setIsLove(isLove);
        notifyItemRangeChanged(position, getData().size());
    }

    public void updateCommentCount(int position, String commentCount) {
        ((MyPhotoItemBean) getData().get(position)).setCommentNum(commentCount);
        notifyItemRangeChanged(position, getData().size());
    }

    /**
     * Only stores the reference. Rows already on screen show it only after they next bind.
     */
    public void setUserInfo(UserInfoBean bean) {
        userInfo = bean;
    }


    private void showUnfollowIcon(BaseViewHolder holder) {
        followed = false;
        holder.setImageResource(R.id.iv_attention, R.mipmap.icon_live_follow);
    }

    private void showFollowedIcon(BaseViewHolder holder) {
        followed = true;
        holder.setImageResource(R.id.iv_attention, R.mipmap.icon_live_followed);
    }

    /**
     * Writes the state back into userInfo as "1" or "0" because each bind recomputes followed from
     * relation_attention. Without that write, the next bind would undo the icon change. Every row
     * is rebound because every row shows the same owner.
     */
    public void setFollowed(boolean hasFollowed) {
        followed = hasFollowed;
        userInfo.setRelation_attention(followed ? "1" : "0");
        notifyDataSetChanged();
    }

    public void setOwnerUid(String uid) {
        ownerUid = uid;
    }

    //请求点赞
    private void requestLove(final int position) {
        // Sends a GET to api/User.Video/love. When the reply's code is "0", its love_num becomes
        // the row's count with isLove "1". Failures are ignored, so the row stays as it was.
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                GsonHelper gson = new GsonHelper();
                Type type = new TypeToken<BaseBean<CountBean>>() {
                }.getType();
                // The callback result is cast to String and parsed as BaseBean<CountBean>. The
                // TypeToken keeps the generic type for the parse.
                String json = (String) t;
                BaseBean<CountBean> model = gson.fromJson(json, type);
                if ("0".equals(model.getCode())) {
                    updateLoveState(position, model.getData().getLove_num(), "1");
                }
            }

            @Override
            public void onFail(Object err) {
            }
        }, "get", buildLoveParams(position), "api/User.Video/love");
    }

    /**
     * Sends the row's resource id as resources_id, with type fixed at "2" for this adapter.
     */
    private HashMap<String, String> buildLoveParams(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("resources_id", ((MyPhotoItemBean) getData().get(position)).getId());
        params.put("type", "2");
        return params;
    }
}
