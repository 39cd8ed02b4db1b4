/*
 * Connects the views of ExchangeRecordActivity to its bound fields and disconnects them again.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  private ExchangeRecordActivity target;

  /**
   * Looks the views up from the window's decor view, so the activity's content view must already
   * be set.
   */
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named type, and the quoted
    // field name is used in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_fahuo_wait = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_wait, "field 'tv_fahuo_wait'", TextView.class);
    target.tv_fahuo_has = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_has, "field 'tv_fahuo_has'", TextView.class);
    target.tv_fahuo_done = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_done, "field 'tv_fahuo_done'", TextView.class);
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ListView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.llt_fahuo = Utils.findRequiredViewAsType(source, R.id.llt_fahuo, "field 'llt_fahuo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.refreshLayout = null;
    target.tv_fahuo_wait = null;
    target.tv_fahuo_has = null;
    target.tv_fahuo_done = null;
    target.lv_record = null;
    target.tv_no = null;
    target.llt_fahuo = null;
  }
}
