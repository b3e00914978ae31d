/*
 * Renders live-room chat messages as single TextView rows of a ListView and picks the styling from
 * each message's type string. getView reuses rows through ViewHolder. For several types it builds
 * a SpannableString with separately coloured name and content ranges, then hands it to addBadge,
 * which lays an image over the first character. That image is either a fixed vip drawable or a
 * level label: addBadge lays out a throwaway TextView and turns it into a bitmap with
 * viewToBitmap. The message list is held by reference, so the caller's later edits appear after
 * the adapter is notified of a data change.
 */
package com.melrolor.jgl.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.LiveIMMsg;
import com.melrolor.jgl.utils.DensityUtils;
import com.melrolor.jgl.utils.LevelBadgeUtils;

import java.util.List;

import swb.jgm.ax.DrawableImageSpan;

public class LiveImAdapter extends BaseAdapter {
    private Context mContext;
    private List<LiveIMMsg> messages;
    private LayoutInflater inflater;

    /**
     * The colour spans are built once in the constructor and attached to the text of every row, so
     * binding a row creates no new colour objects.
     */
    private ForegroundColorSpan nameColorSpan;
    private ForegroundColorSpan whiteColorSpan;
    private ForegroundColorSpan highlightColorSpan;
    private ForegroundColorSpan goldColorSpan;
    private ForegroundColorSpan levelColorSpan;
    /**
     * Same colour as levelColorSpan, but applied to the whole TextView for type "5" rows instead
     * of to a text range.
     */
    private int levelTextColor;

    /**
     * The context is kept for inflating rows and for loading drawables and resources in addBadge;
     * the list is stored as given, not copied.
     */
    public LiveImAdapter(Context context, List<LiveIMMsg> messages) {
        this.mContext = context;
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);
        this.nameColorSpan = new ForegroundColorSpan(Color.parseColor(("#5BD5FF")));
        this.whiteColorSpan = new ForegroundColorSpan(Color.parseColor(("#FFFFFF")));
        this.highlightColorSpan = new ForegroundColorSpan(Color.parseColor(("#4AD1FF")));
        this.goldColorSpan = new ForegroundColorSpan(Color.parseColor(("#FFDB48")));
        this.levelColorSpan = new ForegroundColorSpan(Color.parseColor(("#FFD776")));
        levelTextColor = Color.parseColor("#FFD776");
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever messages are inserted or removed
        // before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available to recycle, so a new one is inflated and
        // its TextView cached in a ViewHolder tag; recycled rows read the holder back instead of
        // searching the view tree again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.game_live_im_list_item, null);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.message_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LiveIMMsg msg = messages.get(position);
        // name always starts with a space; in types "4" and "6" that space is index 0, the
        // character addBadge covers with its image.
        String name = " " + msg.getName();
        String content = msg.getMessage();
        if ("3".equals(msg.getType())) {
            holder.textView.setText(content);
            holder.textView.setTextColor(Color.parseColor("#5BD5FF"));
        } else if ("1".equals(msg.getType())) {

            // Example for name "Tom": name is " Tom" (length 4) and the text is "   Tom：hi", so
            // nameColorSpan covers 0..7 ("   Tom：") and whiteColorSpan covers 7 to the end ("hi");
            // the +3 counts the two prefix spaces and the colon.
            SpannableString sp = new SpannableString("  " + name + "：" + content);

            sp.setSpan(nameColorSpan, 0, name.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            sp.setSpan(whiteColorSpan, name.length() + 3, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            addBadge(msg, sp);
            holder.textView.setText(sp);

        } else if ("4".equals(msg.getType())) {
            // Example for name "Tom": the text is " Tom hi", so the name span covers 0..5 (" Tom "
            // including the separator space, hence +1) and highlightColorSpan covers 5..7.
            SpannableString sp = new SpannableString(name + " " + content);
            sp.setSpan(nameColorSpan, 0, name.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(highlightColorSpan, name.length() + 1, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            addBadge(msg, sp);

            holder.textView.setText(sp);

        } else if ("5".equals(msg.getType())) {
            holder.textView.setTextColor(levelTextColor);
            holder.textView.setText(content);

        } else if ("6".equals(msg.getType())) {
            SpannableString sp = new SpannableString(name + " " + content);
            // Type "6" uses the same layout as type "4" but colours the name range with
            // levelColorSpan.
            sp.setSpan(levelColorSpan, 0, name.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(highlightColorSpan, name.length() + 1, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            addBadge(msg, sp);

            holder.textView.setText(sp);
        } else if ("7".equals(msg.getType())) {
            holder.textView.setText(content);
            holder.textView.setTextColor(Color.parseColor("#FFDB48"));
        }
        return convertView;
    }

    /**
     * Only one badge is added, in order of precedence: the svip flag first, then the vip flag,
     * then a level label when the level is non-empty; with none of these the leading space stays
     * plain. Each badge spans only index 0.
     */
    private void addBadge(LiveIMMsg msg, SpannableString sp) {
        if ("1".equals(msg.getIs_svip())) {
            Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.super_vip_flag);
            // A freshly loaded drawable has empty bounds, so it is sized to its minimum width and
            // height before being wrapped in the span.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            sp.setSpan(new DrawableImageSpan(d), 0, 1, 1);
        } else if ("1".equals(msg.getIs_vip())) {
            Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.vip_flag);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            sp.setSpan(new DrawableImageSpan(d), 0, 1, 1);
        } else if (!TextUtils.isEmpty(msg.getLevel())) {

            // The TextView is never attached to a window; it only exists to be measured, laid out
            // and captured as a bitmap. Width and height are fixed at 24dp by 10dp, while the left
            // padding of 17 is in raw pixels.
            TextView textView = new TextView(mContext);
            // 宽
            textView.setWidth(DensityUtils.getInstance().dp2px(mContext, 24));
            // 高
            textView.setHeight(DensityUtils.getInstance().dp2px(mContext, 10));
            // 边距
            textView.setPadding(17, 0, 0, 1);
            textView.setGravity(Gravity.CENTER);

            textView.setText(msg.getLevel());

            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            // 动态设置图标的图标路径
            if (msg.getSex() != null) {
                // A null sex falls back to "1" when choosing the level background.
                textView.setBackgroundResource(LevelBadgeUtils.getLevelBackground(msg.getSex(), msg.getLevel()));
            } else {
                textView.setBackgroundResource(LevelBadgeUtils.getLevelBackground("1", msg.getLevel()));
            }

            Bitmap bitmap = viewToBitmap(textView);
            BitmapDrawable badgeDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
            // A BitmapDrawable's minimum size is its bitmap's size scaled to the display density,
            // so the badge keeps the captured 24dp by 10dp size.
            badgeDrawable.setBounds(0, 0, badgeDrawable.getMinimumWidth(), badgeDrawable.getMinimumHeight());
            sp.setSpan(new DrawableImageSpan(badgeDrawable), 0, 1, 1);
        }
    }

    /**
     * Holds the row's only TextView so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView textView;
    }


    /**
     * Because the view may be detached, it is measured with UNSPECIFIED specs so it takes its own
     * fixed size, laid out at that size at origin 0,0, and then its drawing cache is built and
     * returned as the bitmap.
     */
    public Bitmap viewToBitmap(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
