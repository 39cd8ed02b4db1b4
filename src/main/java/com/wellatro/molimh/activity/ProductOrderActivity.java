/*
 * Lets the user confirm an order for the single product passed in as the "productBean" extra,
 * choose a delivery address and pay for it. processLogic registers the pay-result receiver, fills
 * the product views and loads the saved addresses, and the first address's id is kept in id.
 * Tapping the order button fetches the payment channels and shows a bottom popup. In that popup a
 * radio choice sets classtype and the pay button posts the order. Depending on the server reply,
 * payment opens a web page or is handed to WXPayCommon or AliPayCommon. WXPayResultBroadCast and
 * MyHandler react to outcomes by setting result 2 on success and closing the screen.
 */
package com.wellatro.molimh.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.wellatro.molimh.bean.AddressBean;
import com.wellatro.molimh.bean.AttrBean;
import com.wellatro.molimh.bean.PayOrTXBean;
import com.wellatro.molimh.bean.ProductDetailBean;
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

//提交订单
public class ProductOrderActivity extends BaseActivity {

    @BindView(R.id.llt_address)
    LinearLayout llt_address;
    @BindView(R.id.iv_product_img)
    ImageView iv_product_img;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.et_buy_num)
    TextView et_buy_num;
    @BindView(R.id.tv_product_attr)
    TextView tv_product_attr;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_make_order)
    TextView tv_make_order;

    @BindView(R.id.tv_address_no)
    TextView tv_address_no;
    @BindView(R.id.rlt_address)
    RelativeLayout rlt_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_address)
    ImageView iv_address;

    @BindView(R.id.tv_product_total_money)
    TextView tv_product_total_money;
    @BindView(R.id.tv_product_actually_paid)
    TextView tv_product_actually_paid;

    /**
     * Product being ordered, read from the intent in processLogic; initView reads it directly, so
     * the caller must supply it.
     */
    ProductDetailBean productBean;

    /**
     * AddressBean items from the last address request; only the first one is used to prefill the
     * address card.
     */
    List addressList;
    /**
     * Id of the chosen delivery address, sent as address_id. It is set by addressInfo or
     * onActivityResult, and while it is blank the order button opens the address editor instead of
     * ordering.
     */
    String id;

    MyHandler myHandler;
    /**
     * Created with the activity so that onDestroy unregisters the same instance that processLogic
     * registered.
     */
    WXPayResultBroadCast wxPayResultBroadCast = new WXPayResultBroadCast();

    /**
     * Stays 0 until a radio button in the pay popup is checked. The pay button needs it above 0,
     * and it keeps its value across popups.
     */
    int classtype;//支付方式：1、微信；2、支付宝
    /**
     * PayOrTXBean items from the last channel request.
     */
    List payChannelList;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_order);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        iv_address.setOnClickListener(this);
        tv_address_no.setOnClickListener(this);
        tv_make_order.setOnClickListener(this);

    }

    @Override
    protected void processLogic() {
        productBean = (ProductDetailBean) getIntent().getSerializableExtra("productBean");

        myHandler = new MyHandler();
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app, for the
        // "wxPaySuccess" action.
        registerReceiver(wxPayResultBroadCast, new android.content.IntentFilter("wxPaySuccess"), Context.RECEIVER_NOT_EXPORTED);

        initView();
        // Product views are filled from local data first, then the address list is fetched
        // asynchronously.
        addressInfo();
    }

    @Override
    protected void onDestroy() {
        // Must stay paired with the registerReceiver call in processLogic.
        unregisterReceiver(wxPayResultBroadCast);
        super.onDestroy();
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black);
        topbar_tv_title.setText("提交订单");

        Glide.with(mContext).load(productBean.bigimgpath)
                .placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default)
                .bitmapTransform(new GlideRoundTransform(mContext))
                .into(iv_product_img);
        tv_product_name.setText(productBean.productname);

        // Joins each attribute name directly to its value, followed by a space, so name "Color"
        // with value "Red" becomes "ColorRed ". With no attributes the view keeps its layout text.
        if(productBean.attrList.size() > 0){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < productBean.attrList.size(); i++) {
                AttrBean attrBean = productBean.attrList.get(i);
                sb.append(attrBean.name + attrBean.at_value + " ");
            }
            tv_product_attr.setText(sb.toString());
        }

        // Total and amount paid both show the unit price, since makeOrder always sends quantity 1.
        tv_product_total_money.setText("￥" + productBean.unitprice);
        tv_product_actually_paid.setText("￥" + productBean.unitprice);

    }

    private void addressInfo(){
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Hawk.get("uid"));
        // Asks for page 1 with up to 100 rows; any further addresses are not fetched.
        params.put("page", 1);
        params.put("rows", 100);
        params.put("method", "ExeGetMallddressList");

        RequestParams params2 = StringUtil.convertParams2(params, mContext);
        RestClient.post(UrlUtils.addressInfo(), params2, mContext, new LoadingResponseHandler(mContext, true, null, "addressInfo") {
            @Override
            protected void success(String response) {
                addressList = JSONObject.parseArray(StringUtil.convertResultData(response, "addressInfo"), AddressBean.class);
                // With no addresses, the prompt that opens the address editor is shown and the
                // card is hidden; id keeps its previous value, null at first.
                if(addressList == null || addressList.size() == 0){
                    tv_address_no.setVisibility(View.VISIBLE);
                    rlt_address.setVisibility(View.GONE);
                }else{
                    tv_address_no.setVisibility(View.GONE);
                    rlt_address.setVisibility(View.VISIBLE);

                    // The first returned address becomes the default delivery address.
                    AddressBean addressBean = (AddressBean) addressList.get(0);
                    id = addressBean.id;

                    tv_name.setText(addressBean.receivername);
                    tv_phone.setText(addressBean.phone);
                    // Parts are concatenated without separators.
                    tv_address.setText(addressBean.province + addressBean.city + addressBean.area + addressBean.address);
                }
            }
        });

    }

    /**
     * Posts the order with the chosen address, remark and classtype, then starts payment from the
     * reply. The popup is dismissed only after a successful response.
     */
    private void makeOrder(CustomPopupWindow popupWindow){
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Hawk.get("uid"));
        params.put("product_id", productBean.productid);
        params.put("remark", et_remark.getText().toString().trim());
        params.put("address_id", id);
        // Quantity is always one.
        params.put("pnumber", "1");
        params.put("classtype", classtype);//支付方式：1、微信；2、支付宝
        params.put("method", "ExeUnpayOrders");

        RequestParams params2 = StringUtil.convertParams2(params, mContext);
        RestClient.post(UrlUtils.makeOrder(), params2, this, new LoadingResponseHandler(this, true, null, "makeOrder") {
            @Override
            protected void success(String response) {
                popupWindow.dismiss();

                StringUtil.convertResultData(response, "makeOrder");

                // classtype 3 returns result 1 and closes the screen without starting a payment.
                if(classtype == 3){
                    setResult(1);
                    finish();
                }else if(classtype == 1){//微信
                    PayOrTXBean payMessage = JSONObject.parseObject(StringUtil.convertResultData(response, "makeOrder"), PayOrTXBean.class);
                    // A "web" reply opens payMessage.data as a URL through an ACTION_VIEW intent;
                    // no outcome comes back to this screen on that path.
                    if("web".equals(payMessage.type)){
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(payMessage.data);
                        intent.setData(content_url);
                        startActivity(intent);
                    }else if("wxpay".equals(payMessage.type)){
                        try {
                            org.json.JSONObject jsonObj = new org.json.JSONObject(payMessage.data);
                            WXPayCommon.getInstance(mContext).startPay(jsonObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else if(classtype == 2){//支付宝
                    PayOrTXBean payMessage = JSONObject.parseObject(StringUtil.convertResultData(response, "makeOrder"), PayOrTXBean.class);
                    if("web".equals(payMessage.type)){
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(payMessage.data);
                        intent.setData(content_url);
                        startActivity(intent);
                    }else {
                        // Any non-web reply for classtype 2 goes to AliPayCommon together with
                        // myHandler.
                        new AliPayCommon(myHandler, mContext, payMessage.data).pay();
                    }
                }
            }
        });
    }

    /**
     * Loads the payment channels with state 2 and opens the pay popup with them, so each tap of
     * the order button makes a new request and a new popup.
     */
    private void payOrTixianInfo(){
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Hawk.get("uid"));
        params.put("state", 2);
        params.put("method", "ExeGetChannelRmbType");

        RequestParams params2 = StringUtil.convertParams2(params, mContext);
        RestClient.post(UrlUtils.payOrTixianInfo(), params2, mContext, new LoadingResponseHandler(mContext, true, null, "payOrTixianInfo") {
            @Override
            protected void success(String response) {
                payChannelList = JSONObject.parseArray(StringUtil.convertResultData(response, "payOrTixianInfo"), PayOrTXBean.class);

                showOrderPayPopWindow(payChannelList);
            }
        });
    }

    /**
     * Builds a focusable bottom popup that closes on an outside tap, shows only the channels in
     * list, and orders through makeOrder.
     */
    private void showOrderPayPopWindow(List list){
        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.layout_order_pay_popwindow_show)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.PopupBottomAnimation)
                .builder().showAtLocation(R.layout.activity_product_detail, Gravity.BOTTOM, 0, 0);

        ImageView iv_close = (ImageView) popupWindow.getItemView(R.id.iv_close);
        iv_close.setOnClickListener((View view)->{
            popupWindow.dismiss();
        });

        TextView tv_pay_money = (TextView) popupWindow.getItemView(R.id.tv_pay_money);
        // Amount to pay is the unit price, matching the fixed quantity of one.
        tv_pay_money.setText("￥" + productBean.unitprice);

        RelativeLayout rlt_alipay = (RelativeLayout) popupWindow.getItemView(R.id.rlt_alipay);
        RelativeLayout rlt_wxpay = (RelativeLayout) popupWindow.getItemView(R.id.rlt_wxpay);

        XRadioGroup llt_pay_channel = (XRadioGroup) popupWindow.getItemView(R.id.llt_pay_channel);
        // Maps the checked radio button to classtype: rb_alipay to 2, rb_wx to 1. Other ids leave
        // it unchanged.
        llt_pay_channel.setOnCheckedChangeListener((group, checkedId)->{
            switch (checkedId) {
                case R.id.rb_alipay:
                    classtype = 2;
                    break;
                case R.id.rb_wx:
                    classtype = 1;
                    break;
            }
        });

        // A channel row is made visible only when the list holds an entry with that classtype;
        // other classtypes are ignored.
        for (int i = 0; i < list.size(); i++) {
            PayOrTXBean payOrTXBean = (PayOrTXBean) list.get(i);
            switch (payOrTXBean.classtype){
                case 1://微信
                    rlt_wxpay.setVisibility(View.VISIBLE);
                    break;
                case 2://支付宝
                    rlt_alipay.setVisibility(View.VISIBLE);
                    break;
            }
        }

        TextView tv_pay = (TextView) popupWindow.getItemView(R.id.tv_pay);
        tv_pay.setOnClickListener((View view)->{
            // Orders only when at least one channel came back and a method is chosen; otherwise
            // the tap does nothing.
            if(list.size() > 0 && classtype > 0){
                makeOrder(popupWindow);
            }
        });
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void onClickEvent(View v) {

        switch (v.getId()) {
            // Request code 2 picks an existing address (flag 1) and is answered with result 2 and
            // an "addressBean" extra.
            case R.id.iv_address:
                Intent intentAddr = new Intent(mContext, AddressActivity.class);
                intentAddr.putExtra("flag", 1);
                startActivityForResult(intentAddr, 2);
                break;
            // Request code 1 creates a new address (flag 0) and is answered with result 1 and
            // separate string extras.
            case R.id.tv_address_no:
                Intent intent = new Intent(mContext, AddressEditActivity.class);
                intent.putExtra("flag", 0);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_make_order:
                // Without an address id, a toast is shown and the address editor opens instead of
                // the payment flow.
                if(StringUtil.isBlank(id)){
                    ToastUtils.showToast(mContext, "您还没有收货地址，请填写收货地址");
                    Intent intentAdd = new Intent(mContext, AddressEditActivity.class);
                    intentAdd.putExtra("flag", 0);
                    startActivityForResult(intentAdd, 1);
                }else{
                    payOrTixianInfo();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code is accepted only with its matching result code, so a cancel or any
        // other result leaves the address unchanged.
        if(requestCode == 1 && resultCode == 1){
            // The empty prompt is swapped for the card, since this may be the first address.
            tv_address_no.setVisibility(View.GONE);
            rlt_address.setVisibility(View.VISIBLE);

            id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            String address = data.getStringExtra("province") + data.getStringExtra("city") + data.getStringExtra("area") + data.getStringExtra("address");

            tv_name.setText(name);
            tv_phone.setText(phone);
            tv_address.setText(address);
        }else if(requestCode == 2 && resultCode == 2){
            AddressBean addressBean = (AddressBean)data.getSerializableExtra("addressBean");
            id = addressBean.id;

            tv_name.setText(addressBean.receivername);
            tv_phone.setText(addressBean.phone);
            tv_address.setText(addressBean.province + addressBean.city + addressBean.area + addressBean.address);
        }

    }

    /**
     * Reads the pay outcome from the errCode and payMessage extras of the "wxPaySuccess"
     * broadcast.
     */
    class WXPayResultBroadCast extends BroadcastReceiver{
        public WXPayResultBroadCast(){
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing errCode defaults to -1 and is reported as a failure.
            int code = intent.getIntExtra("errCode",-1);
            String message = intent.getStringExtra("payMessage");
            Log.d("wxPaySuccess",message);
            switch (code) {
                case -1://支付失败
                    ToastUtils.showToast(mContext, "支付失败");
                    break;
                case -2://用户取消
                    ToastUtils.showToast(mContext, "支付取消");
                    break;
                case 0://成功
                    // Success returns result 2 to the caller and closes the screen. Codes other
                    // than -2, -1 and 0 are ignored.
                    mContext.setResult(2);
                    finish();
                    break;
            }
        }
    }

    /**
     * Created in processLogic, so it handles messages on the thread that created it.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Only what 200 is handled. obj must be a String with at least two parts separated
                // by ';'.
                case 200:
                    String resultInfo = (String) msg.obj;
                    String resultStatus = resultInfo.split(";")[0];
                    String memo = resultInfo.split(";")[1];
                    // Drops the first six characters and the last character of the second part, so
                    // a 10-character part yields its characters 6 to 8.
                    String str = memo.substring(6, memo.length()-1);
                    // A status containing "9000" counts as success and sets result 2; otherwise
                    // the trimmed text is shown. The screen closes in both cases.
                    if(resultStatus.contains("9000")){//支付成功
                        setResult(2);
                    }else {
                        ToastUtils.showToast(mContext, str);
                    }
                    finish();
                    break;
            }
        }
    }


}
