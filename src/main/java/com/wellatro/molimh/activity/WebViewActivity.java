package com.wellatro.molimh.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellatro.molimh.R;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.WebViewSettingUtil;
import com.wellatro.molimh.view.TopView;

import qiu.niorgai.StatusBarCompat;

/**
 * Shows the page of the "url" extra. The "title" extra names the screen; without it the page's own
 * title is shown. The binding also fills the inherited top-bar fields.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.pb_use)
    ProgressBar pb_use;
    @BindView(R.id.webview)
    WebView webView;
    String url;
    String title;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected void setListener() {
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar follows the load and hides once the page is complete.
                pb_use.setProgress(newProgress);
                pb_use.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == null) {
                    setTopTitle(pageTitle);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        setTopTitle(title);
        WebViewSettingUtil.initWebSettings(mContext, webView.getSettings());
        webView.loadUrl(url);
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void onClickEvent(View view) {

    }
}
