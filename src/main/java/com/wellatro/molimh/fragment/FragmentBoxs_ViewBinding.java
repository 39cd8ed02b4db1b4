/*
 * Copies views from an inflated layout into the view fields of a FragmentBoxs and later clears
 * them. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind nulls the same fields, so the fragment keeps no view references afterwards. Build one
 * binding per inflated view and unbind it at most once.
 */
package com.wellatro.molimh.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

public class FragmentBoxs_ViewBinding implements Unbinder {
  /**
   * This stays set only until unbind, and a null value marks the bindings as already cleared.
   */
  private FragmentBoxs target;

  /**
   * Every lookup is required, so if the layout lacks one of these ids, or holds it as another view
   * type, construction fails with an exception that names the field.
   */
  public FragmentBoxs_ViewBinding(FragmentBoxs target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_stone_green_record = Utils.findRequiredViewAsType(source, R.id.tv_stone_green_record, "field 'tv_stone_green_record'", TextView.class);
    target.tv_stone_green_num = Utils.findRequiredViewAsType(source, R.id.tv_stone_green_num, "field 'tv_stone_green_num'", TextView.class);
    target.tv_open_box = Utils.findRequiredViewAsType(source, R.id.tv_open_box, "field 'tv_open_box'", TextView.class);
    target.tv_stone_green_buy = Utils.findRequiredViewAsType(source, R.id.tv_stone_green_buy, "field 'tv_stone_green_buy'", TextView.class);
    target.tv_stone_blue_record = Utils.findRequiredViewAsType(source, R.id.tv_stone_blue_record, "field 'tv_stone_blue_record'", TextView.class);
    target.tv_stone_blue_num = Utils.findRequiredViewAsType(source, R.id.tv_stone_blue_num, "field 'tv_stone_blue_num'", TextView.class);
    target.tv_stone_blue_exchange = Utils.findRequiredViewAsType(source, R.id.tv_stone_blue_exchange, "field 'tv_stone_blue_exchange'", TextView.class);
    target.tv_tihuo = Utils.findRequiredViewAsType(source, R.id.tv_tihuo, "field 'tv_tihuo'", TextView.class);
    target.tv_shouhuo = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo, "field 'tv_shouhuo'", TextView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.tv_recycle = Utils.findRequiredViewAsType(source, R.id.tv_recycle, "field 'tv_recycle'", TextView.class);
    // The field is named listView but the layout id is the lowercase listview, and the lookup
    // works only while both stay as they are.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.llt_tihuo = Utils.findRequiredViewAsType(source, R.id.llt_tihuo, "field 'llt_tihuo'", LinearLayout.class);
    target.llt_shouhuo = Utils.findRequiredViewAsType(source, R.id.llt_shouhuo, "field 'llt_shouhuo'", LinearLayout.class);
    target.llt_done = Utils.findRequiredViewAsType(source, R.id.llt_done, "field 'llt_done'", LinearLayout.class);
    target.llt_recycle = Utils.findRequiredViewAsType(source, R.id.llt_recycle, "field 'llt_recycle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentBoxs target = this.target;
    // A second call finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, so a field added there needs a matching
    // line here.
    target.refreshLayout = null;
    target.tv_stone_green_record = null;
    target.tv_stone_green_num = null;
    target.tv_open_box = null;
    target.tv_stone_green_buy = null;
    target.tv_stone_blue_record = null;
    target.tv_stone_blue_num = null;
    target.tv_stone_blue_exchange = null;
    target.tv_tihuo = null;
    target.tv_shouhuo = null;
    target.tv_done = null;
    target.tv_recycle = null;
    target.listView = null;
    target.tv_no = null;
    target.llt_tihuo = null;
    target.llt_shouhuo = null;
    target.llt_done = null;
    target.llt_recycle = null;
  }
}
