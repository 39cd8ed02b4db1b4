/*
 * Shows a grid of products that can be exchanged against a balance, with a balance header, three
 * sort headers and a popup for exchanging one product to a delivery address. When the fragment is
 * shown again, onHiddenChanged shows the balance cached in Hawk and requests the product list and
 * the address list. Sort taps change recommand_status and sprint, reload page 1 and restyle the
 * headers through changeStyle. A grid tap opens the popup, whose exchange request reloads the
 * balance and the list on success. page, mList, sprint, popupWindow and addressBean_default are
 * shared by these requests and callbacks.
 */
package com.wellatro.molimh.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.activity.AddressActivity;
import com.wellatro.molimh.activity.ExchangeRecordActivity;
import com.wellatro.molimh.activity.WebViewActivity;
import com.wellatro.molimh.adapter.ExchangeAdapter;
import com.wellatro.molimh.bean.AddressBean;
import com.wellatro.molimh.bean.ProductBean;
import com.wellatro.molimh.bean.ZichanBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.CustomPopupWindow;
import com.wellatro.molimh.view.GridViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the help, record and three sort headers; onClick tells them
 * apart by view id.
 */
public class FragmentExchange extends Fragment implements View.OnClickListener {
    /**
     * Drives pull-to-refresh and load-more, and is also handed to the response handlers of the
     * list and exchange requests.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_stone_blue_num)
    TextView tv_stone_blue_num;//石墨蓝数量
    @BindView(R.id.tv_stone_blue_record)
    TextView tv_stone_blue_record;//兑换记录
    @BindView(R.id.tv_stone_blue_help)
    TextView tv_stone_blue_help;//石墨蓝帮助
    @BindView(R.id.gridview)
    GridViewInScrollView gridview;
    /**
     * Null until a list response first has items; the later-page branch checks for null and builds
     * it then.
     */
    ExchangeAdapter exchangeAdapter;
    @BindView(R.id.tv_no)
    TextView tv_no;
    /**
     * One-based page index sent with each list request. Refresh, sort taps and a successful
     * exchange reset it to 1, and load-more raises it before requesting.
     */
    int page = 1;
    /**
     * Same list object the adapter reads, so a grid position indexes straight into it.
     */
    List mList = new ArrayList();
    /**
     * Page size sent as rows, 12 items per request.
     */
    int rows = 12;
    @BindView(R.id.tv_tuijian_sort)
    TextView tv_tuijian_sort;//综合排序
    @BindView(R.id.tv_exchange_sort)
    TextView tv_exchange_sort;//兑换排序
    @BindView(R.id.tv_stone_blue_sort)
    TextView tv_stone_blue_sort;//石墨蓝排序
    /**
     * Neutral, up and down sort icons; initView gives them bounds before changeStyle uses them.
     */
    Drawable drawable_sort;
    Drawable drawable_sort_up;
    Drawable drawable_sort_down;
    /**
     * Handed to each new ExchangeAdapter.
     */
    int mScreenWidth;//屏幕的宽度
    /**
     * Only the comprehensive header sets this to 1; both sort headers set it back to 0.
     */
    int recommand_status = 0;//0不推荐  1推荐
    int sprint = 0;//0无排序  1石墨蓝升序  2石墨蓝降序  3兑换升序  4兑换降序
    /**
     * Currently open exchange popup; set to null after a successful exchange, and onActivityResult
     * only acts while it is non-null.
     */
    CustomPopupWindow popupWindow;
    /**
     * Taken as the first item of the address list response; stays null until that request returns
     * a non-empty list.
     */
    AddressBean addressBean_default;//默认收货地址
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_exchange, null);
        // Binding must run before setListener, which calls methods on the bound views.
        ButterKnife.bind(this, view);
        setListener();
        // Prepares the sort icons that changeStyle later sets on the headers.
        initView();
        return view;
    }

    /**
     * Nothing in onCreateView requests data; the balance, list and address are loaded here each
     * time the fragment goes from hidden to shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Reads the balance that userZichan cached; if none is cached the header keeps its
            // current text.
            ZichanBean zichanBean = Hawk.get("zichan");
            if (zichanBean != null) {
                tv_stone_blue_num.setText(zichanBean.balance_hit_integral);
            }
            // Requests the list at the current page value, which a reset elsewhere may already
            // have set to 1.
            productListInfo();
            addressInfo();
        }
    }

    //默认收货地址
    private void addressInfo(){
        // Asks for up to 100 addresses on page 1 for the stored uid; only the first one is kept as
        // the default.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("page", 1);
        map.put("rows", 100);
        map.put("method", "ExeGetMallddressList");
        RequestParams params = StringUtil.convertParams2(map, getActivity());
        RestClient.post(UrlUtils.addressInfo(), params, getActivity(), new LoadingResponseHandler(getActivity(),true,null,"addressInfo") {
            @Override
            protected void success(String result) {
                List<AddressBean> addressBeans = JSONObject.parseArray(StringUtil.convertResultData(result), AddressBean.class);
                // A null or empty result leaves any earlier default in place.
                if (addressBeans != null && addressBeans.size()>0){
                    addressBean_default = addressBeans.get(0);
                }
            }
        });
    }

    /**
     * setCompoundDrawables needs drawables with bounds already set, so each sort icon gets bounds
     * equal to its minimum width and height.
     */
    private void initView() {
        mScreenWidth = StringUtil.getScreenWidthOrHeight(getActivity()).widthPixels;
        drawable_sort = getResources().getDrawable(R.mipmap.ic_sort);
        drawable_sort_up = getResources().getDrawable(R.mipmap.ic_sort_up);
        drawable_sort_down = getResources().getDrawable(R.mipmap.ic_sort_down);
        drawable_sort.setBounds(0, 0, drawable_sort.getMinimumWidth(), drawable_sort.getMinimumHeight());
        drawable_sort_up.setBounds(0, 0, drawable_sort_up.getMinimumWidth(), drawable_sort_up.getMinimumHeight());
        drawable_sort_down.setBounds(0, 0, drawable_sort_down.getMinimumWidth(), drawable_sort_down.getMinimumHeight());
    }

    private void setListener() {
        tv_stone_blue_help.setOnClickListener(this);
        tv_stone_blue_record.setOnClickListener(this);
        tv_tuijian_sort.setOnClickListener(this);
        tv_exchange_sort.setOnClickListener(this);
        tv_stone_blue_sort.setOnClickListener(this);
        // Resetting page to 1 makes the success handler clear mList instead of appending.
        // finishRefresh(1000) closes the header after 1000 ms, whether or not the request has
        // returned.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            productListInfo();
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // page rises before the request, so after page 1 loaded 12 items, load-more asks for
            // page 2 and its items are appended.
            page++;
            productListInfo();
            refreshLayout.finishLoadmore(1000);
        });
        gridview.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter was built over mList itself, so the clicked position maps directly to
            // the product.
            ProductBean productBean = (ProductBean) mList.get(position);
            showExchangePopWindos(productBean);
        });
    }

    /**
     * Builds a bottom popup for one product, filled with the default address. The chosen address
     * id is kept as the tag of tv_address, and the exchange button reads that tag to decide
     * whether an address exists.
     */
    private void showExchangePopWindos(ProductBean productBean) {
        popupWindow = new CustomPopupWindow
                    .Builder()
                    .setContext(getActivity())
                    //设置弹出窗口的布局
                    .setContentView(R.layout.layout_exchange_popwindow_show)
                    //设置弹出窗口的宽高
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    //设置是否获取焦点
                    .setFouse(true)
                    //设置弹出窗口是否可以点击窗口外边cancel
                    .setOutSideCancel(true)
                    //设置弹出窗口动画
                    .setAnimationStyle(R.style.PopupBottomAnimation)
                    .builder()
                    //设置弹出窗口的位置
                    .showAtLocation(R.layout.activity_product_detail, Gravity.BOTTOM, 0, 0);
        //设置item里的控件的点击事件
        popupWindow.getItemView(R.id.iv_close).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        TextView tv_product_name = (TextView) popupWindow.getItemView(R.id.tv_product_name);//商品名称
        ImageView iv_product_img = (ImageView) popupWindow.getItemView(R.id.iv_product_img);//商品图片
        TextView tv_product_price = (TextView) popupWindow.getItemView(R.id.tv_product_price);//商品价格
        TextView tv_has_exchange_num = (TextView) popupWindow.getItemView(R.id.tv_has_exchange_num);//已兑换 0份
        TextView tv_exchange = (TextView) popupWindow.getItemView(R.id.tv_exchange);//立即兑换
        TextView tv_address = (TextView) popupWindow.getItemView(R.id.tv_address);//收货地址
        TextView tv_change_address = (TextView) popupWindow.getItemView(R.id.tv_change_address);//修改地址
        tv_product_name.setText(productBean.productname);
        Glide.with(getActivity()).load(productBean.bigimgpath).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(iv_product_img);
        tv_product_price.setText(productBean.groupwork_price);
        tv_has_exchange_num.setText("已兑换" + productBean.groupworknum + "份");
        // The tag is set only when a default address exists; otherwise it stays null until
        // onActivityResult fills it.
        if (addressBean_default != null){
            tv_address.setTag(addressBean_default.id);
            tv_address.setText(addressBean_default.receivername + "  " + addressBean_default.phone + "  " + addressBean_default.province + addressBean_default.city + addressBean_default.area + addressBean_default.address);
        } else {
            tv_address.setText("暂无收货地址，请添加地址");
        }
        //立即兑换
        tv_exchange.setOnClickListener(view -> {
            // Without an address, the picker is opened with flag 1 and request code 2; once it
            // returns a choice, the next tap here sends the exchange.
            if (tv_address.getTag() == null){
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                intent.putExtra("flag",1);
                startActivityForResult(intent,2);
            } else {
                String addressid = (String) tv_address.getTag();
                exchange(productBean.productid, addressid);
            }
        });
        //修改地址
        tv_change_address.setOnClickListener(view -> {
            // Uses the same request code 2 as the exchange button, so both paths share the
            // handling in onActivityResult.
            Intent intent = new Intent(getActivity(), AddressActivity.class);
            intent.putExtra("flag",1);
            startActivityForResult(intent,2);
        });
    }

    //兑换商品
    private void exchange(String productid,String addressid){
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("product_id", productid);//商品id
        map.put("remark", "0");
        map.put("address_id", addressid);//收货地址id
        map.put("method", "ExeWriteBoxMjPay");
        RequestParams params = StringUtil.convertParams2(map, getActivity());
        RestClient.post(UrlUtils.exchange(), params, getActivity(), new LoadingResponseHandler(getActivity(),true,refreshLayout,"exchange") {
            @Override
            protected void success(String result) {
                // Dismisses and clears the popup so onActivityResult ignores later address picks
                // for this product.
                if (popupWindow != null){
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                ToastUtils.showToast(FragmentExchange.this.getActivity(),"商品兑换成功");
                // The balance and list are reloaded from page 1 because the exchange changes them.
                userZichan();
                page = 1;
                productListInfo();
            }
        });
    }

    //个人石墨蓝信息
    private void userZichan() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("method", "ExeGetRmbAssets");
        RequestParams params = StringUtil.convertParams2(map, getActivity());
        RestClient.post(UrlUtils.userZichan(), params, getActivity(), new LoadingResponseHandler(getActivity(),true,null,"userZichan") {
            @Override
            protected void success(String result) {
                ZichanBean zichanBean = JSONObject.parseObject(StringUtil.convertResultData(result,"userZichan"), ZichanBean.class);
                Hawk.put("zichan",zichanBean);
                tv_stone_blue_num.setText(zichanBean.balance_hit_integral);
            }
        });
    }

    /**
     * Only request code 2 with result code 2, while a popup is open, is handled. It overwrites the
     * tag and text of the popup address, so the next exchange uses the picked address.
     * addressBean_default is not changed, so a new popup shows the default again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2 && popupWindow != null){
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            TextView tv_address = (TextView) popupWindow.getItemView(R.id.tv_address);//收货地址
            tv_address.setTag(addressBean.id);
            tv_address.setText(addressBean.receivername + "  " + addressBean.phone + "  " + addressBean.province + addressBean.city + addressBean.area + addressBean.address);
        }
    }

    //商品列表
    /*
    * 1、综合：推荐商品
    * 2、兑换：按兑换数排序
    * 3、石墨蓝：按石墨蓝数排序
    * */
    private void productListInfo() {
        // Sends page, rows, recommand_status and sprint (under the key "sqrint") along with fixed
        // values for the other fields. The success handler decides by page whether to replace or
        // append.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("page", page);
        map.put("rows", rows);
        map.put("oneid", 0);
        map.put("productname", "0");
        map.put("recommand_status", recommand_status);//1推荐 0不推荐
        map.put("groupwork", "1");
        map.put("sqrint", sprint);//0无排序  1石墨蓝升序  2石墨蓝降序  3兑换升序  4兑换降序
        map.put("method", "ExeGetmaliProductList");
        RequestParams params = StringUtil.convertParams2(map, getActivity());
        RestClient.post(UrlUtils.productListInfo(), params, getActivity(), new LoadingResponseHandler(getActivity(), true, refreshLayout, "productListInfo") {
            @Override
            protected void success(String result) {
                List<ProductBean> list = JSONObject.parseArray(StringUtil.convertResultData(result,"productListInfo"), ProductBean.class);
                // Page 1 rebuilds the adapter with the current screen width. Later pages notify
                // it, or build it when page 1 had none.
                if (page == 1) {
                    // Page 1 clears the list even when the result is empty, which hides the grid
                    // and shows tv_no.
                    mList.clear();
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        exchangeAdapter = new ExchangeAdapter(FragmentExchange.this.getActivity(),mList,mScreenWidth);
                        gridview.setAdapter(exchangeAdapter);
                        gridview.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                    } else {
                        tv_no.setVisibility(View.VISIBLE);
                        gridview.setVisibility(View.GONE);
                    }
                } else {
                    // On a later page a null result is treated as the end of the data: a toast is
                    // shown and the loaded items stay. A non-null empty result appends nothing and
                    // still notifies the adapter.
                    if (list != null) {
                        mList.addAll(list);
                        gridview.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        if (exchangeAdapter == null) {
                            exchangeAdapter = new ExchangeAdapter(FragmentExchange.this.getActivity(),mList,mScreenWidth);
                            gridview.setAdapter(exchangeAdapter);
                        } else {
                            exchangeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        tv_no.setVisibility(View.GONE);
                        Toast.makeText(FragmentExchange.this.getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Help opens the help URL in WebViewActivity and record opens ExchangeRecordActivity. Each
        // sort header resets page to 1, sets recommand_status and sprint, reloads and restyles.
        switch (v.getId()){
            case R.id.tv_stone_blue_help://石墨蓝帮助
                Intent intent_stone = new Intent(getActivity(), WebViewActivity.class);
                intent_stone.putExtra("url",UrlUtils.StoneBlueHelp());
                startActivity(intent_stone);
                break;
            case R.id.tv_stone_blue_record://兑换记录
                Intent intent_record = new Intent(getActivity(), ExchangeRecordActivity.class);
                startActivity(intent_record);
                break;
            case R.id.tv_tuijian_sort://综合
                page = 1;
                recommand_status = 1;
                sprint = 0;
                productListInfo();
                // Restyling happens right after the request is sent, so the headers change before
                // the new list arrives.
                changeStyle(sprint);
                break;
            case R.id.tv_stone_blue_sort://石墨蓝排序
                page = 1;
                recommand_status = 0;
                // Repeated taps toggle between 1 and 2; coming from no sort or an exchange sort it
                // starts at 1. Example: 0 → 1 → 2 → 1.
                if (sprint == 0 || sprint == 3 || sprint == 4) {
                    sprint = 1;
                } else if (sprint == 1) {
                    sprint = 2;
                } else if (sprint == 2){
                    sprint = 1;
                }

                productListInfo();
                changeStyle(sprint);
                break;
            case R.id.tv_exchange_sort://兑换排序
                page = 1;
                recommand_status = 0;
                // Same toggle for the exchange header between 3 and 4, starting at 3 from 0, 1 or
                // 2. Example: 2 → 3 → 4 → 3.
                if (sprint == 0 || sprint == 1 || sprint == 2) {
                    sprint = 3;
                } else if (sprint == 3) {
                    sprint = 4;
                } else if (sprint == 4){
                    sprint = 3;
                }
                productListInfo();
                changeStyle(sprint);
                break;
        }
    }

    /**
     * Colors the active header blue_jihuo and the others black. The active sort header gets the up
     * icon for 1 and 3 and the down icon for 2 and 4, the other sort header gets the neutral icon,
     * and the comprehensive header's icon is never set. A value outside 0–4 changes nothing.
     */
    private void changeStyle(int sprint){
        switch (sprint){
            case 0:
                tv_tuijian_sort.setTextColor(getResources().getColor(R.color.blue_jihuo));

                tv_exchange_sort.setTextColor(getResources().getColor(R.color.black));
                tv_exchange_sort.setCompoundDrawables(null, null, drawable_sort, null);

                tv_stone_blue_sort.setTextColor(getResources().getColor(R.color.black));
                tv_stone_blue_sort.setCompoundDrawables(null, null, drawable_sort, null);
                break;
            case 1:
                tv_tuijian_sort.setTextColor(getResources().getColor(R.color.black));

                tv_stone_blue_sort.setTextColor(getResources().getColor(R.color.blue_jihuo));
                tv_stone_blue_sort.setCompoundDrawables(null, null, drawable_sort_up, null);

                tv_exchange_sort.setTextColor(getResources().getColor(R.color.black));
                tv_exchange_sort.setCompoundDrawables(null, null, drawable_sort, null);
                break;
            case 2:
                tv_tuijian_sort.setTextColor(getResources().getColor(R.color.black));

                tv_stone_blue_sort.setTextColor(getResources().getColor(R.color.blue_jihuo));
                tv_stone_blue_sort.setCompoundDrawables(null, null, drawable_sort_down, null);

                tv_exchange_sort.setTextColor(getResources().getColor(R.color.black));
                tv_exchange_sort.setCompoundDrawables(null, null, drawable_sort, null);
                break;
            case 3:
                tv_tuijian_sort.setTextColor(getResources().getColor(R.color.black));

                tv_stone_blue_sort.setTextColor(getResources().getColor(R.color.black));
                tv_stone_blue_sort.setCompoundDrawables(null, null, drawable_sort, null);

                tv_exchange_sort.setTextColor(getResources().getColor(R.color.blue_jihuo));
                tv_exchange_sort.setCompoundDrawables(null, null, drawable_sort_up, null);
                break;
            case 4:
                tv_tuijian_sort.setTextColor(getResources().getColor(R.color.black));

                tv_stone_blue_sort.setTextColor(getResources().getColor(R.color.black));
                tv_stone_blue_sort.setCompoundDrawables(null, null, drawable_sort, null);

                tv_exchange_sort.setTextColor(getResources().getColor(R.color.blue_jihuo));
                tv_exchange_sort.setCompoundDrawables(null, null, drawable_sort_down, null);
                break;
        }
    }
}
