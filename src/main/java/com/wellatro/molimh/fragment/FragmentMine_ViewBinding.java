/*
 * Binds the views of the mine screen's layout into fields of a FragmentMine and later releases
 * them. The constructor looks up each view by resource id inside the given root view and assigns
 * it, cast to its widget type, to the matching target field. unbind nulls the same fields and the
 * stored target, so it must come after construction and may run only once per binding. The target
 * reference is the only state kept between the two calls.
 */
package com.wellatro.molimh.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellatro.molimh.R;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind. Null after unbind, which is how a second unbind
   * call is detected.
   */
  private FragmentMine target;

  /**
   * source must be the inflated root containing every id below. Each lookup is required: a missing
   * id or a view of another class makes ButterKnife throw here, and the quoted field text names
   * the failing field in that error.
   */
  public FragmentMine_ViewBinding(FragmentMine target, View source) {
    this.target = target;

    // The pull-to-refresh container is bound as the concrete SmartRefreshLayout class, so the
    // layout must use that widget and not just any refresh view.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lv_btn = Utils.findRequiredViewAsType(source, R.id.lv_btn, "field 'lv_btn'", ListView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_modify = Utils.findRequiredViewAsType(source, R.id.iv_modify, "field 'iv_modify'", ImageView.class);
    target.tv_order_all = Utils.findRequiredViewAsType(source, R.id.tv_order_all, "field 'tv_order_all'", TextView.class);
    target.tv_order_fahuo = Utils.findRequiredViewAsType(source, R.id.tv_order_fahuo, "field 'tv_order_fahuo'", TextView.class);
    target.tv_order_shouhuo = Utils.findRequiredViewAsType(source, R.id.tv_order_shouhuo, "field 'tv_order_shouhuo'", TextView.class);
    target.tv_order_done = Utils.findRequiredViewAsType(source, R.id.tv_order_done, "field 'tv_order_done'", TextView.class);
    target.tv_open_box = Utils.findRequiredViewAsType(source, R.id.tv_open_box, "field 'tv_open_box'", TextView.class);
    target.tv_tihuo = Utils.findRequiredViewAsType(source, R.id.tv_tihuo, "field 'tv_tihuo'", TextView.class);
    target.tv_shouhuo = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo, "field 'tv_shouhuo'", TextView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.tv_recycle = Utils.findRequiredViewAsType(source, R.id.tv_recycle, "field 'tv_recycle'", TextView.class);
    target.tv_stone_green_num = Utils.findRequiredViewAsType(source, R.id.tv_stone_green_num, "field 'tv_stone_green_num'", TextView.class);
    target.tv_stone_blue_num = Utils.findRequiredViewAsType(source, R.id.tv_stone_blue_num, "field 'tv_stone_blue_num'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_order_fukuan = Utils.findRequiredViewAsType(source, R.id.tv_order_fukuan, "field 'tv_order_fukuan'", TextView.class);
    target.tv_order_tuihuo = Utils.findRequiredViewAsType(source, R.id.tv_order_tuihuo, "field 'tv_order_tuihuo'", TextView.class);
    target.llt_stone_green = Utils.findRequiredViewAsType(source, R.id.llt_stone_green, "field 'llt_stone_green'", LinearLayout.class);
    target.llt_stone_blue = Utils.findRequiredViewAsType(source, R.id.llt_stone_blue, "field 'llt_stone_blue'", LinearLayout.class);
    target.llt_coupon = Utils.findRequiredViewAsType(source, R.id.llt_coupon, "field 'llt_coupon'", LinearLayout.class);
    target.llt_tihuo = Utils.findRequiredViewAsType(source, R.id.llt_tihuo, "field 'llt_tihuo'", LinearLayout.class);
    target.llt_shouhuo = Utils.findRequiredViewAsType(source, R.id.llt_shouhuo, "field 'llt_shouhuo'", LinearLayout.class);
    target.llt_done = Utils.findRequiredViewAsType(source, R.id.llt_done, "field 'llt_done'", LinearLayout.class);
    target.llt_recycle = Utils.findRequiredViewAsType(source, R.id.llt_recycle, "field 'llt_recycle'", LinearLayout.class);
  }

  /**
   * Must not be called twice on one binding; the field set in the constructor is the only guard.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be
    // nulled below while the binding already counts as released.
    FragmentMine target = this.target;
    // A null target means unbind already ran; throwing here stops the second call from touching
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment no longer holds views once its
    // layout is gone. Reading any of these fields after this point yields null.
    target.refreshLayout = null;
    target.lv_btn = null;
    target.iv_header = null;
    target.tv_name = null;
    target.iv_modify = null;
    target.tv_order_all = null;
    target.tv_order_fahuo = null;
    target.tv_order_shouhuo = null;
    target.tv_order_done = null;
    target.tv_open_box = null;
    target.tv_tihuo = null;
    target.tv_shouhuo = null;
    target.tv_done = null;
    target.tv_recycle = null;
    target.tv_stone_green_num = null;
    target.tv_stone_blue_num = null;
    target.tv_coupon = null;
    target.tv_order_fukuan = null;
    target.tv_order_tuihuo = null;
    target.llt_stone_green = null;
    target.llt_stone_blue = null;
    target.llt_coupon = null;
    target.llt_tihuo = null;
    target.llt_shouhuo = null;
    target.llt_done = null;
    target.llt_recycle = null;
  }
}
