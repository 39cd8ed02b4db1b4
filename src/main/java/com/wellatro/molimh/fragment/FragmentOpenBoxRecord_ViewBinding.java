/*
 * Binds each view field of FragmentOpenBoxRecord to its layout view by id, and sets those fields
 * back to null on unbind.
 */
package com.wellatro.molimh.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

public class FragmentOpenBoxRecord_ViewBinding implements Unbinder {
  private FragmentOpenBoxRecord target;

  /**
   * Each lookup finds the view by id under source and casts it to the given class. ButterKnife
   * throws when a required view is missing or has the wrong type, using the quoted field
   * description in the message.
   */
  public FragmentOpenBoxRecord_ViewBinding(FragmentOpenBoxRecord target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_pt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tv_pt'", TextView.class);
    target.tv_yincang = Utils.findRequiredViewAsType(source, R.id.tv_yincang, "field 'tv_yincang'", TextView.class);
    target.tv_xiyou = Utils.findRequiredViewAsType(source, R.id.tv_xiyou, "field 'tv_xiyou'", TextView.class);
    target.tv_zhizun = Utils.findRequiredViewAsType(source, R.id.tv_zhizun, "field 'tv_zhizun'", TextView.class);
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ListView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.tv_recycle = Utils.findRequiredViewAsType(source, R.id.tv_recycle, "field 'tv_recycle'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.llt_bottom = Utils.findRequiredViewAsType(source, R.id.llt_bottom, "field 'llt_bottom'", LinearLayout.class);
    target.llt_shape = Utils.findRequiredViewAsType(source, R.id.llt_shape, "field 'llt_shape'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentOpenBoxRecord target = this.target;
    // Because target is cleared below, a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null stops the fragment from holding views after unbind.
    target.refreshLayout = null;
    target.tv_all = null;
    target.tv_pt = null;
    target.tv_yincang = null;
    target.tv_xiyou = null;
    target.tv_zhizun = null;
    target.lv_record = null;
    target.tv_no = null;
    target.cb_all = null;
    target.tv_recycle = null;
    target.tv_send = null;
    target.llt_bottom = null;
    target.llt_shape = null;
  }
}
