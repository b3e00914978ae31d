/*
 * Binds list rows of FriendGreetBean into two layouts chosen by item type: 0 and 1 use
 * friend_rv_item, while 2 and 22 use item_group_chat. convert casts each item and bindItem
 * switches on getItemType. The first branch derives the avatar frame and size, unread badge,
 * level, VIP flag, pin marker, name colour, last-message preview, time, auth badge and city or
 * heat. The second fills group fields such as member count, the @ hint and the mute marker. Each
 * branch sets both outcomes for the views it handles, so a bound row does not depend on what that
 * view showed before.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.TextViewUtils;
import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.FriendGreetBean;
import com.melrolor.jgl.utils.DensityUtils;
import com.melrolor.jgl.utils.LevelUtils;
import com.melrolor.jgl.utils.StringUtils;

import java.util.List;

import swb.jgm.ad.MessageParser;
import swb.jgm.ax.TextViewHelper;

/**
 * 消息adapter
 */

public class FriendGreetAdapter extends BaseMultiItemAdapter {
    /**
     * Kept apart from mContext: avatar and icon loads pass this Activity to ImageLoader.with,
     * while MessageParser gets mContext cast to Activity.
     */
    private Activity activity;

    /**
     * Types 0 and 1 share friend_rv_item and 2 and 22 share item_group_chat. bindItem's switch
     * covers exactly these four values and has no branch for any other type.
     */
    public FriendGreetAdapter(@Nullable List<FriendGreetBean> data, Activity act) {
        super(data);
        this.activity = act;
        addItemType(0, R.layout.friend_rv_item);
        addItemType(1, R.layout.friend_rv_item);
        addItemType(2, R.layout.item_group_chat);
        addItemType(22, R.layout.item_group_chat);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object object) {
        // Every item must be a FriendGreetBean or the cast throws ClassCastException.
        bindItem(helper, (FriendGreetBean) object);
    }

