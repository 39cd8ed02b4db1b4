/*
 * Connects FragmentShop's thirteen view fields to its layout. The constructor finds each id in the
 * source view and assigns the typed result to the fragment. unbind, allowed only once, sets the
 * same fields back to null. Field names and ids match here, so a renamed id breaks only its own
 * lookup.
 */
package com.wellatro.molimh.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of FragmentShop by id and clears them again in unbind().
 */
public class FragmentShop_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards means the bindings are cleared.
   */
  private FragmentShop target;

  public FragmentShop_ViewBinding(FragmentShop target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Every lookup is required. The first missing id or wrong view type throws, and fields after
    // it stay unassigned.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llt_circle = Utils.findRequiredViewAsType(source, R.id.llt_circle, "field 'llt_circle'", LinearLayout.class);
    target.iv_shop_top_1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_top_1, "field 'iv_shop_top_1'", ImageView.class);
    target.iv_shop_top_2 = Utils.findRequiredViewAsType(source, R.id.iv_shop_top_2, "field 'iv_shop_top_2'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", HorizontalScrollView.class);
    target.llt_tabs = Utils.findRequiredViewAsType(source, R.id.llt_tabs, "field 'llt_tabs'", LinearLayout.class);
    // The description string is used only in the message of the thrown exception.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.iv_shop_title = Utils.findRequiredViewAsType(source, R.id.iv_shop_title, "field 'iv_shop_title'", ImageView.class);
    target.llt_shop = Utils.findRequiredViewAsType(source, R.id.llt_shop, "field 'llt_shop'", LinearLayout.class);
  }

  /**
   * Runs when the fragment's view goes away; after it, the fragment must not touch these fields.
   */
  @Override
  public void unbind() {
    FragmentShop target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so any later unbind call fails at the guard above.
    this.target = null;

    // Clears exactly the fields the constructor assigned, releasing the fragment's hold on the old
    // view tree.
    target.toolbar = null;
    target.viewpager = null;
    target.llt_circle = null;
    target.iv_shop_top_1 = null;
    target.iv_shop_top_2 = null;
    target.tabs = null;
    target.llt_tabs = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tv_no = null;
    target.appbarlayout = null;
    target.iv_shop_title = null;
    target.llt_shop = null;
  }
}
