/*
 * Lists the boxes that contain one product, fetched 10 rows per page. productionInBoxs posts the
 * product id, page and rows, and its success callback shows the product's image, name and price.
 * On page 1 it replaces the list; on later pages it appends. Pull-to-refresh resets page to 1 and
 * load-more increments it before each request, so page always names the page being fetched.
 * Tapping a row opens the magic box screen with that row's boxid.
 */
package com.wellatro.molimh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.adapter.MagicAdapter;
import com.wellatro.molimh.bean.MagicBoxBean;
import com.wellatro.molimh.bean.MagicBoxInfoBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class ProductInBoxsActivity extends BaseActivity {

    @BindView(R.id.iv_product_img)
    ImageView iv_product_img;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_no)
    TextView tv_no;
    String productid;
    MagicBoxInfoBean magicBoxInfoBean;
    MagicAdapter adapter;
    /**
     * 1-based page number sent with each request; success compares it with 1 to choose between
     * replacing and appending.
     */
    int page = 1;
    /**
     * Holds MagicBoxBean items, cast back on tap; the same instance is cleared and refilled, so
     * notifyDataSetChanged sees appended rows.
     */
    List mList = new ArrayList();
    /**
     * Page size sent with each request.
     */
    int rows = 10;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_in_boxs);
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
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            productionInBoxs();
            // finishRefresh(1000) ends the spinner after one second, independent of when the
            // response arrives.
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // page is advanced before the request is sent, so the response handler already sees
            // the new page number.
            page++;
            productionInBoxs();
            refreshLayout.finishLoadmore(1000);
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Acts only after a load has succeeded; position indexes mList directly.
            if (magicBoxInfoBean != null) {
                MagicBoxBean bean = (MagicBoxBean) mList.get(position);
                Intent in = new Intent(mContext, MagicBoxActivity.class);
                in.putExtra("boxid", bean.boxid);
                startActivity(in);
            }
        });
    }

    @Override
    protected void processLogic() {
        productid = getIntent().getStringExtra("productid");
        initView();
        productionInBoxs();
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black);
        topbar_tv_title.setText("商品所在盲盒");
    }

    @Override
    protected void onClickEvent(View v) {

    }

    private void productionInBoxs() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Hawk.get("uid"));
        params.put("page", page);
        params.put("rows", rows);
        params.put("productid", productid);
        params.put("method", "ExeGetBoxProductByIDBoxList");
        RequestParams params2 = StringUtil.convertParams2(params, mContext);
        RestClient.post(UrlUtils.productionInBoxs(), params2, mContext, new LoadingResponseHandler(mContext, true, refreshLayout, "productionInBoxs") {

            @Override
            protected void success(String responseString) {
                String json = StringUtil.convertResultData(responseString, "productionInBoxs");
                MagicBoxInfoBean infoBean = JSONObject.parseObject(json, MagicBoxInfoBean.class);
                // A failed parse keeps the previous bean, list and views unchanged.
                if (infoBean != null) {
                    magicBoxInfoBean = infoBean;
                    // The default image serves both as the placeholder while loading and as the
                    // fallback if the load fails.
                    Glide.with(mContext).load(magicBoxInfoBean.bigimgpath).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(iv_product_img);
                    tv_product_name.setText(magicBoxInfoBean.productname);
                    tv_product_price.setText("￥" + magicBoxInfoBean.unitprice);

                    if (page == 1) {
                        // Page 1 starts from an empty list and a new adapter, or shows the empty
                        // text when boxlist is null or empty.
                        mList.clear();

                        if (magicBoxInfoBean.boxlist != null && magicBoxInfoBean.boxlist.size() > 0) {
                            mList.addAll(magicBoxInfoBean.boxlist);
                            adapter = new MagicAdapter(mContext, mList);
                            listView.setAdapter(adapter);
                            listView.setVisibility(View.VISIBLE);
                            tv_no.setVisibility(View.GONE);
                        } else {
                            tv_no.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        // Later pages append to mList and notify its adapter, made here when page 1
                        // had none. A null boxlist shows the "no more" toast, while an empty
                        // non-null one adds nothing without a message.
                        if (magicBoxInfoBean.boxlist != null) {
                            mList.addAll(magicBoxInfoBean.boxlist);
                            listView.setVisibility(View.VISIBLE);
                            tv_no.setVisibility(View.GONE);
                            if (adapter == null) {
                                adapter = new MagicAdapter(mContext, mList);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            tv_no.setVisibility(View.GONE);
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }


            }
        });
    }


}
