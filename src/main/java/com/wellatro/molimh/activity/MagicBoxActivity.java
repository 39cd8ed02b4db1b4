/*
 * Loads one magic box's details and shows its products in a pager whose selected page drives the
 * name, price and tier badge, alongside the green and blue balances and the prices for one and
 * five opens. A second request fills the winners list and the auto-scrolling ticker, which share
 * mRecordList. Opening runs in order: magicBoxPayInfo fetches the price with a default coupon and
 * opens the pay popup, the coupon screen may swap that coupon through onActivityResult, and toPay
 * posts the payment and then starts the open screen or the stone purchase screen, depending on the
 * answer code. Pull-to-refresh reloads the details and the winners.
 */
package com.wellatro.molimh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.adapter.AllProductAdapter;
import com.wellatro.molimh.adapter.ImageAdapter;
import com.wellatro.molimh.adapter.RewardBoxRecordAdapter;
import com.wellatro.molimh.bean.BoxPayBean;
import com.wellatro.molimh.bean.CouponBean;
import com.wellatro.molimh.bean.GreenStoneBuyBean;
import com.wellatro.molimh.bean.MagicBoxAllDetail;
import com.wellatro.molimh.bean.MagicBoxDetail;
import com.wellatro.molimh.bean.MagicBoxDetailChildBean;
import com.wellatro.molimh.bean.MagicBoxPayInfoBean;
import com.wellatro.molimh.bean.RewardUserBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.GlideCircleTransform;
import com.wellatro.molimh.utils.GlideRoundTransform;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.AutoPollRecyclerView;
import com.wellatro.molimh.view.CustomPopupWindow;
import com.wellatro.molimh.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * One magic box: its products, the balances, the box's winners, and opening it once or five times
 * with green stones. Extras: "boxid", and "boxfrmtype" (1 for the new-user boxes).
 */
public class MagicBoxActivity extends BaseActivity {

