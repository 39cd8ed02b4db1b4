/*
 * Shows a paged list of box-opening records fetched from the server, filtered by a tier tab, and
 * lets the user pick records and submit them for recovery or pickup. Tab taps set minstate, reset
 * page to 1 and call openBoxRecord, whose success handler either replaces or appends to mList,
 * which the list adapter shares. Recovery and pickup both first post a check request with the
 * checked order numbers. Recovery then shows a bottom popup whose button calls recycleOrSend(2),
 * while pickup opens TiHuoConfirmActivity for a result. Activity results set addressId, which
 * recycleOrSend sends for status 1, or they trigger a reload.
 */
package com.wellatro.molimh.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.activity.TiHuoConfirmActivity;
import com.wellatro.molimh.adapter.OpenBoxRecordAdapter;
import com.wellatro.molimh.adapter.OpenBoxRecordBaseAdapter;
import com.wellatro.molimh.bean.AddressBean;
import com.wellatro.molimh.bean.MyOrderDetailBean;
import com.wellatro.molimh.bean.OpenBoxRecordBean;
import com.wellatro.molimh.bean.OpenBoxStatusBean;
import com.wellatro.molimh.bean.RecycleBean;
import com.wellatro.molimh.bean.TihuoConfirmBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.DialogUtil;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentOpenBoxRecord extends Fragment implements View.OnClickListener {


    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_pt)
    TextView tv_pt;
    @BindView(R.id.tv_yincang)
    TextView tv_yincang;
    @BindView(R.id.tv_xiyou)
    TextView tv_xiyou;
    @BindView(R.id.tv_zhizun)
    TextView tv_zhizun;
    @BindView(R.id.lv_record)
    ListView lv_record;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    @BindView(R.id.tv_recycle)
    TextView tv_recycle;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.llt_bottom)
    LinearLayout llt_bottom;
    @BindView(R.id.llt_shape)
    LinearLayout llt_shape;


    /**
     * Holds OpenBoxRecordBean items in server order. The adapter is built over this same list, so
     * appending here and calling notifyDataSetChanged updates the rows. List positions index it
     * directly in the item click and in checkedAll.
     */
    List mList = new ArrayList();
    OpenBoxRecordBaseAdapter adapter;

    /**
     * One-based page number. It is reset to 1 by tab taps, pull-to-refresh, reFreshData and a
     * successful submit, and incremented by load-more. rows is the page size sent with each
     * request.
     */
    int page = 1;
    int rows = 100;

    /**
     * Read from the fragment arguments in initView and must be set before openBoxRecord runs. Its
     * status is sent with every list request and decides whether the bottom action bar is shown.
     */
    OpenBoxStatusBean openBoxStatusBean;

    int minstate;/*查询类型：0（所有）1（铂金）2（阴沉）3（稀有）4（至尊）*/

    /**
     * Set only in onActivityResult. It is sent as thid when recycleOrSend runs with status 1.
     */
    String addressId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params of the XML root are not resolved against the
        // container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_open_box_record, null);
        // Binding must come before setListener and initView, because both use the bound views.
        ButterKnife.bind(this, view);
        setListener();
        initView();
        return view;
    }


    @Override
    public void onClick(View v) {
        // Each tab case follows the same order. Setting page to 1 before the request makes the
        // success handler clear mList instead of appending. For example, tapping tv_xiyou loads
        // page 1 with minstate 3 and then restyles the tabs.
        switch (v.getId()) {
            case R.id.tv_all:
                minstate = 0;
                page = 1;
                openBoxRecord();
                changeStyle(v.getId(), minstate);
                break;
            case R.id.tv_pt:
                minstate = 1;
                page = 1;
                openBoxRecord();
                changeStyle(v.getId(), minstate);
                break;
            case R.id.tv_yincang:
                minstate = 2;
                page = 1;
                openBoxRecord();
                changeStyle(v.getId(), minstate);
                break;
            case R.id.tv_xiyou:
                minstate = 3;
                page = 1;
                openBoxRecord();
                changeStyle(v.getId(), minstate);
                break;
            case R.id.tv_zhizun:
                minstate = 4;
                page = 1;
                openBoxRecord();
                changeStyle(v.getId(), minstate);
                break;
            case R.id.tv_recycle:
                // The guard only checks that records are loaded. Which records are checked is read
                // later by checkedBeanOrderId.
                if (mList != null && mList.size() > 0) {
                    recycleReadlly();//回收前的计算 得先请求一个接口 然后返回金额 用来弹窗
                } else {
                    ToastUtils.showToast(getActivity(), "请选择商品");
                }
                break;
            case R.id.tv_send:
                if (mList != null && mList.size() > 0) {
                    tihuoReadlly();
                } else {
                    ToastUtils.showToast(getActivity(), "请选择商品");
                }
                break;
        }

    }

    /**
     * Posts the check request with status 1, the comma-joined checked order numbers, and the
     * huistype of the first loaded record. If the parsed bean is non-null, it starts
     * TiHuoConfirmActivity with request code 1, and onActivityResult handles what comes back.
     */
    private void tihuoReadlly() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("orderno", checkedBeanOrderId(mList));
        paramsMap.put("status", 1);//回收状态 1提货 2回收
        paramsMap.put("huistype", ((OpenBoxRecordBean) mList.get(0)).huistype);//宝箱类型
        paramsMap.put("method", "ExeWriteBoxRecoveryCheck");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());
        RestClient.post(UrlUtils.recyclyReadlly(), params, getActivity(), new LoadingResponseHandler(getActivity(), true, null, "recyclyReadlly") {
            @Override
            protected void success(String response) {
                TihuoConfirmBean tihuoConfirmBean = JSONObject.parseObject(StringUtil.convertResultData(response, "recyclyReadlly"), TihuoConfirmBean.class);

                if (tihuoConfirmBean != null) {
                    Intent intent = new Intent(getActivity(), TiHuoConfirmActivity.class);
                    intent.putExtra("tihuoConfirm", tihuoConfirmBean);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Sends the same check request as tihuoReadlly but with status 2. The parsed RecycleBean goes
     * straight to the popup, which reads its fields without a null check.
     */
    private void recycleReadlly() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("orderno", checkedBeanOrderId(mList));
        paramsMap.put("status", 2);//回收状态 1提货 2回收
        paramsMap.put("huistype", ((OpenBoxRecordBean) mList.get(0)).huistype);//宝箱类型
        paramsMap.put("method", "ExeWriteBoxRecoveryCheck");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());
        RestClient.post(UrlUtils.recyclyReadlly(), params, getActivity(), new LoadingResponseHandler(getActivity(), true, null, "recyclyReadlly") {
            @Override
            protected void success(String response) {
                RecycleBean recycleBean = JSONObject.parseObject(StringUtil.convertResultData(response, "recyclyReadlly"), RecycleBean.class);
                showRecyclePopWindow(recycleBean);
            }
        });
    }

    //显示回收选择
    private void showRecyclePopWindow(RecycleBean recycleBean) {
        // Builds a full-width bottom popup that closes on an outside touch, then fills four text
        // views from the recycle bean's amounts.
        CustomPopupWindow popWindow = new CustomPopupWindow.Builder()
                .setContext(getActivity())
                .setContentView(R.layout.layout_recycle_popwindow_show).setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.PopupBottomAnimation)
                .builder()
                .showAtLocation(R.layout.activity_product_detail, Gravity.BOTTOM, 0, 0);
        TextView tv_close = (TextView) popWindow.getItemView(R.id.tv_close);
        tv_close.setOnClickListener(v -> {
            popWindow.dismiss();
        });
        TextView tv_recycle_num = (TextView) popWindow.getItemView(R.id.tv_recycle_num);
        tv_recycle_num.setText(recycleBean.kainumber);
        TextView tv_stone_green_num_before = (TextView) popWindow.getItemView(R.id.tv_stone_green_num_before);
        tv_stone_green_num_before.setText(recycleBean.paymoney);
        TextView tv_stone_green_num_after = (TextView) popWindow.getItemView(R.id.tv_stone_green_num_after);
        tv_stone_green_num_after.setText(recycleBean.recoverymoney);
        TextView tv_stone_blue_num = (TextView) popWindow.getItemView(R.id.tv_stone_blue_num);
        tv_stone_blue_num.setText("+" + recycleBean.baoshimonney);
        TextView tv_recycle = (TextView) popWindow.getItemView(R.id.tv_recycle);
        // Confirming in the popup dismisses it first, then submits the recovery directly with
        // status 2.
        tv_recycle.setOnClickListener(v -> {
            popWindow.dismiss();
            recycleOrSend(2);
        });

    }

    /**
     * Titles and messages map status 1 to one wording and any other value to the other. Pressing
     * the confirm button submits recycleOrSend with the same status.
     */
    private void showRecycleOrSendDialog(int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(status == 1 ? "立即提货" : "立即回收");
        builder.setMessage("您确定要" + (status == 1 ? "提货" : "回收") + "吗？");
        builder.setNegativeButton("确定", (dialog, which) -> {
            recycleOrSend(status);
        });
        builder.setPositiveButton("取消", (dialog, which) -> {
        });
        builder.show();
    }


    private void recycleOrSend(int status) {
        // The checked orders are read again here, so selections changed since the check request
        // are the ones submitted. A blank result, meaning nothing is checked, shows a toast and
        // sends nothing.
        String orderid = checkedBeanOrderId(mList);
        if (StringUtil.isBlank(orderid)) {
            ToastUtils.showToast(getActivity(), "请选择商品");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("orderno", orderid);
        paramsMap.put("status", status);//回收状态 1提货 2回收
        paramsMap.put("huistype", ((OpenBoxRecordBean) mList.get(0)).huistype);//宝箱类型
        // For status 1, the address chosen in the confirm activity is sent; for any other status,
        // 0 is sent.
        paramsMap.put("thid", status == 1 ? addressId : 0);//地址id
        paramsMap.put("method", "ExeWriteBoxRecovery");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());
        RestClient.post(UrlUtils.recycleConfirm(), params, getActivity(), new LoadingResponseHandler(getActivity(), true, refreshLayout, "recycleOrSend") {
            @Override
            protected void success(String response) {
                // After success the list reloads from page 1 with minstate 0, which is all tiers,
                // and the "all" tab is highlighted.
                ToastUtils.showToast(getActivity(), status == 1 ? "提货成功" : "回收成功");
                page = 1;
                minstate = 0;
                changeStyle(R.id.tv_all, minstate);
                openBoxRecord();
            }
        });
    }


    /**
     * Walks mList and joins the order numbers of checked beans, each followed by a comma. For
     * example, checked orders A1 and B2 give "A1,B2,", and no checked beans give an empty string.
     */
    private String checkedBeanOrderId(List list) {
        StringBuilder builder = new StringBuilder();
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                OpenBoxRecordBean bean = (OpenBoxRecordBean) mList.get(i);
                if (bean.isChecked) {
                    builder.append(bean.orderno).append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Casts every child of llt_shape to TextView, so that container must hold only text views. The
     * tab matching resId is styled by minstate: 0 gives black text on white, and 1 to 4 change
     * only the background, keeping the white text left by earlier deselection. Every other tab
     * gets white text on grey.
     */
    private void changeStyle(int resId, int minstate) {
        for (int i = 0; i < llt_shape.getChildCount(); i++) {
            TextView tv = (TextView) llt_shape.getChildAt(i);
            if (tv.getId() == resId) {
                switch (minstate) {
                    case 0:

                        tv.setTextColor(getResources().getColor(R.color.black));
                        tv.setBackgroundResource(R.drawable.white_corner_15);
                        break;
                    case 1:
                        tv.setBackgroundResource(R.drawable.pt_gradient_15px);
                        break;
                    case 2:
                        tv.setBackgroundResource(R.drawable.yincang_gradient_15px);
                        break;
                    case 3:
                        tv.setBackgroundResource(R.drawable.xiyou_gradient_15px);
                        break;
                    case 4:
                        tv.setBackgroundResource(R.drawable.zhizun_gradient_15px);
                        break;
                }
            } else {
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.bg_gary_corner_15);
            }
        }
    }


    private void initView() {
        // Requires a serializable "openBoxStatusBean" argument. The bottom bar is made visible
        // only when its status is 1; otherwise it keeps the visibility set in the layout.
        openBoxStatusBean = (OpenBoxStatusBean) getArguments().getSerializable("openBoxStatusBean");
        if (openBoxStatusBean.status == 1) {
            llt_bottom.setVisibility(View.VISIBLE);
        }
        // The first load uses the field defaults: page 1 and minstate 0.
        openBoxRecord();
    }

    private void setListener() {
        tv_all.setOnClickListener(this);
        tv_pt.setOnClickListener(this);
        tv_yincang.setOnClickListener(this);
        tv_xiyou.setOnClickListener(this);
        tv_zhizun.setOnClickListener(this);
        tv_recycle.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        cb_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkedAll(isChecked);
        });
        // Refresh goes back to page 1, which clears and rebuilds the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;

            openBoxRecord();
        });
        // Load-more increments before requesting. With 100 rows per page, the second call asks for
        // page 2, meaning rows 101 to 200.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            page++;
            openBoxRecord();
        });
        // Since the adapter is built over mList, a row position is also the mList index of its
        // bean.
        lv_record.setOnItemClickListener((parent, view, position, id) -> {
            OpenBoxRecordBean bean = (OpenBoxRecordBean) mList.get(position);
            myOrderDetail(bean.orderno);
        });
    }

    /**
     * Posts the record's order number under the key orderid and shows the parsed detail in a
     * dialog.
     */
    private void myOrderDetail(String orderno) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("orderid", orderno);
        paramsMap.put("method", "ExeGetGoodsdetail");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());
        RestClient.post(UrlUtils.myOrderDetail(), params, getActivity(), new LoadingResponseHandler(getActivity(), true, refreshLayout, "myOrderDetail") {
            @Override
            protected void success(String response) {
                MyOrderDetailBean myOrderDetailBean = JSONObject.parseObject(StringUtil.convertResultData(response, "myOrderDetail"), MyOrderDetailBean.class);
                showMyOrderDetailDialog(myOrderDetailBean);
            }
        });
    }

    private void showMyOrderDetailDialog(MyOrderDetailBean myOrderDetailBean) {
        Dialog dialog = DialogUtil.initDialog(getActivity(), R.layout.dialog_my_order_detail, true);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
        });

        ImageView iv_product_img = (ImageView) dialog.findViewById(R.id.iv_product_img);
        Glide.with(getActivity()).load(myOrderDetailBean.product_pic).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(iv_product_img);
        TextView tv_product_name = (TextView) dialog.findViewById(R.id.tv_product_name);
        tv_product_name.setText(myOrderDetailBean.Product_name);
        TextView tv_product_price = (TextView) dialog.findViewById(R.id.tv_product_price);
        tv_product_price.setText(myOrderDetailBean.order_Money);
        TextView tv_product_num = (TextView) dialog.findViewById(R.id.tv_product_num);
        tv_product_num.setText("共" + myOrderDetailBean.order_Amount + "件");
        TextView tv_order_no = (TextView) dialog.findViewById(R.id.tv_order_no);
        tv_order_no.setText("订单编号: " + myOrderDetailBean.orderId);
        TextView tv_order_time_tihuo = (TextView) dialog.findViewById(R.id.tv_order_time_tihuo);
        tv_order_time_tihuo.setText("收货时间: " + myOrderDetailBean.create_time);
        TextView tv_order_time_pay = (TextView) dialog.findViewById(R.id.tv_order_time_pay);
        tv_order_time_pay.setText("付款时间: " + myOrderDetailBean.pay_time);
        TextView tv_order_time_peisong = (TextView) dialog.findViewById(R.id.tv_order_time_peisong);
        // The delivery line is hidden when there is no tracking number. The address parts are then
        // concatenated with no separator.
        if (StringUtil.isBlank(myOrderDetailBean.delivery_sn)) {
            tv_order_time_peisong.setVisibility(View.GONE);
        } else {
            tv_order_time_peisong.setText("配送方式: " + myOrderDetailBean.delivery_company + " 物流单号: " + myOrderDetailBean.delivery_sn);
        }
        TextView tv_order_time_address_name = (TextView) dialog.findViewById(R.id.tv_order_time_address_name);
        tv_order_time_address_name.setText("收货人姓名: " + myOrderDetailBean.receivername);
        TextView tv_order_time_address_phone = (TextView) dialog.findViewById(R.id.tv_order_time_address_phone);
        tv_order_time_address_phone.setText("收货人电话: " + myOrderDetailBean.phone);
        TextView tv_order_time_address = (TextView) dialog.findViewById(R.id.tv_order_time_address);
        tv_order_time_address.setText("收货地址: " + myOrderDetailBean.province + myOrderDetailBean.city + myOrderDetailBean.area + myOrderDetailBean.address);

    }


    /**
     * Only beans with status 0 change their checked state; others keep theirs. For off-screen
     * rows, getViewByPosition returns a freshly built view, so the bean's isChecked flag is what
     * checkedBeanOrderId later sees.
     */
    private void checkedAll(boolean isChecked) {
        for (int i = 0; i < mList.size(); i++) {
            CheckBox cb_product = (CheckBox) getViewByPosition(i, lv_record).findViewById(R.id.cb_product);
            OpenBoxRecordBean bean = (OpenBoxRecordBean) mList.get(i);
            if (bean.status == 0) {
                bean.isChecked = isChecked;
                cb_product.setChecked(isChecked);
            }
        }
    }


    /**
     * The visible range runs from the first visible position through first + childCount - 1. For
     * example, with first visible 10 and 6 children, position 12 returns child 2. Position 20 is
     * outside the range, so the adapter builds a new view with no recycled view.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Reloads page 1 while keeping the current tab filter. It is also called when the confirm
     * activity returns result code 3.
     */
    public void reFreshData() {
        page = 1;
        openBoxRecord();
    }

    /**
     * Sends the page, the page size, the status from openBoxStatusBean, and the current tab
     * filter, then merges the parsed records into mList.
     */
    private void openBoxRecord() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("page", page);
        paramsMap.put("rows", rows);
        paramsMap.put("maxstae", openBoxStatusBean.status);//宝箱总类型 0提货类型 1回收类型
        paramsMap.put("minstate", minstate);//查询类型：0（所有）1（铂金）2（阴沉）3（稀有）4（至尊）
        paramsMap.put("method", "ExeGetBoxUserList");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());
        RestClient.post(UrlUtils.openBoxRecord(), params, getActivity(), new LoadingResponseHandler(getActivity(), true, refreshLayout, "openBoxRecord") {
            @Override
            protected void success(String response) {
                List list = JSONObject.parseArray(StringUtil.convertResultData(response, "openBoxRecord"), OpenBoxRecordBean.class);
                // On page 1, mList is cleared first so that records from a previous tab are not
                // mixed in. An empty or null result shows tv_no and hides the list.
                if (page == 1) {
                    mList.clear();
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        // Each first page gets a new adapter. Later pages reuse it through
                        // notifyDataSetChanged, which works because the adapter holds mList.
                        adapter = new OpenBoxRecordAdapter(getActivity(), mList);
                        lv_record.setAdapter(adapter);
                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                    } else {
                        tv_no.setVisibility(View.VISIBLE);
                        lv_record.setVisibility(View.GONE);
                        return;
                    }

                } else {
                    // Only a null result counts as the end of data, which shows a toast. An empty
                    // list appends nothing and keeps the list visible.
                    if (list != null) {
                        mList.addAll(list);
                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        if (adapter == null) {
                            adapter = new OpenBoxRecordAdapter(getActivity(), mList);
                            lv_record.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        tv_no.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles three cases: (1,1) takes the "id" string extra, (2,2) takes the id of the
        // serialized AddressBean, and (1,3) reloads. In the first two cases, data is dereferenced
        // without a null check. Any other pair is ignored.
        if (requestCode == 1 && resultCode == 1) {
            addressId = data.getStringExtra("id");
        } else if (requestCode == 2 && resultCode == 2) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            addressId = addressBean.id;
        } else if (requestCode == 1 && resultCode == 3) {
            reFreshData();
        }
    }


}
