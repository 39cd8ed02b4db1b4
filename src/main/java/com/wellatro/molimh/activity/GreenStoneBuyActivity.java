/*
 * Drives a screen for buying the in-app currency with real money, in one of two modes read from
 * the "type" extra: mode 0 fetches the purchasable packages and lists them as tappable rows, and
 * mode 1 shows a single order passed in through the intent. processLogic registers the WeChat
 * result receiver, then requests the payment channels and, in mode 0, the package list; both
 * replies arrive asynchronously and fill payChannelList and the row views. Tapping pay opens a
 * bottom sheet showing the channels the server returned. Confirming posts an order whose reply
 * opens a browser, the WeChat helper or the Alipay helper. The outcome comes back through
 * MyHandler or the broadcast receiver, which set result code 2 on success.
 */
package com.wellatro.molimh.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.R;
import com.wellatro.molimh.alipay.AliPayCommon;
import com.wellatro.molimh.bean.GreenStoneBuyBean;
import com.wellatro.molimh.bean.PayOrTXBean;
import com.wellatro.molimh.bean.RechargeInfoBean;
import com.wellatro.molimh.bean.TixianBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.GlideRoundTransform;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.CustomPopupWindow;
import com.wellatro.molimh.view.TopView;
import com.wellatro.molimh.wxapi.WXPayCommon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shihao.library.XRadioGroup;

import org.json.JSONException;

import qiu.niorgai.StatusBarCompat;

