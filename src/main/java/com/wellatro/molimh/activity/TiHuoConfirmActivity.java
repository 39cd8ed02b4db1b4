/*
 * Confirms a pickup of boxed goods. It lists the products from the TihuoConfirmBean passed in the
 * intent, loads the user's first saved delivery address, and on commit shows a summary dialog. If
 * the bean's payorderno is "0", the pickup is submitted directly. Otherwise the pay channels are
 * fetched, a bottom popup lets the user pick WeChat or Alipay, and the fare is paid. The chosen
 * address id and channel are kept in the fields id and classtype, which the later requests read.
 * Payment results come back through a broadcast receiver for WeChat and a Handler for Alipay; on
 * success both set result 3 and finish.
 */
package com.wellatro.molimh.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.wellatro.molimh.bean.TihuoBean;
import com.wellatro.molimh.bean.TihuoConfirmBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.DialogUtil;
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

//提货确认
public class TiHuoConfirmActivity extends BaseActivity {


    @BindView(R.id.llt_address)
    LinearLayout llt_address;
    @BindView(R.id.rlt_address)
    RelativeLayout rlt_address;
    @BindView(R.id.iv_address)
    ImageView iv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_no)
    TextView tv_address_no;
    @BindView(R.id.llt_products)
    LinearLayout llt_products;
    @BindView(R.id.tv_product_fare)
    TextView tv_product_fare;
    @BindView(R.id.tv_product_actually_paid)
    TextView tv_product_actually_paid;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Id of the delivery address to ship to. It stays empty until an address is loaded or returned
     * from an address screen, and commit checks it before anything else.
     */
    String id;
    /**
     * Raw list of AddressBean parsed from the address response; only its first entry is ever
     * shown.
     */
    List addressList;
    List payChannelList;
    /**
     * Products and fare for this pickup, read from the "tihuoConfirm" extra in processLogic.
     * Almost every other method reads it, so it must be set before initView runs.
     */
    TihuoConfirmBean tihuoConfirmBean;
    /**
     * Set to 0 each time the pay popup opens and changed by its radio group; the pay button
     * ignores taps while it is 0.
     */
    int classtype;//1.微信 2.支付宝
    /**
     * Receives the Alipay result passed to AliPayCommon; it is created in processLogic, before any
     * payment can start.
     */
    MyHandler myHandler;
    /**
     * Listens for the "wxPaySuccess" broadcast. It is registered in processLogic and unregistered
     * in onDestroy.
     */
    WXPayResultBroadCast wxPayResultBroadCast = new WXPayResultBroadCast();

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tihuo_confirm);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        iv_address.setOnClickListener(this);
        tv_address_no.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // The extra must be present, because initView reads its msg list straight away.
        tihuoConfirmBean = (TihuoConfirmBean) getIntent().getSerializableExtra("tihuoConfirm");
        myHandler = new MyHandler();
        // Registering as not exported means only broadcasts from this app reach the receiver.
        registerReceiver(wxPayResultBroadCast, new android.content.IntentFilter("wxPaySuccess"), Context.RECEIVER_NOT_EXPORTED);
        initView();
        addressInfo();
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in processLogic, so the receiver does not outlive the
        // activity.
        unregisterReceiver(wxPayResultBroadCast);
        super.onDestroy();
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("提货确认");
        // Each TihuoBean becomes one inflated row, appended to llt_products in list order.
        for (int i = 0; i < tihuoConfirmBean.msg.size(); i++) {
            TihuoBean tihuoBean = tihuoConfirmBean.msg.get(i);
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_tihuo_confirm, null);
            ImageView iv_product_img = (ImageView) itemView.findViewById(R.id.iv_product_img);
            TextView tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            TextView tv_product_state = (TextView) itemView.findViewById(R.id.tv_product_state);
            TextView tv_buy_num = (TextView) itemView.findViewById(R.id.tv_buy_num);
            TextView tv_product_attr = (TextView) itemView.findViewById(R.id.tv_product_attr);
            Glide.with(mContext).load(tihuoBean.bigimgpath).
                    placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).
                    bitmapTransform(new GlideRoundTransform(mContext)).into(iv_product_img);
            tv_product_name.setText(tihuoBean.boxname);
            // notsend == 1 means the item is in stock, shown in black. Any other value shows the
            // restocking label in red. The same test decides which items are counted in the dialog
            // and sent on commit.
            tv_product_state.setText(tihuoBean.notsend == 1 ? "有货" : "补货中");
            tv_product_state.setTextColor(getResources().getColor(tihuoBean.notsend == 1 ? R.color.black : R.color.redde));
            // Attributes are joined as name plus value, each followed by a space. For example,
            // name "Size" and value "L" give "SizeL ". With no attributes, the text view keeps its
            // layout default.
            if (tihuoBean.attrList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int k = 0; k < tihuoBean.attrList.size(); k++) {
                    AttrBean attrBean = tihuoBean.attrList.get(k);
                    stringBuilder.append(attrBean.name + attrBean.at_value + " ");
                }
                tv_product_attr.setText(stringBuilder.toString());
            }
            llt_products.addView(itemView);
        }
        // The fare line and the actually-paid line both show the same payrmb value.
        tv_product_fare.setText("￥" + tihuoConfirmBean.payrmb);
        tv_product_actually_paid.setText("￥" + tihuoConfirmBean.payrmb);
    }

    /**
     * Asks for up to 100 addresses on page 1 and uses only the first one as the delivery address.
     */
    private void addressInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("page",1);
        map.put("rows",100);
        map.put("method", "ExeGetMallddressList");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.addressInfo(), params, mContext, new LoadingResponseHandler(mContext, true, null, "addressInfo") {
            @Override
            protected void success(String content) {
                String result = StringUtil.convertResultData(content, "addressInfo");
                addressList = JSONObject.parseArray(result, AddressBean.class);
                // A null or empty list shows the "no address" prompt instead of the address card
                // and leaves id unset, so commit will send the user off to add an address.
                if (addressList == null||addressList.size()==0) {
                    tv_address_no.setVisibility(View.VISIBLE);
                    rlt_address.setVisibility(View.GONE);
                    return;
                }
                tv_address_no.setVisibility(View.GONE);
                rlt_address.setVisibility(View.VISIBLE);
                AddressBean addressBean = (AddressBean) addressList.get(0);
                // This id is what tihuoCommit and payFare later send as thid.
                id = addressBean.id;
                tv_name.setText(addressBean.receivername);
                tv_phone.setText(addressBean.phone);
                tv_address.setText(addressBean.province + addressBean.city + addressBean.area + addressBean.address);
            }
        });
    }

    /**
     * Posts the fare payment for payorderno with the chosen address and channel. The popup is
     * dismissed only once the request succeeds.
     */
    private void payFare(CustomPopupWindow customPopupWindow) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("orderno", tihuoConfirmBean.payorderno);
        map.put("note", "");//留言
        map.put("thid", id);//收货地址id
        map.put("classtype", classtype);//1.微信 2.支付宝
        map.put("method", "ExeWriteBoxPayRecoveryRmb");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.payFare(), params, this, new LoadingResponseHandler(this, true, null, "payFare") {
            @Override
            protected void success(String content) {
                customPopupWindow.dismiss();
                StringUtil.convertResultData(content, "payFare");
                // classtype 3 finishes with result 1 and no pay step. Values 1 and 2 parse a
                // PayOrTXBean whose type chooses between opening bean.data as a link and starting
                // an in-app payment.
                if (classtype == 3) {
                    TiHuoConfirmActivity.this.setResult(1);
                    TiHuoConfirmActivity.this.finish();
                } else if (classtype == 1) {
                    // For WeChat, type "web" opens bean.data in a viewer, type "wxpay" parses
                    // bean.data as a JSON object of pay parameters, and any other type does
                    // nothing.
                    PayOrTXBean bean = JSONObject.parseObject(StringUtil.convertResultData(content, "payFare"), PayOrTXBean.class);
                    if ("web".equals(bean.type)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(bean.data);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else if ("wxpay".equals(bean.type)) {
                        try {
                            WXPayCommon.getInstance(mContext).startPay(new org.json.JSONObject(bean.data));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (classtype == 2) {
                    PayOrTXBean bean = JSONObject.parseObject(StringUtil.convertResultData(content, "payFare"), PayOrTXBean.class);
                    if ("web".equals(bean.type)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(bean.data);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        // For Alipay, any type other than "web" hands bean.data to AliPayCommon,
                        // and its result comes back through myHandler.
                        AliPayCommon aliPayCommon = new AliPayCommon(myHandler, mContext, bean.data);
                        aliPayCommon.pay();
                    }
                }
            }
        });
    }

    /**
     * Fetches the pay channels with state 2, then opens the pay popup with them once they arrive.
     */
    private void payOrTixianInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("state", 2);
        map.put("method", "ExeGetChannelRmbType");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.payOrTixianInfo(), params, mContext, new LoadingResponseHandler(mContext, true, null, "payOrTixianInfo") {
            @Override
            protected void success(String content) {
                String result = StringUtil.convertResultData(content, "payOrTixianInfo");
                payChannelList = JSONObject.parseArray(result, PayOrTXBean.class);
                showOrderPayPopWindow(payChannelList);
            }
        });
    }

    /*
     * @desc显示下单支付方式popwindow
     * */
    private void showOrderPayPopWindow(List paychannelList) {
        // The popup is focusable and closes when the user taps outside it, which drops it without
        // paying.
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.layout_order_pay_popwindow_show)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setFouse(true)//获取焦点
                .setOutSideCancel(true)//点击外部消失
                .setAnimationStyle(R.style.PopupBottomAnimation)//动画
                .builder()
                .showAtLocation(R.layout.activity_product_detail, Gravity.BOTTOM, 0, 0);//设置view依赖弹出显示的位置
        ImageView iv_close = (ImageView) customPopupWindow.getItemView(R.id.iv_close);//关闭
        iv_close.setOnClickListener(view -> {
            customPopupWindow.dismiss();
        });

        TextView tv_pay_money = (TextView) customPopupWindow.getItemView(R.id.tv_pay_money);//要付款的金额
        tv_pay_money.setText("￥" + tihuoConfirmBean.payrmb);
        RelativeLayout rlt_alipay = (RelativeLayout) customPopupWindow.getItemView(R.id.rlt_alipay);
        RelativeLayout rlt_wxpay = (RelativeLayout) customPopupWindow.getItemView(R.id.rlt_wxpay);
        //支付方式
        XRadioGroup llt_pay_channel = (XRadioGroup) customPopupWindow.getItemView(R.id.llt_pay_channel);
        // Picking a channel sets classtype: 1 for WeChat, 2 for Alipay. A new popup has none checked.
        classtype = 0;
        // Checking any id other than the two pay buttons leaves classtype unchanged.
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
        // Only channels listed by the server are made visible: classtype 1 shows the WeChat row, 2
        // shows the Alipay row, and other values are ignored.
        for (int i = 0; i < paychannelList.size(); i++) {
            PayOrTXBean bean = (PayOrTXBean) paychannelList.get(i);
            switch (bean.classtype) {
                case 1:
                    rlt_wxpay.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    rlt_alipay.setVisibility(View.VISIBLE);
                    break;
            }
        }
        TextView tv_pay = (TextView) customPopupWindow.getItemView(R.id.tv_pay);//支付
        tv_pay.setOnClickListener(v -> {
            // Pay does nothing until a channel is checked and the channel list is non-empty. For
            // example, with no radio checked, classtype stays 0 and the tap is ignored.
            if (paychannelList.size() > 0 && classtype > 0) {
                payFare(customPopupWindow);
            }
        });
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            // Request code 2 picks an existing address in AddressActivity, and request code 1
            // creates one in AddressEditActivity. onActivityResult tells the two apart by these
            // codes.
            case R.id.iv_address: {
                Intent intent = new Intent(mContext, AddressActivity.class);
                intent.putExtra("flag", 1);
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.tv_address_no: {
                Intent intent = new Intent(mContext, AddressEditActivity.class);
                intent.putExtra("flag", 0);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.tv_commit:
                // Without an address id, the user is sent to create one instead of seeing the
                // confirm dialog.
                if (StringUtil.isBlank(id)) {
                    ToastUtils.showToast(mContext, "您还没有收货地址，请填写收货地址");
                    Intent intent1 = new Intent(mContext, AddressEditActivity.class);
                    intent1.putExtra("flag", 0);
                    startActivityForResult(intent1, 1);
                } else {
                    showTiHuoConfirmDialog();
                }
                break;
        }
    }

    private void showTiHuoConfirmDialog() {
        Dialog dialog = DialogUtil.initDialog(mContext, R.layout.dialog_tihuo_comfirm, true);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_left = (TextView) dialog.findViewById(R.id.tv_left);
        tv_left.setOnClickListener(v -> {
            dialog.dismiss();
        });
        TextView tv_right = (TextView) dialog.findViewById(R.id.tv_right);
        // Counts in-stock items (notsend == 1) and restocking ones. For example, three items with
        // notsend 1, 0, 1 give commitNum 2 and repairNum 1.
        int commitNum = 0;//可提货
        int repairNum =0;//补货中
        for (int i = 0; i < tihuoConfirmBean.msg.size(); i++) {
            TihuoBean tihuoBean = tihuoConfirmBean.msg.get(i);
            if (tihuoBean.notsend==1) {
                commitNum++;
            } else {
                repairNum++;
            }
        }
        tv_content.setText("本次共提货" + tihuoConfirmBean.msg.size() + "件商品,\n" + commitNum + "件商品可提货,1-7个工作日内完成发货;\n"
        + repairNum + "件商品缺货中,暂不支持提货,客服正在积极补货中。\n是否确定提取" + commitNum + "件商品,运费" + tihuoConfirmBean.payrmb + "元");
        // With nothing in stock, the confirm button is disabled and greyed out. Otherwise its
        // label reads pickup when payorderno is "0" and pay when it is anything else.
        if (commitNum==0) {
            tv_right.setText("提货");
            tv_right.setEnabled(false);
            tv_right.setBackgroundResource(R.drawable.bg_gary9b_50dp);
        }else {
            if ("0".equals(tihuoConfirmBean.payorderno)) {
                tv_right.setText("提货");
            }else {
                tv_right.setText("去支付");
            }
        }
        // The same payorderno test chooses between submitting the pickup directly and fetching pay
        // channels. The dialog closes in both cases before the request completes.
        tv_right.setOnClickListener(v -> {
            if ("0".equals(tihuoConfirmBean.payorderno)) {
                tihuoCommit();
            }else {
                payOrTixianInfo();
            }
            dialog.dismiss();
        });
    }

    private void tihuoCommit() {
        // Submits the in-stock order numbers with status 1, the pickup type and the address id.
        // Success returns result 3 to the caller.
        String orderno = checkedBeanOrderId(tihuoConfirmBean.msg);
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("orderno", orderno);
        map.put("status", 1);
        map.put("huistype", tihuoConfirmBean.huistype);
        map.put("thid", id);
        map.put("method", "ExeWriteBoxRecovery");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.recycleConfirm(), params, mContext, new LoadingResponseHandler(mContext, true, null, "tihuoCommit") {
            @Override
            protected void success(String content) {
                ToastUtils.showToast(mContext, "提货成功");
                TiHuoConfirmActivity.this.setResult(3);
                TiHuoConfirmActivity.this.finish();
            }
        });
    }

    /*
     * @desc用于提交时收集可提货商品的orderno
     * */
    private String checkedBeanOrderId(List msg) {
        // Appends the orderno of each in-stock item followed by a comma, so two items A and B give
        // "A,B,". With no in-stock items it returns an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (msg.size() > 0) {
            for (int i = 0; i < msg.size(); i++) {
                TihuoBean tihuoBean = (TihuoBean) msg.get(i);
                if (tihuoBean.notsend==1) {
                    stringBuilder.append(tihuoBean.orderno);
                    stringBuilder.append(",");
                }
            }
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 1 with result 1 brings back a newly created address as separate extras.
        // requestCode 2 with result 2 brings back a whole AddressBean. Any other pairing, such as
        // a cancelled screen, leaves the current address unchanged.
        if (requestCode == 1 && resultCode == 1) {
            // The new address replaces the "no address" prompt with the filled address card.
            tv_address_no.setVisibility(View.GONE);
            rlt_address.setVisibility(View.VISIBLE);
            id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            // The full address is province, city, area and street joined with no separators, the
            // same way addressInfo builds it.
            String address = data.getStringExtra("province") + data.getStringExtra("city") +
                    data.getStringExtra("area") + data.getStringExtra("address");
            tv_name.setText(name);
            tv_phone.setText(phone);
            tv_address.setText(address);
        } else if (requestCode == 2 && resultCode == 2) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            id = addressBean.id;
            tv_name.setText(addressBean.receivername);
            tv_phone.setText(addressBean.phone);
            tv_address.setText(addressBean.province + addressBean.city + addressBean.area + addressBean.address);
        }
    }

    class WXPayResultBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing errCode reads as -1 and so shows the failure toast. 0 sets result 3 and
            // finishes, -2 reports a cancel, and any other code does nothing.
            int errCode = intent.getIntExtra("errCode", -1);
            Log.d("wxPaySuccess", intent.getStringExtra("payMessage"));
            switch (errCode) {
                case 0:
                    mContext.setResult(3);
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

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 200 is handled. Its obj is a string of ';'-separated parts: the first
            // holds the status and the second holds the message.
            if (msg.what == 200) {
                String msgs = (String) msg.obj;
                final String[] msgArray = msgs.split(";");
                String result = msgArray[1];
                // Drops the first six characters and the last one of the second part. For example,
                // a part of 10 characters yields the characters at indexes 6 to 8.
                String msgResult = result.substring(6, result.length() - 1);
                String state = msgArray[0];
                // A status containing "9000" counts as success and sets result 3. Any other status
                // shows the extracted message, and the activity finishes either way.
                if (state.contains("9000")) {
                    setResult(3);
                } else {
                    ToastUtils.showToast(mContext, msgResult);
                }
                finish();
            }
        }
    }
}
