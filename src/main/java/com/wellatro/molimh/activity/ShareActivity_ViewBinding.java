package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of ShareActivity by id and clears them again in unbind().
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // The decor view is the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_wx_friends = Utils.findRequiredViewAsType(source, R.id.tv_wx_friends, "field 'tv_wx_friends'", TextView.class);
    target.tv_wx_friend = Utils.findRequiredViewAsType(source, R.id.tv_wx_friend, "field 'tv_wx_friend'", TextView.class);
    target.iv_open_wx = Utils.findRequiredViewAsType(source, R.id.iv_open_wx, "field 'iv_open_wx'", ImageView.class);
    target.iv_save_img = Utils.findRequiredViewAsType(source, R.id.iv_save_img, "field 'iv_save_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.iv_left = null;
    target.iv_right = null;
    target.tv_wx_friends = null;
    target.tv_wx_friend = null;
    target.iv_open_wx = null;
    target.iv_save_img = null;
  }
}