public class GreenStoneBuyActivity extends BaseActivity {
    @BindView(R.id.iv_trade_record)
    ImageView iv_trade_record;
    @BindView(R.id.llt_blance_not_enough)
    LinearLayout llt_blance_not_enough;
    @BindView(R.id.tv_blance)
    TextView tv_blance;
    @BindView(R.id.iv_box_img)
    ImageView iv_box_img;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_stone_green_num)
    TextView tv_stone_green_num;
    @BindView(R.id.tv_stone_green_rmb)
    TextView tv_stone_green_rmb;
    @BindView(R.id.llt_recharge)
    LinearLayout llt_recharge;
    @BindView(R.id.tv_recharge_rate)
    TextView tv_recharge_rate;
    @BindView(R.id.rg_recharge)
    LinearLayout rg_recharge;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    /**
     * Selected package id, set only by tapping a package row in mode 0; payConfirm refuses to post
     * while it is blank.
     */
    String id;
    String payprice;
    /**
     * Stays 0 until a radio button in the pay sheet is checked, and the sheet's confirm button
     * does nothing while it is 0; being a field, the choice carries over to the next time the
     * sheet opens.
     */
    int classtype;// 1微信，2支付宝
    GreenStoneBuyBean greenStoneBuyBean;
    String boxImg;
    /**
     * Null until the payOrTixianInfo reply arrives, so the pay button cannot open the sheet before
     * that.
     */
    List payChannelList;
    int type;//0直接购买，1余额不足时购买
    /**
     * Created in processLogic and handed to AliPayCommon, which reports the Alipay outcome back
     * through it.
     */
    MyHandler myHandler;
    /**
     * Created when the field is initialised so that onDestroy unregisters the very instance
     * processLogic registered.
     */
    WXPayResultBroadCast wxPayResultBroadCast = new WXPayResultBroadCast();
    RechargeInfoBean rechargeInfoBean;

    /**
     * ButterKnife.bind must follow setContentView, because it looks the bound ids up in the
     * content view and would not find them before the layout is set.
     */
    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_green_stone_buy);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected BaseActivity getAct() {
        return GreenStoneBuyActivity.this;
    }

    /**
     * All three views route to this activity, and onClickEvent tells them apart by id.
     */
    @Override
    protected void setListener() {
        tv_pay.setOnClickListener(this);
        iv_trade_record.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);
    }

    /**
     * The handler is created before any request can start an Alipay payment, and the receiver is
     * registered before any WeChat payment can broadcast its result.
     */
    @Override
    protected void processLogic() {
        this.myHandler = new MyHandler();
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within the app
        // itself.
        registerReceiver(wxPayResultBroadCast, new android.content.IntentFilter("wxPaySuccess"), Context.RECEIVER_NOT_EXPORTED);
        this.type = getIntent().getIntExtra("type", 0);
        initView();
        payOrTixianInfo();

        // Any type other than 0 or 1 shows neither the package list nor the order section.
        switch (type) {
            case 0:
                llt_recharge.setVisibility(View.VISIBLE);
                rechargeInfo();
                break;
            case 1:
                llt_blance_not_enough.setVisibility(View.VISIBLE);
                boxImg = getIntent().getStringExtra("boxImg");
                // Mode 1 reads the order bean's fields directly, so the caller must supply the
                // "greenStone" extra.
                greenStoneBuyBean = (GreenStoneBuyBean) getIntent().getSerializableExtra("greenStone");
                Glide.with(mContext).load(boxImg).
                        placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(iv_box_img);
                tv_stone_green_num.setText(greenStoneBuyBean.paymoney + "个魔石");
                tv_stone_green_rmb.setText("￥" + greenStoneBuyBean.payrmb);
                tv_blance.setText(greenStoneBuyBean.balance_integral);
                tv_pay.setText("￥" + greenStoneBuyBean.payrmb+ " 确认支付");
                payprice = greenStoneBuyBean.payrmb;
                break;
        }
    }

    /**
     * Unregisters before calling super, matching the registration made in processLogic.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(wxPayResultBroadCast);
        super.onDestroy();
    }

    /**
     * Posts ExeRmbGetPayMoney for the current uid; on success it shows the balance and the rate
     * text, then inflates one row per package and appends it to rg_recharge.
     */
    private void rechargeInfo() {
        Map<String, Object> paramsForUri = new HashMap<>();
        paramsForUri.put("uid", Hawk.get("uid"));
        paramsForUri.put("method", "ExeRmbGetPayMoney");
        RequestParams params = StringUtil.convertParams2(paramsForUri, mContext);
        RestClient.post(UrlUtils.rechargeInfo(), params, mContext, new LoadingResponseHandler(mContext,true,null,"rechargeInfo") {
            @Override
            protected void success(String result) {
                rechargeInfoBean = JSONObject.parseObject(StringUtil.convertResultData(result, "rechargeInfo"), RechargeInfoBean.class);
                tv_blance.setText(rechargeInfoBean.thingprice);
                tv_recharge_rate.setText(rechargeInfoBean.remake);
                // With an empty list no rows are added, so id stays null and payConfirm later asks
                // the user to pick an amount.
                if (rechargeInfoBean.list.size() > 0) {
                    for (int i = 0; i < rechargeInfoBean.list.size(); i++) {
                        TixianBean mTixianBean = rechargeInfoBean.list.get(i);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recharge, null);
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_img);
                        Glide.with(mContext).load(mTixianBean.imgpath)
                                .placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default)
                                .bitmapTransform(new GlideRoundTransform(mContext)).into(imageView);
                        ((TextView) view.findViewById(R.id.tv_num)).setText(mTixianBean.msmoney + "个魔石");
                        ((TextView) view.findViewById(R.id.tv_rmb)).setText("￥" + mTixianBean.payrmb);
                        // Rows are appended in list order, so i matches the row's child index in
                        // rg_recharge as long as that container holds only these rows, which is
                        // what changeStyle relies on.
                        final int position = i;
                        // A tap records the package's id and price for payConfirm and the sheet,
                        // then moves the highlight to this row.
                        view.setOnClickListener(v -> {
                            id = mTixianBean.id;
                            payprice = mTixianBean.payrmb;
                            changeStyle(position);
                        });

                        rg_recharge.addView(view);
                    }

                }
            }
        });
    }

    //改变绿币选中样式
    private void changeStyle(int position) {
        // Sets the selected mark on the child at position and clears it on every other child; for
        // example, with three rows and position 1, row 1 shows the selected dot while rows 0 and 2
        // show the unselected one.
        for (int i = 0; i < rg_recharge.getChildCount(); i++) {
            ImageView iv_check = (ImageView) rg_recharge.getChildAt(i).findViewById(R.id.iv_check);
            if (i == position) {
                iv_check.setImageResource(R.mipmap.ic_red_dot_yes);
            } else {
                iv_check.setImageResource(R.mipmap.ic_red_dot_no);
            }
        }
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.icon_back);
        topbar_tv_title.setText("魔石购买");
        topbar_tv_title.setTextColor(getResources().getColor(R.color.white));
        // Html.fromHtml renders the two font tags as two differently coloured spans in one
        // TextView.
        tv_xieyi.setText(Html.fromHtml("<font color=\"#484848\">支付即同意</font><font color=\"#6D1BF5\">《魔石购买用户协议》</font>"));
    }

    //---------------支付宝，微信支付接口调用 开始------------
    private void payOrTixianInfo() {
        // Fetches the payment channels on offer; the reply is parsed into a list of PayOrTXBean,
        // each carrying a classtype that showPayPopWindow maps to a channel row.
        Map<String, Object> paramsForUri = new HashMap<>();
        paramsForUri.put("uid", Hawk.get("uid"));
        paramsForUri.put("state", 2);//业务类型
        paramsForUri.put("method", "ExeGetChannelRmbType");
        final RequestParams params = StringUtil.convertParams2(paramsForUri, mContext);
        RestClient.post(UrlUtils.payOrTixianInfo(), params, mContext, new LoadingResponseHandler(mContext,true,null,"payOrTixianInfo") {
            @Override
            protected void success(String result) {
                payChannelList = JSONObject.parseArray(StringUtil.convertResultData(result, "payOrTixianInfo"), PayOrTXBean.class);
            }
        });
    }

    //---------------支付宝，微信支付接口调用 结束------------


    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_trade_record://交易记录
                startActivity(new Intent(mContext, GreenStoneTradeRecordActivity.class));
                break;
            case R.id.tv_pay://确认支付
                // Both the channel list and the agreement checkbox are needed, and the agreement
                // toast is shown whenever either is missing.
                if (payChannelList != null && checkbox.isChecked()) {
                    showPayPopWindow(payChannelList);
                } else {
                    ToastUtils.showToast(mContext, "请先同意魔石购买用户协议");
                }

                break;
            case R.id.tv_xieyi://魔石购买用户协议
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", UrlUtils.rechargeRule());
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a bottom sheet showing the amount to pay, reveals one row per supported channel,
     * tracks the chosen channel in classtype, and hands off to payConfirm.
     */
    private void showPayPopWindow(final List payList) {
        final CustomPopupWindow payPopupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.layout_order_pay_popwindow_show)
                .setwidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setheight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.PopupBottomAnimation)
                .builder()
                .showAtLocation(R.layout.activity_product_detail, Gravity.BOTTOM, 0, 0);
        //关闭弹窗
        ImageView iv_close = (ImageView) payPopupWindow.getItemView(R.id.iv_close);
        // Closing the sheet leaves classtype and the selected package unchanged.
        iv_close.setOnClickListener(view -> payPopupWindow.dismiss());


        TextView tv_pay_money = (TextView) payPopupWindow.getItemView(R.id.tv_pay_money);
        // payprice is the price of the last tapped package row, or in mode 1 the order's price.
        tv_pay_money.setText("￥" + payprice);

        RelativeLayout rlt_alipay = (RelativeLayout) payPopupWindow.getItemView(R.id.rlt_alipay);
        RelativeLayout rlt_wxpay = (RelativeLayout) payPopupWindow.getItemView(R.id.rlt_wxpay);

        XRadioGroup llt_pay_channel = (XRadioGroup) payPopupWindow.getItemView(R.id.llt_pay_channel);

        //选择支付方式
        llt_pay_channel.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wx:
                    classtype = 1;
                    break;
                case R.id.rb_alipay:
                    classtype = 2;
                    break;
            }
        });
        //支付方式
        for (int i = 0; i < payList.size(); i++) {
            int channelType = ((PayOrTXBean) payList.get(i)).classtype;
            switch (channelType) {
                case 1://微信
                    rlt_wxpay.setVisibility(View.VISIBLE);
                    break;
                case 2://支付宝
                    rlt_alipay.setVisibility(View.VISIBLE);
                    break;
            }
        }

        //确认支付
        TextView tv_pay = (TextView) payPopupWindow.getItemView(R.id.tv_pay);

        // Confirming with no channel list or no chosen channel does nothing, and the sheet stays
        // open.
        tv_pay.setOnClickListener(view -> {
            if (payList.size() > 0) {//支付通道存在才能支付
                if (classtype > 0) {
                    payConfirm(payPopupWindow);
                }
            }
        });
    }

    /**
     * Builds the request for the current mode: mode 0 sends the package id, price and paytype,
     * while mode 1 sends the order number and classtype. It then posts the request and dispatches
     * the reply by the chosen channel.
     */
    private void payConfirm( final CustomPopupWindow popupWindow) {
        Map<String, Object> paramsForUri = new HashMap<>();
        paramsForUri.put("uid", Hawk.get("uid"));
        String url = null;
        switch (type) {
            case 0://直接魔石购买
                // Returns before any request is sent, so the sheet stays open and the user can
                // pick a package.
                if (StringUtil.isBlank(id)) {
                    ToastUtils.showToast(mContext,"请选择充值金额");
                    return;
                }
                paramsForUri.put("id", id);
                paramsForUri.put("payprice", payprice);
                paramsForUri.put("paytype", classtype);
                paramsForUri.put("method", "ExeRmbUnpaidGoldcoin");
                url = UrlUtils.greenStoneBuy();
                break;
            case 1://余额不足时魔石购买
                paramsForUri.put("orderno", greenStoneBuyBean.orderno);
                paramsForUri.put("classtype", classtype);
                paramsForUri.put("method", "ExeWriteBoxPayRmb");
                url = UrlUtils.payConfirm();
                break;
        }

        RequestParams params = StringUtil.convertParams2(paramsForUri, mContext);
        RestClient.post(url, params, this, new LoadingResponseHandler(this,true,null,"payConfirm") {
            @Override
            protected void success(String result) {
                // The sheet is dismissed as soon as the server replies, before any hand-off to a
                // payment channel.
                popupWindow.dismiss();
                Log.d("payData", StringUtil.convertResultData(result, "payConfirm"));
                // Result code 1, as opposed to the 2 used for channel payments, then the screen
                // closes.
                if (classtype == 3) {
                    setResult(1);
                    finish();
                } else if (classtype == 1) {//微信支付
                    PayOrTXBean mPayOrTXBean = JSONObject.parseObject(StringUtil.convertResultData(result, "payConfirm"), PayOrTXBean.class);
                    // A "web" reply carries a URL in data, which is opened with a VIEW intent so
                    // the payment continues in a browser.
                    if ("web".equals(mPayOrTXBean.type)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(mPayOrTXBean.data);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else if ("wxpay".equals(mPayOrTXBean.type)) {
                        try {
                            // data is parsed as JSON for the WeChat helper; if parsing fails the
                            // stack trace is printed and no message is shown.
                            WXPayCommon.getInstance(mContext).startPay(new org.json.JSONObject(mPayOrTXBean.data));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (classtype == 2) {//支付宝
                    PayOrTXBean mPayOrTXBean = JSONObject.parseObject(StringUtil.convertResultData(result, "payConfirm"), PayOrTXBean.class);
                    if ("web".equals(mPayOrTXBean.type)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(mPayOrTXBean.data);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        new AliPayCommon(myHandler,mContext, mPayOrTXBean.data).pay();
                    }
                }
            }
        });

    }

    /**
     * Handles only messages with what 200, whose obj is the Alipay result string; other codes are
     * ignored.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    String str = (String) msg.obj;
                    // Splits on ";" and treats the first piece as the status and the second as the
                    // message, so the string needs at least one ";" or the index [1] throws.
                    String resultStatus = str.split(";")[0];
                    String resultStr = str.split(";")[1];
                    // Drops the first six characters and the last one of the second piece; for
                    // example, a piece of 10 characters yields characters 6 through 8.
                    String resultInfo = resultStr.substring(6, resultStr.length() - 1);
                    if (resultStatus.contains("9000")) {//支付成功
                        setResult(2);
                    } else {
                        ToastUtils.showToast(mContext, resultInfo);
                    }
                    // Closes the screen on success and on failure alike; result code 2 is set only
                    // when the status contains "9000".
                    finish();
                    break;
            }
        }
    }

    //微信支付回调
    class WXPayResultBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing errCode defaults to -1 and is reported as a failure.
            int errCode = intent.getIntExtra("errCode", -1);
            Log.d("wxPaySuccess", intent.getStringExtra("payMessage"));
            switch (errCode) {
                case 0://成功
                    // Only success sets result code 2 and closes the screen; a failure or a cancel
                    // shows a toast and leaves the screen open for another try.
                    mContext.setResult(2);
                    finish();
                    break;
                case -1://错误
                    ToastUtils.showToast(mContext, "支付失败");
                    break;
                case -2://用户取消
                    ToastUtils.showToast(mContext, "支付取消");
                    break;
            }
        }
    }
}
