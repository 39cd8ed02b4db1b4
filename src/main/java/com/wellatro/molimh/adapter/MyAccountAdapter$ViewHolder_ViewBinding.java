/*
 * Binds the four fields of MyAccountAdapter's row holder to views that it finds by resource ID in
 * a row, and clears them again on unbind.
 */
package com.wellatro.molimh.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class MyAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAccountAdapter.ViewHolder target;

  /**
   * Each lookup throws if the ID is missing or the view is of another class, so the row layout
   * must contain all four views with these types.
   */
  public MyAccountAdapter$ViewHolder_ViewBinding(MyAccountAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlt_pay = Utils.findRequiredViewAsType(source, R.id.rlt_pay, "field 'rlt_pay'", RelativeLayout.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.tv_pay_account = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tv_pay_account'", TextView.class);
    target.tv_pay_right = Utils.findRequiredViewAsType(source, R.id.tv_pay_right, "field 'tv_pay_right'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountAdapter.ViewHolder target = this.target;
    // unbind works once. A repeated call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlt_pay = null;
    target.tv_pay_name = null;
    target.tv_pay_account = null;
    target.tv_pay_right = null;
  }
}