    /**
     * The switch values must match the types registered in the constructor; a type without a case
     * leaves the row unbound.
     */
    protected void bindItem(BaseViewHolder helper, FriendGreetBean bean) {
        switch (bean.getItemType()) {
            case 0:
            case 1:
                // imgView gets the size set below and is later the target of both the avatar load
                // and, for address_book_type "5", the icon load.
                ImageView imgView = helper.getView(R.id.iv_img);
                RelativeLayout rlImgBg = helper.getView(R.id.rl_img_bg);
                // avatar_frame "1" to "4" each pick their own frame mipmap, pass false for tv_tag
                // while still writing recommend_tag into it, and size the avatar to 47 dp. Any
                // other value, null included, falls to the recommend_tag check in the final else.
                if (TextUtils.equals(bean.getAvatar_frame(), "1")) {
                    rlImgBg.setBackgroundResource(R.mipmap.icon_header_zi);
                    helper.setVisible(R.id.tv_tag, false);
                    helper.setText(R.id.tv_tag, bean.getRecommend_tag());

                    // The cast requires iv_img's parent in friend_rv_item to be a RelativeLayout.
                    // DensityUtils converts 47 dp to pixels, so the size scales with screen
                    // density.
                    RelativeLayout.LayoutParams iv_imgParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();

                    iv_imgParams.width = DensityUtils.getInstance().dp2px(mContext, 47);
                    iv_imgParams.height = DensityUtils.getInstance().dp2px(mContext, 47);
                    imgView.setLayoutParams(iv_imgParams); //使设置好的布局参数应用到控件 imgView
                } else if (TextUtils.equals(bean.getAvatar_frame(), "2")) {
                    rlImgBg.setBackgroundResource(R.mipmap.icon_header_yellow);
                    helper.setVisible(R.id.tv_tag, false);
                    helper.setText(R.id.tv_tag, bean.getRecommend_tag());

                    RelativeLayout.LayoutParams iv_imgParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
                    iv_imgParams.width = DensityUtils.getInstance().dp2px(mContext, 47);
                    iv_imgParams.height = DensityUtils.getInstance().dp2px(mContext, 47);
                    imgView.setLayoutParams(iv_imgParams); //使设置好的布局参数应用到控件 imgView
                } else if (TextUtils.equals(bean.getAvatar_frame(), "3")) {
                    rlImgBg.setBackgroundResource(R.mipmap.icon_header_blue);
                    helper.setVisible(R.id.tv_tag, false);
                    helper.setText(R.id.tv_tag, bean.getRecommend_tag());

                    RelativeLayout.LayoutParams iv_imgParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
                    iv_imgParams.width = DensityUtils.getInstance().dp2px(mContext, 47);
                    iv_imgParams.height = DensityUtils.getInstance().dp2px(mContext, 47);
                    imgView.setLayoutParams(iv_imgParams); //使设置好的布局参数应用到控件 imgView
                } else if (TextUtils.equals(bean.getAvatar_frame(), "4")) {
                    rlImgBg.setBackgroundResource(R.mipmap.icon_header_gray);
                    helper.setVisible(R.id.tv_tag, false);
                    helper.setText(R.id.tv_tag, bean.getRecommend_tag());

                    RelativeLayout.LayoutParams iv_imgParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
                    iv_imgParams.width = DensityUtils.getInstance().dp2px(mContext, 47);
                    iv_imgParams.height = DensityUtils.getInstance().dp2px(mContext, 47);
                    imgView.setLayoutParams(iv_imgParams); //使设置好的布局参数应用到控件 imgView
                } else {
                    // isEmpty treats null and "" alike. A non-empty tag gives bg_header_circle,
                    // true for tv_tag and 47 dp. A missing tag gives the transparent circle, false
                    // for tv_tag and a 51 dp avatar.
                    if(!TextUtils.isEmpty(bean.getRecommend_tag())){
                        rlImgBg.setBackgroundResource(R.drawable.bg_header_circle);
                        helper.setVisible(R.id.tv_tag, true);
                        helper.setText(R.id.tv_tag, bean.getRecommend_tag());

                        RelativeLayout.LayoutParams iv_imgParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();

                        iv_imgParams.width = DensityUtils.getInstance().dp2px(mContext, 47);
                        iv_imgParams.height = DensityUtils.getInstance().dp2px(mContext, 47);
                        imgView.setLayoutParams(iv_imgParams); //使设置好的布局参数应用到控件 imgView
                    }else{
                        rlImgBg.setBackgroundResource(R.drawable.bg_header_circle_trans);
                        helper.setVisible(R.id.tv_tag, false);

                        RelativeLayout.LayoutParams iv_imgParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();

                        iv_imgParams.width = DensityUtils.getInstance().dp2px(mContext, 51);
                        iv_imgParams.height = DensityUtils.getInstance().dp2px(mContext, 51);
                        imgView.setLayoutParams(iv_imgParams); //使设置好的布局参数应用到控件 imgView

                    }


                }


                // The unread badge needs a non-empty msg_count that converts above zero. For "150"
                // it shows "99+" on friend_number_99, for "7" it shows "7" on friend_number, and
                // for "0" or "" false is passed for tv_number.
                if (!TextUtils.isEmpty(bean.getMsg_count()) && StringUtils.toInt(bean.getMsg_count()) > 0) {
                    helper.setVisible(R.id.tv_number, true);
                    if (StringUtils.toInt(bean.getMsg_count()) > 99) {
                        helper.setText(R.id.tv_number, "99+");
                        helper.setBackgroundRes(R.id.tv_number, R.drawable.friend_number_99);
                    } else {
                        helper.setText(R.id.tv_number, bean.getMsg_count());
                        helper.setBackgroundRes(R.id.tv_number, R.drawable.friend_number);
                    }
                } else {
                    helper.setVisible(R.id.tv_number, false);
                }

                // With an empty avatar, imgView is cleared by loading the empty value and
                // imgV_auth is not touched here. The user_type check further down calls imgV_auth
                // again, and that is the last call for it in this branch.
                if (!TextUtils.isEmpty(bean.getAvatar())) {
                    // uid "10000" gets the bundled custome_service mipmap instead of a network
                    // load, and no resize suffix is used.
                    if (TextUtils.equals(bean.getUid(), "10000")) {
                        imgView.setImageResource(R.mipmap.custome_service);
                        helper.setVisible(R.id.imgV_auth, false);
                    } else {
                        // The avatar URL gets a fixed resize query suffix appended before it is
                        // loaded.
                        ImageLoader.with(activity).load(bean.getAvatar() + "?x-oss-process=image/resize,h_150").into(imgView);
                        helper.setVisible(R.id.imgV_auth, true);
                    }
                } else {
                    ImageLoader.with(activity).load(bean.getAvatar()).into(imgView);
                }
                TextView levelTv = helper.getView(R.id.tv_level);
                // The background is looked up with an empty first argument, so only the level
                // selects it here, unlike ReceiveTextItemProvider, which passes the sex.
                if (!TextUtils.isEmpty(bean.getLevel())) {
                    levelTv.setVisibility(View.VISIBLE);
                    levelTv.setBackgroundResource(LevelUtils.getLevelBackground("", bean.getLevel()));
                    levelTv.setText(bean.getLevel());
                    levelTv.setVisibility(View.VISIBLE);
                } else {
                    levelTv.setVisibility(View.GONE);
                }

                ImageView vipFlag = helper.getView(R.id.vip_flag_img);
                // svip is checked first, so when both flags are "1" the svip icon wins.
                if ("1".equals(bean.getIs_svip())) {
                    vipFlag.setVisibility(View.VISIBLE);
                    vipFlag.setImageResource(R.mipmap.icon_mine_svip);
                } else if ("1".equals(bean.getIs_vip())) {
                    vipFlag.setVisibility(View.VISIBLE);
                    vipFlag.setImageResource(R.mipmap.icon_mine_vip);
                } else {
                    vipFlag.setVisibility(View.GONE);
                }

                // Only istop "0" passes false for img_top; any other value, null included, passes
                // true.
                if (TextUtils.equals(bean.getIstop(), "0")) {
                    helper.setVisible(R.id.img_top, false);
                } else {
                    helper.setVisible(R.id.img_top, true);
                }

                // F75855 needs both is_vip and is_svip non-empty and one of them "1". If either is
                // empty the name is 5F5F63, even when the other one is "1".
                if (TextUtils.isEmpty(bean.getIs_vip()) || TextUtils.isEmpty(bean.getIs_svip())) {
                    helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                } else {
                    if (bean.getIs_vip().equals("1") || bean.getIs_svip().equals("1")) {
                        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_F75855));
                    } else {
                        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                    }
                }


