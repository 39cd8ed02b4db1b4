/*
 * Shows the orders of one status as a paged list and, when a row is tapped, loads that order's
 * details into a dialog. onCreateView binds the views, installs the refresh, load-more and item
 * listeners, then reads the status from the arguments and requests page 1. Refresh and reFreshData
 * reset page to 1, load-more increments it, and each reply either replaces or extends mList, which
 * the adapter shares. The views must be bound and myOrdersStatusBean read before any request runs.
 */
package com.wellatro.molimh.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.wellatro.molimh.adapter.MyOrderRecordAdapter;
import com.wellatro.molimh.bean.MyOrderDetailBean;
import com.wellatro.molimh.bean.MyOrderRecordBean;
import com.wellatro.molimh.bean.MyOrdersStatusBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.DialogUtil;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单页面里的订单列表
 */

public class FragmentMyOrderRecord extends Fragment implements View.OnClickListener {

    /**
     * These three views are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.lv_record)
    ListView lv_record;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Supplies the status sent with every list request; set from the arguments in initView.
     */
    MyOrdersStatusBean myOrdersStatusBean;

    /**
     * Created when page 1 returns rows, or on a later page if page 1 had none; it wraps mList
     * itself, so changes to mList show after a notify.
     */
    MyOrderRecordAdapter adapter;
    /**
     * Raw list shared with the adapter; the item click casts each entry to MyOrderRecordBean.
     */
    List mList = new ArrayList();
    /**
     * The page number sent with the next list request, starting at 1; rows asks for 100 orders per
     * page.
     */
    int page = 1;
    int rows = 100;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_order_record, null);
        // Binding must come first because setListener and initView use the bound views.
        ButterKnife.bind(this, view);
        setListener();
        initView();
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // The arguments must hold a serializable MyOrdersStatusBean under this key; it is read
        // before myOrderRecord because the request uses its status.
        myOrdersStatusBean = (MyOrdersStatusBean) getArguments().getSerializable("myOrdersStatusBean");
        //请求订单信息接口
        myOrderRecord();
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Resetting to 1 makes the reply replace the list instead of appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新
            page = 1;
            myOrderRecord();
        });

        // The page is raised before the request, so the reply is handled as a later page; for
        // example page 2 with 100 rows appends after the first 100 orders.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            //加载更多
            page += 1;
            myOrderRecord();
        });

        // position indexes mList directly, which matches while the list view shows exactly the
        // mList entries in order.
        lv_record.setOnItemClickListener((parent, view, position, id) -> {
            //请求订单详情的信息接口
            MyOrderRecordBean item = (MyOrderRecordBean) mList.get(position);
            myOrderDetail(item.orderId);

        });
    }

    /**
     * Sends the stored uid, the order id and the detail method name; on success the parsed bean
     * goes straight to the dialog.
     */
    private void myOrderDetail(String orderId) {

        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("uid", Hawk.get("uid"));
        mapParams.put("orderid", orderId);
        mapParams.put("method", "ExeGetGoodsdetail");

        RequestParams requestParams = StringUtil.convertParams2(mapParams, getActivity());
        RestClient.post(UrlUtils.myOrderDetail(), requestParams, getActivity(), new LoadingResponseHandler(getActivity(), true, refreshLayout, "myOrderDetail") {
            @Override
            protected void success(String result) {
                // The raw reply and the same tag go through StringUtil.convertResultData before
                // JSON parsing into a single MyOrderDetailBean.
                String resultData = StringUtil.convertResultData(result, "myOrderDetail");
                MyOrderDetailBean data = JSONObject.parseObject(resultData, MyOrderDetailBean.class);
                showMyOrderDetailDialog(data);
            }
        });
    }

    /**
     * Builds the detail dialog from its layout and fills each view from the bean; the close icon
     * dismisses it.
     */
    private void showMyOrderDetailDialog(MyOrderDetailBean dataBean) {
        Dialog mDialog = DialogUtil.initDialog(getActivity(), R.layout.dialog_my_order_detail, true);

        ImageView ivClose = (ImageView) mDialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> mDialog.dismiss());

        ImageView ivProductImg = (ImageView) mDialog.findViewById(R.id.iv_product_img);
        Glide.with(getActivity()).load(dataBean.product_pic).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(ivProductImg);

        TextView tvProductName = (TextView) mDialog.findViewById(R.id.tv_product_name);
        tvProductName.setText(dataBean.Product_name);

        TextView tvProductPrice = (TextView) mDialog.findViewById(R.id.tv_product_price);
        tvProductPrice.setText(dataBean.order_Money);

        TextView tvProductNum = (TextView) mDialog.findViewById(R.id.tv_product_num);
        // Amount is wrapped in the count text, e.g. an order_Amount of 3 gives "共3件".
        tvProductNum.setText("共" + dataBean.order_Amount + "件");

        TextView tvOrderNo = (TextView) mDialog.findViewById(R.id.tv_order_no);
        tvOrderNo.setText("订单编号: " + dataBean.orderId);

        TextView tvOrderTimeTihuo = (TextView) mDialog.findViewById(R.id.tv_order_time_tihuo);
        tvOrderTimeTihuo.setText("提货时间: " + dataBean.create_time);

        TextView tvOrderTimePay = (TextView) mDialog.findViewById(R.id.tv_order_time_pay);
        tvOrderTimePay.setText("付款时间: " + dataBean.pay_time);

        TextView tvOrderTimePeisong = (TextView) mDialog.findViewById(R.id.tv_order_time_peisong);
        // The delivery line is hidden when there is no tracking number; otherwise it joins the
        // company and the number.
        if(StringUtil.isBlank(dataBean.delivery_sn)) {
            tvOrderTimePeisong.setVisibility(View.GONE);
        } else {
            tvOrderTimePeisong.setText("配送方式: " + dataBean.delivery_company + " 物流单号: " + dataBean.delivery_sn);
        }

        TextView tvOrderTimeAddressName = (TextView) mDialog.findViewById(R.id.tv_order_time_address_name);
        tvOrderTimeAddressName.setText("收货人姓名: " + dataBean.receivername);

        TextView tvOrderTimeAddressPhone = (TextView) mDialog.findViewById(R.id.tv_order_time_address_phone);
        tvOrderTimeAddressPhone.setText("收货人电话: " + dataBean.phone);

        TextView tvOrderTimeAddress = (TextView) mDialog.findViewById(R.id.tv_order_time_address);
        // Address parts are joined with no separator between province, city, area and street.
        tvOrderTimeAddress.setText("收货地址: " + dataBean.province + dataBean.city + dataBean.area + dataBean.address);
    }

    /**
     * 刷新列表数据
     */
    public void reFreshData() {
        //刷新
        page = 1;
        // Lets outside code reload from page 1, the same path as pull-to-refresh.
        myOrderRecord();
    }

    /**
     * 订单列表的接口
     */
    private void myOrderRecord() {
        // The answer is handled with the page it was asked for, even if a refresh reset the field.
        final int page = this.page;

        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("uid", Hawk.get("uid"));
        mapParams.put("page", page);
        mapParams.put("rows", rows);
        // The status from the arguments filters which orders the server returns.
        mapParams.put("status", myOrdersStatusBean.status);
        mapParams.put("method", "ExeGetGoodsList");

        RequestParams requestParams = StringUtil.convertParams2(mapParams, getActivity());
        RestClient.post(UrlUtils.myOrderRecord(), requestParams, getActivity(), new LoadingResponseHandler(getActivity(), true, refreshLayout, "myOrderRecord") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result, "myOrderRecord");
                List<MyOrderRecordBean> list = JSONObject.parseArray(resultData, MyOrderRecordBean.class);
                // Page 1 replaces everything: mList is cleared and a new adapter is set, not
                // notified.
                if (page == 1) {
                    mList.clear();
                    // A null or empty first page shows tv_no and hides the list.
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        adapter = new MyOrderRecordAdapter(getActivity(), mList);
                        lv_record.setAdapter(adapter);
                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                    } else {
                        tv_no.setVisibility(View.VISIBLE);
                        lv_record.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages append to the page-1 list and refresh the adapter, made here if page
                    // 1 had none. An empty but non-null result still counts as data. Only null shows
                    // the no-more-data toast.
                    if (list != null) {
                        mList.addAll(list);
                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        // Covers the case where page 1 was empty and no adapter exists yet.
                        if (adapter == null) {
                            adapter = new MyOrderRecordAdapter(getActivity(), mList);
                            lv_record.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A null later page leaves mList and the adapter as they are and only
                        // reports that nothing more came back.
                        tv_no.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
