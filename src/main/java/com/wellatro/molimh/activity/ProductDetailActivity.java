/*
 * Shows one product's details. A POST request fetches the product, and its success callback fills
 * in the price, name, attribute text, an HTML description in the WebView and the two buy buttons.
 * The same callback rebuilds an image carousel from the comma-separated picture list. The carousel
 * is a ViewPager with a row of dot ImageViews: a Runnable posted on mHandler every interval
 * milliseconds advances selectDot, moves the pager and repaints the dots, while startLoop and
 * stopLoop guard posting with the isLoop flag and are tied to onResume and onPause. A receiver
 * registered in processLogic and MyHandler both react to payment results, and either can set
 * result 2 and close the screen.
 */
package com.wellatro.molimh.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.adapter.ImageAdapter;
import com.wellatro.molimh.bean.AttrBean;
import com.wellatro.molimh.bean.ProductDetailBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.GlideUtil;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.utils.WebViewSettingUtil;
import com.wellatro.molimh.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.llt_circle)
    LinearLayout llt_circle;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_attr)
    TextView tv_product_attr;
    @BindView(R.id.tv_buy_direct)
    TextView tv_buy_direct;
    @BindView(R.id.tv_buy_magic)
    TextView tv_buy_magic;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Carousel pages; replaced by a new list on each load, so a refresh never appends to the old
     * set.
     */
    ArrayList<ImageView> mImageList = new ArrayList<>();
    /**
     * One dot per picture, in the same order as mAdSpaceList; changeCirclesView indexes it by page
     * position.
     */
    ImageView[] mCircles;
    /**
     * Index of the page the auto-scroll treats as current, shared by the timer Runnable and the
     * page listener.
     */
    int selectDot = 0;
    Handler mHandler = new Handler();
    Runnable mRunnable;
    /**
     * True while a tick is posted, so repeated startLoop or stopLoop calls neither double-post nor
     * remove twice.
     */
    boolean isLoop = false;
    /**
     * Delay between auto-scroll ticks in milliseconds, that is 5 seconds.
     */
    int interval = 5000;
    String productid;
    int mScreenWidth;
    int magicBoxFlag;
    /**
     * Last parsed product, read by both buy buttons when they are clicked.
     */
    ProductDetailBean mBean;
    /**
     * Read from the launching Intent, 0 if absent, and sent unchanged with every detail request.
     */
    int boxfrmtype;
    /**
     * Never assigned in this class, so the pager always starts at its default page 0.
     */
    int mPosition;
    ImageAdapter mImageAdapter;
    /**
     * Picture URLs split from album_pics; its length sets the page count, the dot count and the
     * wrap point of the auto-scroll.
     */
    String[] mAdSpaceList;
    String id;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_detail);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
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
        refreshLayout.setOnRefreshListener(refreshlayout -> productDetail());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe by hand moves the dots and the next tick on from the page shown.
                selectDot = position;
                changeCirclesView(selectDot);
            }
        });
        tv_buy_direct.setOnClickListener(this);
        tv_buy_magic.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        magicBoxFlag = getIntent().getIntExtra("magicBoxFlag", 0);
        myHandler = new MyHandler();
        // With RECEIVER_NOT_EXPORTED only broadcasts from inside this app can reach the receiver;
        // onDestroy unregisters it.
        registerReceiver(wxPayResultBroadCast, new android.content.IntentFilter("wxPaySuccess"), Context.RECEIVER_NOT_EXPORTED);
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("商品详情");
        productid = getIntent().getStringExtra("productid");
        mScreenWidth = StringUtil.getScreenWidthOrHeight(mContext).widthPixels;
        boxfrmtype = getIntent().getIntExtra("boxfrmtype", 0);
        WebViewSettingUtil.initWebSettings(mContext, webview.getSettings());
        productDetail();
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    /**
     * Direct buy hands the whole parsed bean to the order screen, while the magic purchase passes
     * only its boxid.
     */
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_direct:
                Intent in = new Intent(ProductDetailActivity.this, ProductOrderActivity.class);
                in.putExtra("productBean", mBean);
                startActivity(in);
                break;
            case R.id.tv_buy_magic:
                Intent intent = new Intent(ProductDetailActivity.this, MagicBoxActivity.class);
                intent.putExtra("boxid", mBean.boxid);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 1) {
                id = data.getStringExtra("id");
            }
        }
    }

    /**
     * Posts the converted parameter map; every UI update happens in success, on the first load and
     * on each pull-to-refresh alike.
     */
    private void productDetail() {
        Map<String, Object> params = new HashMap<>();
        // The user id comes from Hawk storage, not from the Intent.
        params.put("uid", Hawk.get("uid"));
        params.put("productid", productid);
        params.put("boxfrmtype", boxfrmtype);
        params.put("method", "ExeGetmaliProductByID");
        RequestParams params2 = StringUtil.convertParams2(params, mContext);
        RestClient.post(UrlUtils.productDetail(), params2, mContext, new LoadingResponseHandler(mContext, true, refreshLayout, "productDetail") {

            @Override
            protected void success(final String responseString) {
                String json = StringUtil.convertResultData(responseString, "productDetail");
                // If parsing yields null, the screen keeps whatever it showed before.
                mBean = JSONObject.parseObject(json, ProductDetailBean.class);
                if (mBean != null) {
                    tv_product_price.setText("￥" + mBean.unitprice);
                    tv_product_name.setText(mBean.productname);

                    // Each attribute adds its name, its value right after and a space, so name
                    // "Size:" with value "L" gives "Size:L ". With no attributes, the text view
                    // keeps its previous text.
                    if (mBean.attrList.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < mBean.attrList.size(); i++) {
                            AttrBean attrBean = mBean.attrList.get(i);
                            stringBuilder.append(attrBean.name + attrBean.at_value + " ");
                        }
                        tv_product_attr.setText(stringBuilder.toString());
                    }

                    // String.split never returns null and gives at least one element, so
                    // "a.jpg,b.jpg" yields two pages and "a.jpg" yields one.
                    mAdSpaceList = mBean.album_pics.split(",");
                    if (mAdSpaceList != null && mAdSpaceList.length > 0) {
                        // stopLoop removes callbacks by the current mRunnable, so it must run
                        // before that field is replaced below; otherwise the old Runnable could no
                        // longer be removed.
                        stopLoop();
                        selectDot = 0;
                        initViewPager();
                        mRunnable = new Runnable() {
                            public void run() {
                                // Wraps at the end: with 3 pictures selectDot goes 0, 1, 2, then
                                // jumps straight back to 0 without animation instead of scrolling
                                // back through every page.
                                if (selectDot < mAdSpaceList.length - 1) {
                                    selectDot++;
                                    viewpager.setCurrentItem(selectDot);
                                } else {
                                    selectDot = 0;
                                    viewpager.setCurrentItem(selectDot, false);

                                }
                                changeCirclesView(selectDot);
                                // The Runnable reposts itself, so one startLoop keeps it running
                                // until stopLoop or onDestroy removes it.
                                mHandler.postDelayed(this, interval);
                            }
                        };
                        startLoop();
                    }
                    String htmlData = StringUtil.getHtmlData(mBean.detail_desc);
                    webview.loadData(htmlData, "text/html; charset=UTF-8", null);

                    tv_buy_direct.setText("￥" + mBean.unitprice + "直接购买");
                    // A boxid of "0" hides the magic purchase button and gives the direct button a
                    // different rounded background; any other boxid shows both buttons.
                    if ("0".equals(mBean.boxid)) {
                        tv_buy_direct.setBackgroundResource(R.drawable.bg_red_left_top_and_right_bottom_corner_50px);
                        tv_buy_magic.setVisibility(View.GONE);
                    } else {
                        tv_buy_direct.setBackgroundResource(R.drawable.bg_red_top_left_corner_50px);
                        tv_buy_magic.setVisibility(View.VISIBLE);
                        tv_buy_magic.setText(mBean.boxunitprice + "魔力购");
                    }
                }
            }
        });
    }

    /**
     * Clears old dots and builds one per picture, the first drawn as checked to match page 0, with
     * 5dp side margins and a 10dp bottom margin converted to pixels.
     */
    private void initCircles() {
        llt_circle.removeAllViews();
        mCircles = new ImageView[mAdSpaceList.length];
        for (int i = 0; i < mCircles.length; i++) {
            ImageView circle = new ImageView(mContext);
            if (i == 0) {
                circle.setImageResource(R.mipmap.icon_circle_check);
            } else {
                circle.setImageResource(R.mipmap.icon_circle_uncheck);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = StringUtil.dip2px(mContext, 5);
            params.rightMargin = StringUtil.dip2px(mContext, 5);
            params.bottomMargin = StringUtil.dip2px(mContext, 10);
            circle.setLayoutParams(params);
            mCircles[i] = circle;
            llt_circle.addView(circle);
        }
    }

    /**
     * Checks only the dot at the given index and unchecks the rest; mCircles is read without a
     * null check, so initCircles must have run first.
     */
    private void changeCirclesView(int selectDot) {
        for (int i = 0; i < mCircles.length; i++) {
            ImageView iv = mCircles[i];
            if (i == selectDot) {
                iv.setImageResource(R.mipmap.icon_circle_check);
            } else {
                iv.setImageResource(R.mipmap.icon_circle_uncheck);
            }
        }
    }

    /**
     * Builds one ImageView per URL, loaded at screen width minus 30dp. Tapping any image stops
     * auto-scroll until the next startLoop, for example in onResume.
     */
    private void initViewPager() {
        mImageList = new ArrayList<>();
        for (int i = 0; i < mAdSpaceList.length; i++) {
            final ImageView image = new ImageView(mContext);
            image.setAdjustViewBounds(true);
            GlideUtil.loadIntoWithWidth(mContext, mAdSpaceList[i], R.mipmap.ic_default, image, mScreenWidth - StringUtil.dip2px(mContext, 30), viewpager);
            image.setOnClickListener(v -> stopLoop());
            mImageList.add(image);
        }
        mImageAdapter = new ImageAdapter(mContext, mImageList);
        viewpager.setAdapter(mImageAdapter);
        viewpager.setCurrentItem(mPosition);
        initCircles();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the Runnable cannot move the pager after the Activity is
        // gone.
        mHandler.removeCallbacks(mRunnable);
        unregisterReceiver(wxPayResultBroadCast);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-scroll on return; the isLoop check keeps this from double-posting.
        startLoop();
    }

    /**
     * 暂停轮播
     */
    @Override
    public void onPause() {
        super.onPause();
        stopLoop();
    }

    /**
     * 开始轮播
     */
    private void startLoop() {
        if (!isLoop && viewpager != null) {
            mHandler.postDelayed(mRunnable, interval);
            isLoop = true;
        }
    }

    /**
     * 停止轮播
     */
    public void stopLoop() {
        if (isLoop && viewpager != null) {
            mHandler.removeCallbacks(mRunnable);
            isLoop = false;
        }
    }

    /**
     * Handles only message 200, whose obj is a string of parts separated by ";". If the first part
     * contains the status code, the result is set to 2; otherwise the message is shown as a toast.
     * The screen closes in both cases.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                String result = (String) msg.obj;
                String resultStatus = result.split(";")[0];
                String resultInfo = result.split(";")[1];
                // Drops the first six characters and the last one of the second part: for
                // "A;123456text}" resultInfo is "123456text}" and resultMsg is "text".
                String resultMsg = resultInfo.substring(6, resultInfo.length() - 1);
                if (resultStatus.contains("9000")) {
                    setResult(2);
                } else {
                    ToastUtils.showToast(mContext, resultMsg);
                }
                finish();
            }
        }

    }

    MyHandler myHandler;
    WXPayResultBroadCast wxPayResultBroadCast = new WXPayResultBroadCast();

    class WXPayResultBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing errCode extra defaults to -1 and is reported as a failure.
            int errCode = intent.getIntExtra("errCode", -1);
            Log.d("wxPaySuccess", intent.getStringExtra("payMessage"));
            // Code 0 sets result 2 and closes the screen, -1 and -2 show a toast and leave it
            // open, and any other code is ignored.
            switch (errCode) {
                case 0:
                    mContext.setResult(2);
                    finish();
                    break;
                case -1:
                    ToastUtils.showToast(mContext, "支付失败");
                    break;
                case -2:
                    ToastUtils.showToast(mContext, "支付取消");
                    break;
            }

        }
    }
}
