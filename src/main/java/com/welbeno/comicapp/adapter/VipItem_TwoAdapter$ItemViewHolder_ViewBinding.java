/*
 * Wires VipItem_TwoAdapter.ItemViewHolder to its row. The constructor looks up five views by id
 * and stores them in the holder's fields, failing at once if one is missing or has the wrong type.
 * unbind nulls those fields again. unbind may run only once, because it clears its holder
 * reference before clearing the fields.
 */
package com.welbeno.comicapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;

public class VipItem_TwoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VipItem_TwoAdapter.ItemViewHolder viewHolder;

  @UiThread
  public VipItem_TwoAdapter$ItemViewHolder_ViewBinding(
      VipItem_TwoAdapter.ItemViewHolder holder, View source) {
    this.viewHolder = holder;
    // The quoted field name is used only to describe the failure when the id is absent or the view
    // is not a TextView.
    holder.tvPriceContent = Utils.findRequiredViewAsType(source, R.id.tv_price_content, "field 'tvPriceContent'", TextView.class);
    holder.ivFirstRecharge = Utils.findRequiredViewAsType(source, R.id.iv_first_recharge, "field 'ivFirstRecharge'", ImageView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.btPrice = Utils.findRequiredViewAsType(source, R.id.bt_price, "field 'btPrice'", Button.class);
    holder.llActFravour = Utils.findRequiredViewAsType(source, R.id.ll_act_fravour, "field 'llActFravour'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipItem_TwoAdapter.ItemViewHolder holder = this.viewHolder;
    // A second unbind finds the reference already null and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;
    holder.tvPriceContent = null;
    holder.ivFirstRecharge = null;
    holder.tvContent = null;
    holder.btPrice = null;
    holder.llActFravour = null;
  }
}
