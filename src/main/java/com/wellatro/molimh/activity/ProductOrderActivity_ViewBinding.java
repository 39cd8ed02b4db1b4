/*
 * Connects ProductOrderActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one searches a given root and assigns each field by id after checking the view's type. unbind
 * sets every field and the stored target to null, so it can succeed only once per binding.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class ProductOrderActivity_ViewBinding implements Unbinder {
  private ProductOrderActivity target;

  public ProductOrderActivity_ViewBinding(ProductOrderActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // loadViewLayout does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ProductOrderActivity_ViewBinding(ProductOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout and the fields must match.
    target.llt_address = Utils.findRequiredViewAsType(source, R.id.llt_address, "field 'llt_address'", LinearLayout.class);
    target.iv_product_img = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'iv_product_img'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.et_buy_num = Utils.findRequiredViewAsType(source, R.id.et_buy_num, "field 'et_buy_num'", TextView.class);
    target.tv_product_attr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tv_product_attr'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_make_order = Utils.findRequiredViewAsType(source, R.id.tv_make_order, "field 'tv_make_order'", TextView.class);
    target.tv_address_no = Utils.findRequiredViewAsType(source, R.id.tv_address_no, "field 'tv_address_no'", TextView.class);
    target.rlt_address = Utils.findRequiredViewAsType(source, R.id.rlt_address, "field 'rlt_address'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_address = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'iv_address'", ImageView.class);
    target.tv_product_total_money = Utils.findRequiredViewAsType(source, R.id.tv_product_total_money, "field 'tv_product_total_money'", TextView.class);
    target.tv_product_actually_paid = Utils.findRequiredViewAsType(source, R.id.tv_product_actually_paid, "field 'tv_product_actually_paid'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductOrderActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_address = null;
    target.iv_product_img = null;
    target.tv_product_name = null;
    target.et_buy_num = null;
    target.tv_product_attr = null;
    target.et_remark = null;
    target.tv_make_order = null;
    target.tv_address_no = null;
    target.rlt_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.iv_address = null;
    target.tv_product_total_money = null;
    target.tv_product_actually_paid = null;
  }
}
