/*
 * Binds the fourteen annotated fields of FuliActivity to their views by id and clears them on
 * unbind. ButterKnife.bind(this) in FuliActivity.loadViewLayout resolves to this binder, so its
 * set of fields must match the @BindView list there. The activity reference lives only from
 * construction until the single allowed unbind.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class FuliActivity_ViewBinding implements Unbinder {
  private FuliActivity target;

  public FuliActivity_ViewBinding(FuliActivity target) {
    // Defaults the search root to the decor view, which holds the content view once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and typed, so an id missing from the layout, or a view of another
   * class, throws with the field's name in the message. Fields bound before a failure stay set.
   */
  public FuliActivity_ViewBinding(FuliActivity target, View source) {
    this.target = target;

    target.tv_fuli_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_fuli_title_1, "field 'tv_fuli_title_1'", TextView.class);
    target.llt_products = Utils.findRequiredViewAsType(source, R.id.llt_products, "field 'llt_products'", LinearLayout.class);
    target.tv_open_box_1 = Utils.findRequiredViewAsType(source, R.id.tv_open_box_1, "field 'tv_open_box_1'", TextView.class);
    target.tv_fuli_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_fuli_title_2, "field 'tv_fuli_title_2'", TextView.class);
    target.rlt_product_img = Utils.findRequiredViewAsType(source, R.id.rlt_product_img, "field 'rlt_product_img'", RelativeLayout.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price_market = Utils.findRequiredViewAsType(source, R.id.tv_product_price_market, "field 'tv_product_price_market'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_open_box_2 = Utils.findRequiredViewAsType(source, R.id.tv_open_box_2, "field 'tv_open_box_2'", TextView.class);
    target.tv_fuli_rule = Utils.findRequiredViewAsType(source, R.id.tv_fuli_rule, "field 'tv_fuli_rule'", TextView.class);
    target.llt_fuli_1 = Utils.findRequiredViewAsType(source, R.id.llt_fuli_1, "field 'llt_fuli_1'", LinearLayout.class);
    target.llt_fuli_2 = Utils.findRequiredViewAsType(source, R.id.llt_fuli_2, "field 'llt_fuli_2'", LinearLayout.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  public void unbind() {
    FuliActivity target = this.target;
    // A second call throws because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After each field is nulled, the activity's view fields can no longer be used, and code that
    // reads them later gets null.
    target.tv_fuli_title_1 = null;
    target.llt_products = null;
    target.tv_open_box_1 = null;
    target.tv_fuli_title_2 = null;
    target.rlt_product_img = null;
    target.tv_product_name = null;
    target.tv_product_price_market = null;
    target.tv_product_price = null;
    target.tv_open_box_2 = null;
    target.tv_fuli_rule = null;
    target.llt_fuli_1 = null;
    target.llt_fuli_2 = null;
    target.vf = null;
    target.tv_more = null;
  }
}
