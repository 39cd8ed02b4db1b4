/*
 * Holds the view lookups for FragmentExchange that ButterKnife.bind runs. The constructor assigns
 * each @BindView field from the inflated view, and unbind sets them all to null.
 */
package com.wellatro.molimh.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.view.GridViewInScrollView;

public class FragmentExchange_ViewBinding implements Unbinder {
  private FragmentExchange target;

  /**
   * Each lookup throws, naming the field, if the id is absent from the view or the view has
   * another type, so layout and field types must match.
   */
  public FragmentExchange_ViewBinding(FragmentExchange target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_stone_blue_num = Utils.findRequiredViewAsType(source, R.id.tv_stone_blue_num, "field 'tv_stone_blue_num'", TextView.class);
    target.tv_stone_blue_record = Utils.findRequiredViewAsType(source, R.id.tv_stone_blue_record, "field 'tv_stone_blue_record'", TextView.class);
    target.tv_stone_blue_help = Utils.findRequiredViewAsType(source, R.id.tv_stone_blue_help, "field 'tv_stone_blue_help'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewInScrollView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_tuijian_sort = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_sort, "field 'tv_tuijian_sort'", TextView.class);
    target.tv_exchange_sort = Utils.findRequiredViewAsType(source, R.id.tv_exchange_sort, "field 'tv_exchange_sort'", TextView.class);
    target.tv_stone_blue_sort = Utils.findRequiredViewAsType(source, R.id.tv_stone_blue_sort, "field 'tv_stone_blue_sort'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentExchange target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding keeps no reference to the fragment
    // afterwards.
    this.target = null;

    target.refreshLayout = null;
    target.tv_stone_blue_num = null;
    target.tv_stone_blue_record = null;
    target.tv_stone_blue_help = null;
    target.gridview = null;
    target.tv_no = null;
    target.tv_tuijian_sort = null;
    target.tv_exchange_sort = null;
    target.tv_stone_blue_sort = null;
  }
}
