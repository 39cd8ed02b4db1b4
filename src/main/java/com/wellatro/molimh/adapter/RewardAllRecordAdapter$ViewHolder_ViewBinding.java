/*
 * Binds the ten fields of RewardAllRecordAdapter's row holder to views in a row, each found by
 * resource ID: three image views and seven text views. unbind nulls all ten fields and the target,
 * so the holder no longer references the row.
 */
package com.wellatro.molimh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class RewardAllRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardAllRecordAdapter.ViewHolder target;

  /**
   * The lookups run in order, and the first missing ID or mismatched class throws, so the fields
   * after it are never set. The row layout must provide all ten views with these types.
   */
  public RewardAllRecordAdapter$ViewHolder_ViewBinding(RewardAllRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_product_img = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'iv_product_img'", ImageView.class);
    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_box_img = Utils.findRequiredViewAsType(source, R.id.iv_box_img, "field 'iv_box_img'", ImageView.class);
    target.tv_box_name = Utils.findRequiredViewAsType(source, R.id.tv_box_name, "field 'tv_box_name'", TextView.class);
    target.tv_try = Utils.findRequiredViewAsType(source, R.id.tv_try, "field 'tv_try'", TextView.class);
    target.tv_shape = Utils.findRequiredViewAsType(source, R.id.tv_shape, "field 'tv_shape'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardAllRecordAdapter.ViewHolder target = this.target;
    // This guards against a second unbind. The first call nulls target before it clears the
    // fields, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product_img = null;
    target.iv_user_header = null;
    target.tv_user_name = null;
    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_time = null;
    target.iv_box_img = null;
    target.tv_box_name = null;
    target.tv_try = null;
    target.tv_shape = null;
  }
}