                if (!TextUtils.isEmpty(bean.getLast_msg())) {
                    // The exact marker string replaces the normal preview. It sets spacing 0, the
                    // text "[ 回复得积分" in FA5151 and icon_readpak_small through
                    // TextViewUtils.setCompoundDrawable, and writes " ]" to tv_message_hint. In
                    // this case the time always comes from update_at.
                    if (bean.getLast_msg().equals("<[回复消息得积分]>")) {
                        TextViewHelper.adjustSpacing(mContext, (TextView) helper.getView(R.id.tv_message), 0);
                        helper.setText(R.id.tv_message, "[ 回复得积分");

                        helper.setTextColor(R.id.tv_message, mContext.getResources().getColor(R.color.color_FA5151));
                        TextViewUtils.setCompoundDrawable((TextView) helper.getView(R.id.tv_message), R.mipmap.icon_readpak_small);

                        helper.setVisible(R.id.tv_message_hint, true);
                        helper.setText(R.id.tv_message_hint, " ]");

                        if (!TextUtils.isEmpty(bean.getNickname())) {
                            helper.setText(R.id.tv_name, StringUtils.truncate(bean.getNickname(), 12));
                        } else {
                            helper.setText(R.id.tv_name, "");
                        }

                        // 刚刚 is the fallback whenever the chosen timestamp is empty; the same rule
                        // repeats in every branch below.
                        if (!TextUtils.isEmpty(bean.getUpdate_at())) {
                            helper.setText(R.id.tv_time, bean.getUpdate_at());
                        } else {
                            helper.setText(R.id.tv_time, "刚刚");
                        }
                    } else {
                        // Spacing 80 and icon_message_null override the marker styling. This
                        // matters when the view last showed a marker row.
                        TextViewHelper.adjustSpacing(mContext, (TextView) helper.getView(R.id.tv_message), 80);
                        TextViewUtils.setCompoundDrawable((TextView) helper.getView(R.id.tv_message), R.mipmap.icon_message_null);

                        helper.setVisible(R.id.tv_message_hint, false);

                        // address_book_type must be non-null because equals is called on it. Type
                        // "5" uses icon, title and create_at. Type "1" uses nickname with
                        // create_at. Every other type uses nickname with update_at.
                        if (bean.getAddress_book_type().equals("5")) {
                            if (!TextUtils.isEmpty(bean.getIcon())) {//头像
                                ImageLoader.with(activity).load(bean.getIcon()).into(imgView);
                            }
                            if (!TextUtils.isEmpty(bean.getTitle())) {
                                // Titles and nicknames pass through StringUtils.truncate with 12
                                // in this branch, whereas the group branch shows the nickname
                                // whole.
                                helper.setText(R.id.tv_name, StringUtils.truncate(bean.getTitle(), 12));
                            } else {
                                helper.setText(R.id.tv_name, "");
                            }
                            helper.setText(R.id.tv_message, bean.getLast_msg());
                            if (!TextUtils.isEmpty(bean.getCreate_at())) {
                                helper.setText(R.id.tv_time, bean.getCreate_at());
                            } else {
                                helper.setText(R.id.tv_time, "刚刚");
                            }
                        } else {
                            helper.setText(R.id.tv_message, bean.getLast_msg());
                            if (!TextUtils.isEmpty(bean.getNickname())) {
                                helper.setText(R.id.tv_name, StringUtils.truncate(bean.getNickname(), 12));
                            } else {
                                helper.setText(R.id.tv_name, "");
                            }
                            if (bean.getAddress_book_type().equals("1")) {
                                if (!TextUtils.isEmpty(bean.getCreate_at())) {
                                    helper.setText(R.id.tv_time, bean.getCreate_at());
                                } else {
                                    helper.setText(R.id.tv_time, "刚刚");
                                }
                            } else {
                                if (!TextUtils.isEmpty(bean.getUpdate_at())) {
                                    helper.setText(R.id.tv_time, bean.getUpdate_at());
                                } else {
                                    helper.setText(R.id.tv_time, "刚刚");
                                }
                            }
                        }
                        // After either sub-branch the preview becomes A2A2A2 and tv_message_hint
                        // gets true and empty text. This overrides the marker row's FA5151 colour
                        // and " ]" hint.
                        helper.setTextColor(R.id.tv_message, mContext.getResources().getColor(R.color.color_A2A2A2));
                        helper.setVisible(R.id.tv_message_hint, true);
                        helper.setText(R.id.tv_message_hint, "");
                    }
                } else {
                    // With an empty last_msg, the preview text is cleared and false is passed for
                    // tv_message_hint. The name and time rules by address_book_type then repeat
                    // unchanged.
                    TextViewHelper.adjustSpacing(mContext, (TextView) helper.getView(R.id.tv_message), 80);
                    TextViewUtils.setCompoundDrawable((TextView) helper.getView(R.id.tv_message), R.mipmap.icon_message_null);

                    helper.setVisible(R.id.tv_message_hint, false);
                    helper.setText(R.id.tv_message, "");

                    if (bean.getAddress_book_type().equals("5")) {
                        if (!TextUtils.isEmpty(bean.getIcon())) {//头像
                            ImageLoader.with(activity).load(bean.getIcon()).into(imgView);
                        }

                        if (!TextUtils.isEmpty(bean.getTitle())) {
                            helper.setText(R.id.tv_name, StringUtils.truncate(bean.getTitle(), 12));
                        } else {
                            helper.setText(R.id.tv_name, "");
                        }
                        if (!TextUtils.isEmpty(bean.getCreate_at())) {
                            helper.setText(R.id.tv_time, bean.getCreate_at());
                        } else {
                            helper.setText(R.id.tv_time, "刚刚");
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.getNickname())) {
                            helper.setText(R.id.tv_name, StringUtils.truncate(bean.getNickname(), 12));
                        } else {
                            helper.setText(R.id.tv_name, "");
                        }
                        if (bean.getAddress_book_type().equals("1")) {
                            if (!TextUtils.isEmpty(bean.getCreate_at())) {
                                helper.setText(R.id.tv_time, bean.getCreate_at());
                            } else {
                                helper.setText(R.id.tv_time, "刚刚");
                            }
                        } else {
                            if (!TextUtils.isEmpty(bean.getUpdate_at())) {
                                helper.setText(R.id.tv_time, bean.getUpdate_at());
                            } else {
                                helper.setText(R.id.tv_time, "刚刚");
                            }
                        }


                    }
                }
                //认证用户 user_type=2
                if ("2".equals(bean.getUser_type())) {
                    // Only user_type "2" passes true here, and this overrides the imgV_auth value
                    // given with the avatar above.
                    helper.setVisible(R.id.imgV_auth, true);
                } else {
                    helper.setVisible(R.id.imgV_auth, false);
                }

                // Only address_book_type "3" passes true for either tv_c or tv_city; every other
                // type passes false for both. A non-empty city goes to tv_city with false for
                // tv_c. Otherwise tv_c shows heat with ℃ unless heat is "0", so heat "36" gives
                // "36℃".
                if (bean.getAddress_book_type().equals("3")) {
                    if (!TextUtils.isEmpty(bean.getCity())) {

                        helper.setVisible(R.id.tv_c, false);
                        helper.setVisible(R.id.tv_city, true);
                        helper.setText(R.id.tv_city, bean.getCity());
                    } else {
                        if (!"0".equals(bean.getHeat())) {
                            helper.setVisible(R.id.tv_c, true);
                            helper.setText(R.id.tv_c, bean.getHeat() + "℃");
                        } else {
                            helper.setVisible(R.id.tv_c, false);
                        }
                        helper.setVisible(R.id.tv_city, false);
                    }
                } else {
                    helper.setVisible(R.id.tv_c, false);
                    helper.setVisible(R.id.tv_city, false);
                }
                helper.addOnClickListener(R.id.iv_img);


                break;
            case 2: //自定义
            case 22: //自定义
                // In this branch imgV_auth shows only with an avatar; an empty avatar clears the
                // image and hides the badge.
                ImageView iv_img = helper.getView(R.id.iv_img);
                if (!TextUtils.isEmpty(bean.getAvatar())) {//头像
                    ImageLoader.with(activity).load(bean.getAvatar() + "?x-oss-process=image/resize,h_150").into(iv_img);
                    helper.setVisible(R.id.imgV_auth, true);
                } else {
                    ImageLoader.with(activity).load(bean.getAvatar()).into(iv_img);
                    helper.setVisible(R.id.imgV_auth, false);
                }

                // Same unread rule as above. The mute check further down may pass false for
                // tv_number again, so it must stay after this block.
                if (!TextUtils.isEmpty(bean.getMsg_count()) && StringUtils.toInt(bean.getMsg_count()) > 0) {
                    helper.setVisible(R.id.tv_number, true);
                    if (StringUtils.toInt(bean.getMsg_count()) > 99) {
                        helper.setText(R.id.tv_number, "99+");
                        helper.setBackgroundRes(R.id.tv_number, R.drawable.friend_number_99);
                    } else {
                        helper.setText(R.id.tv_number, bean.getMsg_count());
                        helper.setBackgroundRes(R.id.tv_number, R.drawable.friend_number);
                    }
                } else {
                    helper.setVisible(R.id.tv_number, false);
                }

                // The nickname is shown whole here, without the 12-character truncate.
                if (!TextUtils.isEmpty(bean.getNickname())) {
                    helper.setText(R.id.tv_name, bean.getNickname());
                } else {
                    helper.setText(R.id.tv_name, "");
                }

                // tv_user_call is visible only for at "1"; any other value, null included, hides
                // it.
                TextView atTv = helper.getView(R.id.tv_user_call);
                //显示 有人@了你
                if ("1".equals(bean.getAt())) {
                    atTv.setVisibility(View.VISIBLE);
                } else {
                    atTv.setVisibility(View.GONE);
                }
                //最新消息内容
                if (!TextUtils.isEmpty(bean.getLast_msg())) {
                    // The preview is parsed with second argument "1", where
                    // ReceiveTextItemProvider passes "0". The call also requires mContext to be an
                    // Activity.
                    CharSequence msgStr = MessageParser.parse(bean.getLast_msg(), "1", (Activity) mContext);
                    helper.setText(R.id.tv_message, msgStr);
                } else {
                    helper.setText(R.id.tv_message, "");
                }
                if (!TextUtils.isEmpty(bean.getUpdate_at())) {
                    helper.setText(R.id.tv_time, bean.getUpdate_at());
                } else {
                    helper.setText(R.id.tv_time, "刚刚");
                }
                //显示群人数
                if (!TextUtils.isEmpty(bean.getMember_num())) {
                    helper.setText(R.id.tv_user_nums, bean.getMember_num());
                } else {
                    helper.setText(R.id.tv_user_nums, "");
                }
                //静音
                if ("1".equals(bean.getDont_disturb())) {
                    // Dont_disturb "1" shows the mute marker and passes false for tv_number even
                    // with a positive unread count, because this runs after the badge block.
                    helper.setVisible(R.id.imgV_mute_logo, true);
                    helper.setVisible(R.id.tv_number, false);
                } else {
                    helper.setVisible(R.id.imgV_mute_logo, false);
                }

                // As in the first branch, only istop "0" passes false for img_top.
                if (TextUtils.equals(bean.getIstop(), "0")) {
                    helper.setVisible(R.id.img_top, false);
                } else {
                    helper.setVisible(R.id.img_top, true);
                }

                break;


        }

    }

}
