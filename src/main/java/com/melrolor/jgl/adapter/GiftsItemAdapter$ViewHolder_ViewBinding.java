/*
 * Fills and clears the view fields of GiftsItemAdapter.ViewHolder; ButterKnife.bind in the
 * holder's constructor finds this class by the target's name plus the _ViewBinding suffix.
 */
package com.melrolor.jgl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolor.jgl.R;

public class GiftsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftsItemAdapter.ViewHolder target;

  @UiThread
  public GiftsItemAdapter$ViewHolder_ViewBinding(GiftsItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it, and the quoted text names the field in
    // the error raised when the view is missing or of another type.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", RelativeLayout.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.flag_tv, "field 'tvFlag'", TextView.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'imgGift'", ImageView.class);
    target.ivGiftGold = Utils.findRequiredViewAsType(source, R.id.gift_gold_tv, "field 'ivGiftGold'", TextView.class);
    target.gift_give = Utils.findRequiredViewAsType(source, R.id.gift_give, "field 'gift_give'", TextView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftsItemAdapter.ViewHolder target = this.target;
    // Because target is nulled first, a second unbind fails with this exception instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from pinning the inflated row's views.
    target.bgLayout = null;
    target.tvFlag = null;
    target.imgGift = null;
    target.ivGiftGold = null;
    target.gift_give = null;
    target.rl_content = null;
  }
}
