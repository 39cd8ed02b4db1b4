package com.wellatro.molimh.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of MyBoxsActivity by id and clears them again in unbind().
 */
public class MyBoxsActivity_ViewBinding implements Unbinder {
  private MyBoxsActivity target;

  public MyBoxsActivity_ViewBinding(MyBoxsActivity target) {
    // The decor view is the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public MyBoxsActivity_ViewBinding(MyBoxsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyBoxsActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
