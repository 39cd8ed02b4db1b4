/*
 * Connects FragmentMagic's view fields to its inflated layout. The constructor finds each id in
 * the source view and stores the typed view in the fragment. unbind nulls those same fields and
 * may run only once. Binding must happen after the layout exists, since every lookup is required.
 */
package com.wellatro.molimh.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of FragmentMagic by id and clears them again in unbind().
 */
public class FragmentMagic_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the binding as already spent.
   */
  private FragmentMagic target;

  public FragmentMagic_ViewBinding(FragmentMagic target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.tv_magic_rule = Utils.findRequiredViewAsType(source, R.id.tv_magic_rule, "field 'tv_magic_rule'", TextView.class);
    target.iv_promotion = Utils.findRequiredViewAsType(source, R.id.iv_promotion, "field 'iv_promotion'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The quoted string names the field only for the exception message when the lookup fails.
    target.tv_stone_green = Utils.findRequiredViewAsType(source, R.id.tv_stone_green, "field 'tv_stone_green'", TextView.class);
    target.tv_stone_blue = Utils.findRequiredViewAsType(source, R.id.tv_stone_blue, "field 'tv_stone_blue'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    // The ViewFlipper is bound like any other view; starting or stopping its flipping is left to
    // the fragment.
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    FragmentMagic target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call trips the guard instead of nulling twice.
    this.target = null;

    // Nulls every field the constructor set, so the fragment keeps no views of a destroyed layout.
    target.listView = null;
    target.tv_magic_rule = null;
    target.iv_promotion = null;
    target.refreshLayout = null;
    target.tv_stone_green = null;
    target.tv_stone_blue = null;
    target.tv_no = null;
    target.tv_more = null;
    target.vf = null;
  }
}
