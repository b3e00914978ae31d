/*
 * Renders system messages in system_rv_item and reacts to links inside their rich text.
 * bindMessage chooses a type label and icon from the message URI and formats the creation time. It
 * then either installs a RichTextView link listener or shows plain content. extractLinks finds the
 * share anchor, splits out its title, subtitle, logo and URL into fields, and stores them with
 * PrefsHelper under share_* keys, which the share-link click reads back. showShareDialog and
 * shareWeb then build a web share from those shared fields, and both dialogs are created lazily
 * once and reused.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.PrefsHelper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.melrolor.jgl.R;
import com.melrolor.jgl.base.BaseActivity;
import com.melrolor.jgl.refoctbean.SystemMessageDetailBean;
import com.melrolor.jgl.utils.LogUtils;
import com.melrolor.jgl.utils.TimeUtils;
import com.melrolor.jgl.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import swb.jgm.AppInstance;
import swb.jgm.activity.MoreActivity;
import swb.jgm.dialog.FollowDialog;
import swb.jgm.dialog.ShareDialog;
import swb.jgm.richtext.ImageGetter;
import swb.jgm.richtext.RichTextView;

public class SystemMessageAdapter extends BaseRecyclerAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object bean) {
        // The list must hold only SystemMessageDetailBean, or this cast throws.
        bindMessage(baseViewHolder, (SystemMessageDetailBean) bean);
    }

    /**
     * The activity is cast to BaseActivity, so any other Activity type throws ClassCastException
     * here.
     */
    public SystemMessageAdapter(@Nullable List<SystemMessageDetailBean> data, Activity activity) {
        super(R.layout.system_rv_item, data);
        this.activity = (BaseActivity) activity;
    }

    /**
     * This field is overwritten on every bind, so it refers only to the most recently bound row.
     */
    ImageView headImage;
    private BaseActivity activity;

    protected void bindMessage(BaseViewHolder baseViewHolder, SystemMessageDetailBean bean) {
        //充值通知，审核通知，点击事件
        headImage = (ImageView) baseViewHolder.getView(R.id.head_img);

        String url = bean.getUri();
        // URIs are matched exactly with equals. A URI in neither group leaves tv_type, imgV_type
        // and the avatar as they were on the reused holder.
        if ("meiliao://vip_expire".equals(url) || "meiliao://vip_expired".equals(url) || "meiliao://vip".equals(url) || "meiliao://coin".equals(url)) {
            //充值通知（会员钻石）
            baseViewHolder.setText(R.id.tv_type, "充值提醒");
            headImage.setVisibility(View.GONE);
            baseViewHolder.setImageResource(R.id.imgV_type, R.mipmap.icon_msg_money);
        } else if ("meiliao://auth/voice_anchor/fail".equals(url) || "meiliao://auth/voice_anchor/success".equals(url) || "meiliao://match".equals(url) || "meiliao://sell_wx".equals(url) || "meiliao://attention".equals(url) || "meiliao://buy_wx".equals(url)
                || "meiliao://auth/wx/fail".equals(url) || "meiliao://user/info".equals(url)) {
            //审核通知
            baseViewHolder.setText(R.id.tv_type, "认证通知");

            // An avatar appears only in the certification group, and only when its URL is
            // non-empty.
            if (!TextUtils.isEmpty(bean.getAvatar())) {
                headImage.setVisibility(View.VISIBLE);
                //根据头像的url进行加载头像图片
                ImageLoader.with(mContext)
                        .load(bean.getAvatar())
                        .into(headImage);
            } else {
                headImage.setVisibility(View.GONE);
            }
            baseViewHolder.setImageResource(R.id.imgV_type, R.mipmap.icon_msg_auth);
            baseViewHolder.addOnClickListener(R.id.head_img);
        }

        // create_at must be a numeric string. A null or non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        baseViewHolder.setText(R.id.tv_time, TimeUtils.getInstance()
                .formatTime(Long.parseLong(bean.getCreate_at())));
        //解析富文本中的分享链接，并设置点击事件
        extractLinks(bean.getRich_text());
        // The extractLinks call above runs only for its side effect of filling and storing the
        // share fields, and its result is discarded. For empty text it returns null at once,
        // before this check.
        if (!TextUtils.isEmpty(bean.getRich_text())) {
            ((RichTextView) baseViewHolder.getView(R.id.tv_rich))
                    .setOnRichTextListener(new RichTextView.OnRichTextListener() {
                        @Override
                        public boolean onLinkClick(String clickedLink) {
                            // Prefixes are tested in order: more, then share, then vip, and the
                            // first match wins.
                            if (clickedLink.startsWith("meiliao://more")) {
                                //跳转点击链接内容
                                Intent moreIntent = new Intent(mContext, MoreActivity.class);
                                // Launching through AppInstance instead of an Activity needs
                                // FLAG_ACTIVITY_NEW_TASK, because that context is not an Activity.
                                moreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppInstance.getInstance().startActivity(moreIntent);
                            } else if (clickedLink.startsWith("meiliao://share")) {
                                // The clicked row's share link is stored again first, since a
                                // later bind may have stored another row's.
                                extractLinks(bean.getRich_text());
                                //读取保存的分享内容
                                shareTitle = PrefsHelper.getInstance().getString("share_title", "");
                                shareSubtitle = PrefsHelper.getInstance().getString("share_subtitle", "");
                                shareUrl = PrefsHelper.getInstance().getString("share_url", "");
                                shareLogo = PrefsHelper.getInstance().getString("share_logo", "");
                                showShareDialog();
                            } else if (clickedLink.startsWith("meiliao://vip")) {
                                //复制公众号并提示关注
                                ClipboardManager cm = (ClipboardManager) AppInstance.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                                // "official_account_demo" is copied when no official_accounts
                                // value has been stored.
                                cm.setText(PrefsHelper.getInstance().getString("official_accounts", "official_account_demo"));
                                // The dialog is built once with mContext and reused on later
                                // clicks.
                                if (followDialog == null) {
                                    followDialog = new FollowDialog(mContext);
                                }
                                followDialog.setMessage(AppInstance.getInstance().getString(R.string.follow_tencent_number_text), 7);
                                followDialog.show();

                            }
                            // true is returned for every link, including ones matching none of the
                            // prefixes.
                            return true;
                        }

                        @Override
                        public void onImageClick(List<String> imageUrl, int clickedPosition) {
                            super.onImageClick(imageUrl, clickedPosition);
                        }

                        @Override
                        public void onStateChanged(RichTextView.State state) {
                            super.onStateChanged(state);
                        }
                    })
                    .setImageGetter(new ImageGetter() {
                        @Override
                        public Bitmap getBitmap(String imgPath) throws IOException {
                            return null;
                        }
                    })
                    .setRichText(bean.getRich_text());
        } else {
            // Plain content is shown in the same view when there is no rich text.
            baseViewHolder.setText(R.id.tv_rich, bean.getContent());
        }

        //跳转链接内容
        if (!TextUtils.isEmpty(bean.getUri_text())) {
            // The jump row is shown only when uri_text is non-empty, and hidden otherwise so
            // reused holders don't keep it.
            baseViewHolder.getView(R.id.rl_jump).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_describe, bean.getUri_text());
            baseViewHolder.addOnClickListener(R.id.rl_jump);
        } else {
            baseViewHolder.getView(R.id.rl_jump).setVisibility(View.GONE);
        }
    }

    private String shareTitle;
    private String shareSubtitle;
    private String shareUrl;
    private String shareLogo;
    private ShareDialog shareDialog;

    /**
     * The dialog and its listener are created only once. The share fields are read when a platform
     * is picked, not here, so the latest parsed values are used.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(activity);
            shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
                @Override
                public void onShareClick(final SHARE_MEDIA media) {
                    // Sharing starts only from onGranted. A denial ends the flow without sharing.
                    new com.melrolor.jgl.utils.PermissionHelper(activity)
                            .request(new com.melrolor.jgl.utils.PermissionHelper.Callback() {
                                @Override
                                public void onGranted() {
                                    shareWeb(media);
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                }
            });
        }

        shareDialog.show();
    }


    private void shareWeb(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        // The same logo address serves as both the image and that image's own thumb.
        UMImage imagethumb = new UMImage(activity, shareLogo);
        imagethumb.setThumb(new UMImage(activity, shareLogo));
        web.setThumb(imagethumb);
        web.setDescription(shareSubtitle);
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();
    }

    /**
     * This single listener handles every share from this adapter: a success or failure shows a
     * toast naming the platform, and start and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.d("plat", "platform" + platform);
            ToastUtils.show(activity, platform + " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(activity, platform + " 分享失败啦");
            LogUtils.d("throw", "throw:" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Returns null for empty content; otherwise returns the distinct href values of all anchors,
     * in document order.
     */
    public List<String> extractLinks(String content) {
        List<String> links = new ArrayList<>();
        Pattern p;
        Matcher m;
        if (TextUtils.isEmpty(content)) {
            return null;
        } else {
            // The pattern is non-greedy, so each match ends at the first "/a>". Since "." does not
            // match line breaks, an anchor split across lines is not found.
            p = Pattern.compile("<a.*?/a>");
            m = p.matcher(content);
            while (m.find()) {
                Pattern p2 = Pattern.compile("href=\"(.*?)\"");
                Matcher m2 = p2.matcher(m.group());
                while (m2.find()) {
                    // Only "href=" and ">" are removed, so each link keeps its surrounding quotes.
                    // For example, href="x" becomes "x" with the quote marks still on it.
                    String regex = "href=|>";
                    String fullAttr = m2.group();
                    String quotedURL = fullAttr.replaceAll(regex, "");
                    // A repeated href is kept only once.
                    if (!links.contains(quotedURL)) {
                        links.add(quotedURL);
                    }
                }
            }
            //选择包含meiliao://share的link
            String mWelStr = null;
            // When several links contain the share prefix, the last one wins.
            for (String link : links) {
                if (link.contains("meiliao://share")) {
                    mWelStr = link;
                }
            }
            //截取获取title,sub_title,logo,domain内容
            LogUtils.d("getAHref()", "mWelStr=" + mWelStr);
            // A missing key yields index -1, and substring then throws. The empty catch swallows
            // this, so earlier fields may already be reassigned while nothing is stored.
            try {
                if (!TextUtils.isEmpty(mWelStr)) {
                    int titleIndex = mWelStr.indexOf("title=");
                    int subTitleIndex = mWelStr.indexOf("&sub_title=");
                    int logoIndex = mWelStr.indexOf("&logo=");
                    int domainIndex = mWelStr.indexOf("&domain=");
                    shareTitle = mWelStr.substring(titleIndex + 6, subTitleIndex);
                    shareSubtitle = mWelStr.substring(subTitleIndex + 11, logoIndex);
                    shareLogo = mWelStr.substring(logoIndex + 6, domainIndex);
                    shareUrl = mWelStr.substring(domainIndex + 8, mWelStr.length() - 1);
                    // These are stored under the same keys the share-link click reads. The four
                    // writes happen only after all four substrings succeed.
                    PrefsHelper.getInstance().putString("share_title", shareTitle);
                    PrefsHelper.getInstance().putString("share_subtitle", shareSubtitle);
                    PrefsHelper.getInstance().putString("share_url", shareUrl);
                    PrefsHelper.getInstance().putString("share_logo", shareLogo);
                }

            } catch (Exception e) {

            }
            return links;
        }
    }

    private FollowDialog followDialog;
}