    /**
     * Passed to the detail and winner handlers; the pull gesture on it reloads both.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_product_shape)
    TextView tv_product_shape;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    /**
     * The winners ticker; its rows come from PollAdapter over mRecordList.
     */
    @BindView(R.id.recyclerview)
    AutoPollRecyclerView recyclerview;
    @BindView(R.id.tv_stone_green)
    TextView tv_stone_green;
    @BindView(R.id.tv_stone_blue)
    TextView tv_stone_blue;
    @BindView(R.id.tv_boxs)
    TextView tv_boxs;
    @BindView(R.id.llt_one_shot)
    LinearLayout llt_one_shot;
    @BindView(R.id.llt_five_shot)
    LinearLayout llt_five_shot;
    @BindView(R.id.tv_one_shot)
    TextView tv_one_shot;
    @BindView(R.id.tv_five_shot)
    TextView tv_five_shot;
    @BindView(R.id.tv_product_detail)
    TextView tv_product_detail;
    @BindView(R.id.tv_all_products)
    TextView tv_all_products;
    @BindView(R.id.lv_record)
    ListView lv_record;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.llt_magic_box)
    LinearLayout llt_magic_box;
    @BindView(R.id.iv_lucky)
    ImageView iv_lucky;
    /**
     * Shows the open count from the detail load.
     */
    @BindView(R.id.tv_qipao)
    TextView tv_qipao;

    /**
     * Read from the intent in processLogic and sent with every request in this class.
     */
    String boxid;
    /**
     * 0 when the extra is absent; sent with every request except the winners list, and passed on
     * to the product and coupon screens.
     */
    int boxfrmtype;
    /**
     * Pixel width of the screen, given to the all-products grid adapter.
     */
    int mScreenWidth;
    /**
     * Last detail loaded; null until the first load succeeds, which is why the product-detail
     * click checks it, while showProduct reads it directly because pager pages exist only after it
     * is set.
     */
    MagicBoxDetail magicBoxDetail;
    /**
     * The box's winners, shown both by the ticker and by lv_record.
     */
    List mRecordList = new ArrayList();
    /**
     * List adapter over mRecordList for lv_record.
     */
    RewardBoxRecordAdapter recordAdapter;
    PollAdapter pollAdapter;
    /**
     * 1 or 5 boxes in the open being paid; sent as paytype.
     */
    int paytype;
    /**
     * Answer of the latest pay-info request; onActivityResult recomputes the price from it, so it
     * must be the answer the open popup was built from.
     */
    MagicBoxPayInfoBean payInfoBean;
    /**
     * Coupon id sent with the payment: the default coupon's id at first, replaced when another
     * coupon comes back from the coupon screen.
     */
    String volumeid;
    /**
     * The pay popup built last; showPayMoney and the coupon result write into its views, so both
     * need it built first.
     */
    CustomPopupWindow payPopWindow;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_magic_box);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected TopView getTopViews() {
        // The base class's top bar views; processLogic gives them a dark back icon and a title
        // that the loaded box name later replaces.
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void setListener() {
        // A pull reloads the same two parts that processLogic loads first.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            magicBoxDetail();
            rewardUsers();
        });
        // Swiping the pager switches the product texts to the product on the selected page.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showProduct(position);
            }
        });
        // The activity itself is the click listener for these views; onClickEvent tells them apart
        // by id.
        tv_boxs.setOnClickListener(this);
        llt_one_shot.setOnClickListener(this);
        llt_five_shot.setOnClickListener(this);
        tv_product_detail.setOnClickListener(this);
        tv_all_products.setOnClickListener(this);
        iv_lucky.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // Both extras are read before the first requests below, which send them.
        boxid = getIntent().getStringExtra("boxid");
        boxfrmtype = getIntent().getIntExtra("boxfrmtype", 0);
        mScreenWidth = StringUtil.getScreenWidthOrHeight(mContext).widthPixels;
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("魔盒");

        recordAdapter = new RewardBoxRecordAdapter(mContext, mRecordList);
        lv_record.setAdapter(recordAdapter);
        // The ticker adapter reads the same mRecordList as recordAdapter, so one reload feeds
        // both.
        pollAdapter = new PollAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(pollAdapter);

        magicBoxDetail();
        rewardUsers();
    }

    @Override
    protected void onClickEvent(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_boxs://盒柜
                intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.llt_one_shot://一发入魂
                // Opening starts with pay info; the count 1 or 5 is kept in paytype for the popup,
                // the coupon screen and the payment.
                magicBoxPayInfo(1);
                break;
            case R.id.llt_five_shot://五连暴击
                magicBoxPayInfo(5);
                break;
            case R.id.tv_product_detail:
                // Skipped until a detail with at least one product has loaded; the current page
                // index picks the product, since pages follow boxlist order.
                if (magicBoxDetail != null && magicBoxDetail.boxlist.size() > 0) {
                    intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("productid", magicBoxDetail.boxlist.get(viewpager.getCurrentItem()).productid);
                    // magicBoxFlag 1 and boxfrmtype go to the product screen along with the
                    // product id.
                    intent.putExtra("magicBoxFlag", 1);
                    intent.putExtra("boxfrmtype", boxfrmtype);
                    startActivity(intent);
                }
                break;
            case R.id.tv_all_products:
                allProducts();
                break;
            case R.id.iv_lucky://好运规则
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", UrlUtils.magicBoxLucky());
                startActivity(intent);
                break;
        }
    }

    /**
     * Request 1 is the coupon choice (result 1 with "couponBean"). Back from opening or from buying
     * stones, the balances are loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Any other result from the coupon screen leaves the coupon and price unchanged.
            if (resultCode == 1) {
                CouponBean couponBean = (CouponBean) data.getSerializableExtra("couponBean");
                // Example: paymoney 90 with a default coupon worth 10, chosen coupon worth 5: 90 +
                // 10 - 5 = 95, shown as 95 stones.
                volumeid = couponBean.volumeid;
                // The amount came with the default coupon; swap its discount for the chosen one.
                showPayMoney(payInfoBean.paymoney + payInfoBean.ms_defaultvolumemoney - couponBean.ms_volumemoney);
                ((TextView) payPopWindow.getItemView(R.id.tv_coupon)).setText(couponBean.volumename + " -" + couponBean.ms_volumemoney + "魔石");
            }
        } else {
            // Covers request 2 from the open screen and 3 from stone buying; the detail reload
            // refreshes both balances, while the winners list is not reloaded here.
            magicBoxDetail();
        }
    }

    /**
     * Fetches the box detail and redraws the title, balances, prices, open count and product
     * pager; an answer that parses to null changes nothing.
     */
    private void magicBoxDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("boxid", boxid);
        map.put("boxfrmtype", boxfrmtype);
        map.put("method", "ExeGetBoxProductByID");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.magicBoxDetail(), params, mContext, new LoadingResponseHandler(mContext, true, refreshLayout, "magicBoxDetail") {
            @Override
            protected void success(String result) {
                // The detail is cut out of the raw answer by convertResultData under the same tag
                // the handler was given.
                MagicBoxDetail bean = JSONObject.parseObject(StringUtil.convertResultData(result, "magicBoxDetail"), MagicBoxDetail.class);
                if (bean != null) {
                    magicBoxDetail = bean;
                    topbar_tv_title.setText(bean.boxname);
                    tv_stone_green.setText(bean.balance_integral);
                    tv_stone_blue.setText(bean.balance_hit_integral);
                    tv_one_shot.setText(bean.unitprice + "魔石");
                    // The five-open price is shown as the server sends it in paymone, not worked
                    // out from unitprice.
                    tv_five_shot.setText(bean.paymone + "魔石");
                    tv_qipao.setText(bean.opennumber + "人已开盒");
                    // One page per product of the box; the texts follow the page shown.
                    ArrayList<ImageView> imageList = new ArrayList<>();
                    // Each product gets a new ImageView in boxlist order, so page i always shows
                    // boxlist item i.
                    for (int i = 0; i < bean.boxlist.size(); i++) {
                        ImageView image = new ImageView(mContext);
                        Glide.with(mContext).load(bean.boxlist.get(i).bigimgpath).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(image);
                        imageList.add(image);
                    }
                    // A new adapter replaces the old one on every load, so a refresh rebuilds
                    // every page.
                    viewpager.setAdapter(new ImageAdapter(mContext, imageList));
                    // With no products the pager is empty and the product texts keep whatever they
                    // showed before.
                    if (bean.boxlist.size() > 0) {
                        showProduct(0);
                    }
                }
            }
        });
    }

    /**
     * Fills name, price and tier badge from the product at position; the position comes from the
     * pager, whose pages are built from that same list.
     */
    private void showProduct(int position) {
        MagicBoxDetailChildBean bean = magicBoxDetail.boxlist.get(position);
        tv_product_name.setText(bean.productname);
        // Product price carries a yuan sign, unlike the stone prices in the header.
        tv_product_price.setText("￥" + bean.unitprice);
        // A boxtype outside 1 to 4 clears the badge.
        int resId = 0;
        String text = "";
        // Each of the four tier cases sets the badge image and its label together, so the two
        // always match.
        switch (bean.boxtype) {
            case 1://普通款
                resId = R.mipmap.ic_shape_pt;
                text = "普通款";
                break;
            case 2://隐藏款
                resId = R.mipmap.ic_shape_yincang;
                text = "隐藏款";
                break;
            case 3://稀有款
                resId = R.mipmap.ic_shape_xiyou;
                text = "稀有款";
                break;
            case 4://至尊款
                resId = R.mipmap.ic_shape_zhizun;
                text = "至尊款";
                break;
        }
        tv_product_shape.setBackgroundResource(resId);
        tv_product_shape.setText(text);
    }

    /**
     * The box's winners: lv_record lists them and the ticker scrolls through them.
     */
    private void rewardUsers() {
        // Asks for the first page of up to 50 winners of this box, with state 1.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("page", 1);
        map.put("rows", 50);
        map.put("boxid", boxid);
        map.put("state", 1);
        map.put("method", "ExeBoxNotice");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.rewardUsers(), params, mContext, new LoadingResponseHandler(mContext, false, refreshLayout, "rewardUsers") {
            @Override
            protected void success(String result) {
                List<RewardUserBean> list = JSONObject.parseArray(StringUtil.convertResultData(result, "rewardUsers"), RewardUserBean.class);
                // Cleared before adding, so a refresh replaces the list instead of appending; a
                // null parse leaves it empty.
                mRecordList.clear();
                if (list != null) {
                    mRecordList.addAll(list);
                }
                recordAdapter.notifyDataSetChanged();
                // Both adapters are told, because both read mRecordList.
                pollAdapter.notifyDataSetChanged();
                if (mRecordList.size() > 0) {
                    lv_record.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                    // The ticker runs only while there are winners; with none it is stopped and
                    // the empty text replaces the list.
                    recyclerview.start();
                } else {
                    lv_record.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                    recyclerview.stop();
                }
            }
        });
    }

    /**
     * Fetches the full product list with tier counts and opens the bottom popup; nothing opens
     * when the answer parses to null.
     */
    private void allProducts() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("boxid", boxid);
        map.put("boxfrmtype", boxfrmtype);
        map.put("method", "ExeGetBoxProductByIDList");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        // No refresh layout is passed, since this request is not tied to the pull gesture.
        RestClient.post(UrlUtils.allProducts(), params, mContext, new LoadingResponseHandler(mContext, true, null, "allProducts") {
            @Override
            protected void success(String result) {
                MagicBoxAllDetail bean = JSONObject.parseObject(StringUtil.convertResultData(result, "allProducts"), MagicBoxAllDetail.class);
                if (bean != null) {
                    showAllProductsPopWindow(bean);
                }
            }
        });
    }

    /**
     * Popup height is two thirds of the screen in integer pixels, e.g. 1600 * 2 / 3 = 1066.
     */
    private void showAllProductsPopWindow(MagicBoxAllDetail bean) {
        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.layout_all_product_popwindow_show)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(StringUtil.getScreenWidthOrHeight(mContext).heightPixels * 2 / 3)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.PopupBottomAnimation)
                .builder()
                .showAtLocation(R.layout.activity_magic_box, Gravity.BOTTOM, 0, 0);
        // Close button dismisses this popup only; a new one is built on each request.
        popupWindow.getItemView(R.id.iv_close).setOnClickListener(view -> popupWindow.dismiss());
        // Each tier: its count of styles and its tag.
        ((TextView) popupWindow.getItemView(R.id.tv_shape_num)).setText("共" + bean.boxnumber + "款 " + bean.boxtage
                + "\n普通款" + bean.boptcnumber + "款 " + bean.boptctage
                + "\n隐藏款" + bean.boxycnumber + "款 " + bean.boxyctage
                + "\n稀有款" + bean.boxxynumber + "款 " + bean.boxxytage
                + "\n至尊款" + bean.boxzunumber + "款 " + bean.boxzuntage);
        GridView gv_products = (GridView) popupWindow.getItemView(R.id.gv_products);
        // The grid adapter gets the screen width along with the products.
        gv_products.setAdapter(new AllProductAdapter(mContext, bean.boxlist, mScreenWidth));
    }

    /**
     * Pay info for opening 1 or 5 boxes, with the default coupon already applied.
     */
    private void magicBoxPayInfo(int paytype) {
        // Stored before the request so the popup title, coupon screen and toPay all use the same
        // count; a second tap before the answer arrives overwrites it.
        this.paytype = paytype;
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("boxid", boxid);
        map.put("paytype", paytype);
        map.put("boxfrmtype", boxfrmtype);
        map.put("method", "ExeGetBoxVolume");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.magicBoxPayInfo(), params, mContext, new LoadingResponseHandler(mContext, true, null, "magicBoxPayInfo") {
            @Override
            protected void success(String result) {
                // Replaced even when the answer parses to null; only a non-null answer opens the
                // popup.
                payInfoBean = JSONObject.parseObject(StringUtil.convertResultData(result, "magicBoxPayInfo"), MagicBoxPayInfoBean.class);
                if (payInfoBean != null) {
                    // Starting with the default coupon means paying without visiting the coupon
                    // screen uses it.
                    volumeid = payInfoBean.defaultvolumeid;
                    showPayPopWindow();
                }
            }
        });
    }

    private void showPayPopWindow() {
        // Built anew each time and kept in payPopWindow, replacing the earlier reference.
        payPopWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.layout_box_pay_popwindow_show)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.PopupBottomAnimation)
                .builder()
                .showAtLocation(R.layout.activity_magic_box, Gravity.BOTTOM, 0, 0);
        payPopWindow.getItemView(R.id.iv_close).setOnClickListener(view -> payPopWindow.dismiss());
        Glide.with(mContext).load(payInfoBean.bigimgpath).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default)
                .bitmapTransform(new GlideRoundTransform(mContext)).into((ImageView) payPopWindow.getItemView(R.id.iv_box_img));
        ((TextView) payPopWindow.getItemView(R.id.tv_box_name)).setText(payInfoBean.boxname + " ×" + paytype);
        // Shown as sent; only a coupon coming back changes it.
        showPayMoney(payInfoBean.paymoney);
        TextView tv_coupon = (TextView) payPopWindow.getItemView(R.id.tv_coupon);
        // A blank or "0" default id counts as no coupon; volumeid was already set to that same
        // value and is sent as it is.
        if (StringUtil.isBlank(payInfoBean.defaultvolumeid) || "0".equals(payInfoBean.defaultvolumeid)) {
            tv_coupon.setText("不使用优惠券");
        } else {
            tv_coupon.setText(payInfoBean.defaultvolumename + " -" + payInfoBean.ms_defaultvolumemoney + "魔石");
        }
        // Another coupon is picked on the coupon screen and comes back in onActivityResult.
        payPopWindow.getItemView(R.id.rlt_coupon).setOnClickListener(view -> {
            // The coupon screen gets the same box, count and source type as this purchase, and
            // request code 1 routes its choice to the coupon branch of onActivityResult.
            Intent intent = new Intent(mContext, CouponActivity.class);
            intent.putExtra("boxid", boxid);
            intent.putExtra("paytype", paytype);
            intent.putExtra("boxfrmtype", boxfrmtype);
            intent.putExtra("mine", 0);
            startActivityForResult(intent, 1);
        });
        payPopWindow.getItemView(R.id.tv_pay).setOnClickListener(view -> toPay());
    }

    /**
     * Math.round returns a long, so 94.5 shows as 95 and 94.4 as 94; this writes into
     * payPopWindow, which must exist.
     */
    private void showPayMoney(double paymoney) {
        ((TextView) payPopWindow.getItemView(R.id.tv_pay_money)).setText(Math.round(paymoney) + "魔石");
    }

    /**
     * Pays with green stones. The "toPay" tag hands every answer to success: 200 carries the
     * opened items, 402 the money order for the stones that are short; other codes go to fail.
     */
    private void toPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("boxid", boxid);
        map.put("paytype", paytype);
        map.put("boxfrmtype", boxfrmtype);
        map.put("volumeid", volumeid);
        map.put("method", "ExeWriteBoxPay");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.toPay(), params, mContext, new LoadingResponseHandler(mContext, true, null, "toPay") {
            @Override
            protected void success(String result) {
                // Dismissed before the code is read, so the popup closes on every answer handed
                // here, including the ones passed on to fail.
                payPopWindow.dismiss();
                // The code and msg come from the raw answer; the item data go through
                // convertResultData.
                JSONObject jsonObject = JSONObject.parseObject(result);
                String code = jsonObject.getString("code");
                Intent intent;
                if ("200".equals(code)) {//开盒
                    BoxPayBean boxPayBean = JSONObject.parseObject(StringUtil.convertResultData(result, "toPay"), BoxPayBean.class);
                    intent = new Intent(mContext, BoxOpenActivity.class);
                    intent.putExtra("boxPay", boxPayBean);
                    // Request 2: on return, onActivityResult reloads the detail.
                    startActivityForResult(intent, 2);
                } else if ("402".equals(code)) {//魔石不足
                    GreenStoneBuyBean greenStoneBuyBean = JSONObject.parseObject(StringUtil.convertResultData(result, "toPay"), GreenStoneBuyBean.class);
                    intent = new Intent(mContext, GreenStoneBuyActivity.class);
                    // The stone purchase screen gets type 1, the box image and the order for the
                    // missing stones.
                    intent.putExtra("type", 1);
                    intent.putExtra("boxImg", payInfoBean.bigimgpath);
                    intent.putExtra("greenStone", greenStoneBuyBean);
                    // Request 3 also reloads the detail, so bought stones show up in the balances.
                    startActivityForResult(intent, 3);
                } else {
                    fail(code, jsonObject.getString("msg"));
                }
            }
        });
    }

    /**
     * Ticker rows over the winners, repeated without end so the list can scroll on.
     */
    class PollAdapter extends RecyclerView.Adapter<PollAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_reward_bar, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // position % size maps the endless row index back into the list; with 3 winners, row 7
            // shows index 1. getItemCount gives 0 on an empty list, so this is never reached with
            // size 0.
            RewardUserBean bean = (RewardUserBean) mRecordList.get(position % mRecordList.size());
            Glide.with(mContext).load(bean.noticeheadimgur).placeholder(R.mipmap.icon_header_default).error(R.mipmap.icon_header_default).bitmapTransform(new GlideCircleTransform(mContext)).into(holder.iv_header);
            holder.tv_msg.setText(bean.noticeMsg);
            Glide.with(mContext).load(bean.noticebigimgpath).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).bitmapTransform(new GlideRoundTransform(mContext)).into(holder.iv_img);
        }

        @Override
        public int getItemCount() {
            // Zero rows when empty, otherwise Integer.MAX_VALUE so scrolling never reaches the
            // end.
            return mRecordList.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_header;
            TextView tv_msg;
            ImageView iv_img;

            ViewHolder(View view) {
                super(view);
                // The row's views are looked up once per holder and reused on every rebind.
                iv_header = (ImageView) view.findViewById(R.id.iv_header);
                tv_msg = (TextView) view.findViewById(R.id.tv_msg);
                iv_img = (ImageView) view.findViewById(R.id.iv_img);
            }
        }
    }
}
