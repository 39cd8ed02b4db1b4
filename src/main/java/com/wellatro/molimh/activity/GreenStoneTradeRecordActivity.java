/*
 * Shows a paged list of trade records fetched from the server, filtered by one of three categories
 * that the user picks with the tab text views inside llt_trade. The fields page, rows and maxstae
 * make up each request. Pull-to-refresh resets page to 1, load-more increments it, and a tab click
 * sets maxstae and resets page before fetching again. The response callback replaces mList on page
 * 1 or appends to it on later pages, and switches between the list and the tv_no empty view. mList
 * is the backing data for the adapter built in that callback.
 */
package com.wellatro.molimh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.adapter.GreenStoneTradeRecordAdapter;
import com.wellatro.molimh.bean.StoneTradeRecordBean;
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

public class GreenStoneTradeRecordActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.llt_trade)
    LinearLayout llt_trade;
    @BindView(R.id.tv_recycle)
    TextView tv_recycle;
    @BindView(R.id.tv_open_box)
    TextView tv_open_box;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.lv_record)
    ListView lv_record;
    @BindView(R.id.tv_no)
    TextView tv_no;

    GreenStoneTradeRecordAdapter adapter;

    /**
     * One-based page number, read again inside the response callback, so the branch taken there
     * follows its value when the response arrives.
     */
    int page = 1;
    /**
     * Backing list handed to each GreenStoneTradeRecordAdapter built in the callback; later pages
     * append to it and then call notifyDataSetChanged.
     */
    List mList = new ArrayList();
    int rows = 10;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_green_stone_trade_record);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected TopView getTopViews() {
        // Wraps the base class's back icon and title views, which initView later restyles for this
        // screen.
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected void setListener() {
        tv_buy.setOnClickListener(this);
        tv_recycle.setOnClickListener(this);
        tv_open_box.setOnClickListener(this);

        //刷新
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Refresh always restarts from the first page, so the callback clears mList instead of
            // appending.
            page = 1;
            greenStoneTradeRecord();
        });

        //加载
        refreshLayout.setOnLoadmoreListener((refreshLayout) ->
        {
            // Load-more asks for the next page; the counter moves forward even if that page turns
            // out to be empty.
            page++;
            greenStoneTradeRecord();
        });
    }

    @Override
    protected void processLogic() {
        initView();
        greenStoneTradeRecord();
    }

    /**
     * Category code sent to the server and passed to the adapter: 1 from tv_buy, 2 from
     * tv_recycle, 3 from tv_open_box. It starts at 1.
     */
    int maxstae = 1;

    /**
     * 绿石記錄
     */
    private void greenStoneTradeRecord() {
        // Request body: user id from Hawk, paging values, the category and the server method name.
        Map map = new HashMap();
        map.put("uid", Hawk.get("uid"));
        map.put("page", page);
        map.put("rows", rows);
        map.put("maxstae", maxstae);
        map.put("method", "ExeBoxMagicDetails");

        RequestParams params = StringUtil.convertParams2(map, mContext);
        // The tag "greenStoneTradeRecord" given to the handler is the same key used below to pull
        // the record array out of the result.
        RestClient.post(UrlUtils.greenStoneTradeRecord(), params, mContext, new LoadingResponseHandler(mContext, true, refreshLayout, "greenStoneTradeRecord") {
            @Override
            protected void success(String result) {
                List<StoneTradeRecordBean> stoneTradeRecordBeanList = JSONObject.parseArray(StringUtil.convertResultData(result, "greenStoneTradeRecord"), StoneTradeRecordBean.class);
                // First page: for example, 10 returned records replace mList and a fresh adapter
                // is set. If nothing comes back, only the empty view is shown.
                if (page == 1) {
                    mList.clear();
                    if (stoneTradeRecordBeanList != null && stoneTradeRecordBeanList.size() > 0) {
                        mList.addAll(stoneTradeRecordBeanList);
                        adapter = new GreenStoneTradeRecordAdapter(mContext, mList,maxstae);
                        lv_record.setAdapter(adapter);
                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                    } else {
                        tv_no.setVisibility(View.VISIBLE);
                        lv_record.setVisibility(View.GONE);

                    }
                } else {
                    // Later pages: a non-null list, even an empty one, is appended. For example,
                    // 10 records already shown plus 4 more gives 14. A null list shows the
                    // no-more-data toast instead.
                    if (stoneTradeRecordBeanList != null) {
                        mList.addAll(stoneTradeRecordBeanList);
                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        // An adapter is built here if page 1 never created one.
                        if (adapter == null) {
                            // first page was empty, so no adapter exists yet
                            adapter = new GreenStoneTradeRecordAdapter(mContext, mList, maxstae);
                            lv_record.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        tv_no.setVisibility(View.GONE);
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("交易记录");
        topbar_tv_title.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void onClickEvent(View v) {
        // Each tab does the same four steps: highlight itself, set its category, reset to page 1
        // and fetch.
        switch (v.getId()) {
            case R.id.tv_buy:
                changeStyle(v.getId());
                maxstae = 1;
                page = 1;
                greenStoneTradeRecord();
                break;
            case R.id.tv_recycle:
                changeStyle(v.getId());
                maxstae = 2;
                page = 1;
                greenStoneTradeRecord();
                break;
            case R.id.tv_open_box:
                changeStyle(v.getId());
                maxstae = 3;
                page = 1;
                greenStoneTradeRecord();
                break;
        }
    }

    private void changeStyle(int id) {
        // Every child of llt_trade is cast to TextView, so the container must hold only TextViews.
        // The clicked one turns black on white, and the rest turn white on gray.
        for (int i = 0; i < llt_trade.getChildCount(); i++) {
            TextView textView = (TextView) llt_trade.getChildAt(i);
            if (textView.getId() == id) {
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundResource(R.drawable.white_corner_15);

            } else {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.bg_gary_corner_15);
            }
        }
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }
}
