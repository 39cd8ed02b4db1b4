/*
 * Wires the seven view fields of GreenStoneTradeRecordActivity to views found by id, and clears
 * them again on unbind.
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

public class GreenStoneTradeRecordActivity_ViewBinding implements Unbinder {
  private GreenStoneTradeRecordActivity target;

  public GreenStoneTradeRecordActivity_ViewBinding(GreenStoneTradeRecordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GreenStoneTradeRecordActivity_ViewBinding(GreenStoneTradeRecordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id and casts it to the field's type. The quoted name
    // identifies the field if the lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llt_trade = Utils.findRequiredViewAsType(source, R.id.llt_trade, "field 'llt_trade'", LinearLayout.class);
    target.tv_recycle = Utils.findRequiredViewAsType(source, R.id.tv_recycle, "field 'tv_recycle'", TextView.class);
    target.tv_open_box = Utils.findRequiredViewAsType(source, R.id.tv_open_box, "field 'tv_open_box'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ListView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
  }

  @Override
  public void unbind() {
    GreenStoneTradeRecordActivity target = this.target;
    // A second unbind call throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.refreshLayout = null;
    target.llt_trade = null;
    target.tv_recycle = null;
    target.tv_open_box = null;
    target.tv_buy = null;
    target.lv_record = null;
    target.tv_no = null;
  }
}
