package com.wellatro.molimh.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of FragmentMyOrderRecord by id and clears them again in unbind().
 */
public class FragmentMyOrderRecord_ViewBinding implements Unbinder {
  private FragmentMyOrderRecord target;

  public FragmentMyOrderRecord_ViewBinding(FragmentMyOrderRecord target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ListView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMyOrderRecord target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_record = null;
    target.tv_no = null;
    target.refreshLayout = null;
  }
}
