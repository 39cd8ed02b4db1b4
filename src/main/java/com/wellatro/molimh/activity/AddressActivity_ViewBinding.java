package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of AddressActivity by id and clears them again in unbind().
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // The decor view is the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.lv_address = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lv_address'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_address = null;
    target.refreshLayout = null;
    target.tv_no = null;
  }
}
