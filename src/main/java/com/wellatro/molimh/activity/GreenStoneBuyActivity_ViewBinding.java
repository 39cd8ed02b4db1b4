/*
 * Looks up each view of GreenStoneBuyActivity by id, assigns it to the matching activity field,
 * and sets those fields back to null on unbind.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class GreenStoneBuyActivity_ViewBinding implements Unbinder {
  private GreenStoneBuyActivity target;

  /**
   * Searches the whole window through its decor view, so every bound id must be present somewhere
   * in the activity's hierarchy.
   */
  public GreenStoneBuyActivity_ViewBinding(GreenStoneBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type stops binding, and the
   * quoted field name identifies the field that failed.
   */
  public GreenStoneBuyActivity_ViewBinding(GreenStoneBuyActivity target, View source) {
    this.target = target;

    target.tv_blance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tv_blance'", TextView.class);
    target.iv_trade_record = Utils.findRequiredViewAsType(source, R.id.iv_trade_record, "field 'iv_trade_record'", ImageView.class);
    target.llt_blance_not_enough = Utils.findRequiredViewAsType(source, R.id.llt_blance_not_enough, "field 'llt_blance_not_enough'", LinearLayout.class);
    target.iv_box_img = Utils.findRequiredViewAsType(source, R.id.iv_box_img, "field 'iv_box_img'", ImageView.class);
    target.tv_stone_green_num = Utils.findRequiredViewAsType(source, R.id.tv_stone_green_num, "field 'tv_stone_green_num'", TextView.class);
    target.tv_stone_green_rmb = Utils.findRequiredViewAsType(source, R.id.tv_stone_green_rmb, "field 'tv_stone_green_rmb'", TextView.class);
    target.llt_recharge = Utils.findRequiredViewAsType(source, R.id.llt_recharge, "field 'llt_recharge'", LinearLayout.class);
    target.tv_recharge_rate = Utils.findRequiredViewAsType(source, R.id.tv_recharge_rate, "field 'tv_recharge_rate'", TextView.class);
    target.rg_recharge = Utils.findRequiredViewAsType(source, R.id.rg_recharge, "field 'rg_recharge'", LinearLayout.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
  }

  /**
   * Clears the target reference first, so a second call finds null and throws instead of clearing
   * the fields twice.
   */
  @Override
  public void unbind() {
    GreenStoneBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_blance = null;
    target.iv_trade_record = null;
    target.llt_blance_not_enough = null;
    target.iv_box_img = null;
    target.tv_stone_green_num = null;
    target.tv_stone_green_rmb = null;
    target.llt_recharge = null;
    target.tv_recharge_rate = null;
    target.rg_recharge = null;
    target.tv_xieyi = null;
    target.checkbox = null;
    target.tv_pay = null;
  }
}
