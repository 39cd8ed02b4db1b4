/*
 * Binds the fields of MagicAdapter's row holder to views in an inflated row, and releases them
 * later. The constructor finds each view by its resource ID in the source view, checks its class
 * and stores it on the target holder. unbind nulls the same seven fields so that the holder stops
 * referencing the row's views.
 */
package com.wellatro.molimh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class MagicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MagicAdapter.ViewHolder target;

  /**
   * Each lookup throws if the row lacks the ID or the view has a different class, so the row
   * layout must contain all seven views with these types.
   */
  public MagicAdapter$ViewHolder_ViewBinding(MagicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_product_img = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'iv_product_img'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price_area = Utils.findRequiredViewAsType(source, R.id.tv_product_price_area, "field 'tv_product_price_area'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_open_box_num = Utils.findRequiredViewAsType(source, R.id.tv_open_box_num, "field 'tv_open_box_num'", TextView.class);
    target.tv_shape_num = Utils.findRequiredViewAsType(source, R.id.tv_shape_num, "field 'tv_shape_num'", TextView.class);
    target.llt_img = Utils.findRequiredViewAsType(source, R.id.llt_img, "field 'llt_img'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MagicAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product_img = null;
    target.tv_product_name = null;
    target.tv_product_price_area = null;
    target.tv_product_price = null;
    target.tv_open_box_num = null;
    target.tv_shape_num = null;
    target.llt_img = null;
  }
}
