package com.wellatro.molimh.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of ProductDetailActivity by id and clears them again in unbind().
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The decor view is the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.llt_circle = Utils.findRequiredViewAsType(source, R.id.llt_circle, "field 'llt_circle'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_attr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tv_product_attr'", TextView.class);
    target.tv_buy_direct = Utils.findRequiredViewAsType(source, R.id.tv_buy_direct, "field 'tv_buy_direct'", TextView.class);
    target.tv_buy_magic = Utils.findRequiredViewAsType(source, R.id.tv_buy_magic, "field 'tv_buy_magic'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_circle = null;
    target.refreshLayout = null;
    target.viewpager = null;
    target.tv_product_price = null;
    target.tv_product_name = null;
    target.tv_product_attr = null;
    target.tv_buy_direct = null;
    target.tv_buy_magic = null;
    target.webview = null;
  }
}
