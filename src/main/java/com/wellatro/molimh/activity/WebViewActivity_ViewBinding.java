/*
 * Looks up a WebViewActivity's progress bar, web view and top-bar title, back and right-side views
 * by id, stores them in its fields and nulls them again in unbind. The decor-view constructor
 * hands off to the root-view constructor, so both run the same lookups. Each binding object can be
 * unbound once.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.pb_use = Utils.findRequiredViewAsType(source, R.id.pb_use, "field 'pb_use'", ProgressBar.class);
        // The field is named webView but the layout id is webview, so renaming either side breaks
        // this lookup.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.topbar_tv_title = Utils.findRequiredViewAsType(source, R.id.topbar_tv_title, "field 'topbar_tv_title'", TextView.class);
        target.topbar_iv_back = Utils.findRequiredViewAsType(source, R.id.topbar_iv_back, "field 'topbar_iv_back'", ImageView.class);
        target.topbar_iv_right = Utils.findRequiredViewAsType(source, R.id.topbar_iv_right, "field 'topbar_iv_right'", ImageView.class);
        target.topbar_tv_right = Utils.findRequiredViewAsType(source, R.id.topbar_tv_right, "field 'topbar_tv_right'", TextView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second call finds target already null and throws, so each binding object is unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pb_use = null;
        target.webView = null;
        target.topbar_tv_title = null;
        target.topbar_iv_back = null;
        target.topbar_iv_right = null;
        target.topbar_tv_right = null;
    }
}
