/*
 * Binds the seven fields of OpenBoxRecordAdapter's row holder to views it finds by resource ID in
 * a row: a checkbox, an image and five text views. unbind nulls them so the holder drops its
 * references to the row.
 */
package com.wellatro.molimh.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class OpenBoxRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenBoxRecordAdapter.ViewHolder target;

  /**
   * Each lookup checks both that the view is present and that it has the right class. A missing ID
   * or a view of another type throws, so the row layout must declare all seven views with these
   * types.
   */
  public OpenBoxRecordAdapter$ViewHolder_ViewBinding(OpenBoxRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cb_product = Utils.findRequiredViewAsType(source, R.id.cb_product, "field 'cb_product'", CheckBox.class);
    target.iv_product_img = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'iv_product_img'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_auto_recycle_time = Utils.findRequiredViewAsType(source, R.id.tv_auto_recycle_time, "field 'tv_auto_recycle_time'", TextView.class);
    target.tv_product_shape = Utils.findRequiredViewAsType(source, R.id.tv_product_shape, "field 'tv_product_shape'", TextView.class);
    target.tv_product_state = Utils.findRequiredViewAsType(source, R.id.tv_product_state, "field 'tv_product_state'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenBoxRecordAdapter.ViewHolder target = this.target;
    // unbind works once. The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_product = null;
    target.iv_product_img = null;
    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_auto_recycle_time = null;
    target.tv_product_shape = null;
    target.tv_product_state = null;
  }
}
