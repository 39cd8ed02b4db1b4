package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of ImagesActivity by id and clears them again in unbind().
 */
public class ImagesActivity_ViewBinding implements Unbinder {
  private ImagesActivity target;

  public ImagesActivity_ViewBinding(ImagesActivity target) {
    // The decor view is the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public ImagesActivity_ViewBinding(ImagesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.vp_images = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vp_images'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagesActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_images = null;
    target.iv_back = null;
  }
}
