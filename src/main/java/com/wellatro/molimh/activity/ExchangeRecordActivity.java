/*
 * Shows the current user's exchange records as a paged list, filtered by one of three tabs.
 * setListener sends the three tab labels to onClickEvent and connects the refresh layout's
 * pull-to-refresh and load-more gestures. Each of these paths adjusts the shared page and maxstae
 * fields and then calls exchangeRecord, which posts them together with the uid read from Hawk. The
 * success callback either replaces the list contents on page 1 or appends to them on later pages,
 * and switches between the list and the tv_no view. processLogic issues the first request with
 * page 1 and maxstae 0.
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
import com.wellatro.molimh.adapter.ExchangeRecordAdapter;
import com.wellatro.molimh.bean.ExchangeRecordBean;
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

/**
 * 兑换记录
 *
 */
public class ExchangeRecordActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_fahuo_wait)
    TextView tv_fahuo_wait;
    @BindView(R.id.tv_fahuo_has)
    TextView tv_fahuo_has;
    @BindView(R.id.tv_fahuo_done)
    TextView tv_fahuo_done;
    @BindView(R.id.lv_record)
    ListView lv_record;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.llt_fahuo)
    LinearLayout llt_fahuo;

    /**
     * 1-based page number sent to the server; refresh and tab clicks reset it to 1, and each
     * load-more raises it by one.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so an existing
     * adapter sees appended items through notifyDataSetChanged.
     */
    List mList = new ArrayList();
    ExchangeRecordAdapter adapter;
    /**
     * Page size sent with every request, fixed at 10.
     */
    int rows = 10;
    /**
     * Filter value for the selected tab: 0 for tv_fahuo_wait, 1 for tv_fahuo_has, 2 for
     * tv_fahuo_done; it is also passed to each new adapter.
     */
    int maxstae = 0;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exchange_record);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected void setListener() {
        tv_fahuo_wait.setOnClickListener(this);
        tv_fahuo_has.setOnClickListener(this);
        tv_fahuo_done.setOnClickListener(this);
        // Pull-to-refresh restarts at the first page and keeps the current maxstae filter.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            exchangeRecord();
        });
        // page is raised before the request, so the success callback sees page > 1 and appends
        // rather than replaces.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            page = page + 1;
            exchangeRecord();
        });
    }

    /**
     * Reads page, rows and maxstae at call time, so callers must set them first; refreshLayout and
     * the tag used to extract the result are handed to the response handler.
     */
    private void exchangeRecord() {
        Map map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("page", page);
        map.put("rows", rows);
        map.put("maxstae", maxstae);
        map.put("method", "ExeGetBoxUserDhList");
        RequestParams requestParams = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.exchangeRecord(), requestParams, mContext, new LoadingResponseHandler(mContext, true, refreshLayout, "exchangeRecord") {
            @Override
            protected void success(String responseString) {
                // Pulls the payload out of the response and parses it into ExchangeRecordBean
                // items; arrays may be null.
                List arrays = JSONObject.parseArray(StringUtil.convertResultData(responseString, "exchangeRecord"), ExchangeRecordBean.class);
                // First page: the list is rebuilt and a fresh adapter is created so it carries the
                // current filter, e.g. after tapping tv_fahuo_has maxstae is 1 and the new adapter
                // receives 1.
                if (page == 1) {
                    mList.clear();
                    if (arrays != null && arrays.size() > 0) {
                        mList.addAll(arrays);
                        adapter = new ExchangeRecordAdapter(BaseActivity.mContext, mList, maxstae);
                        lv_record.setAdapter(adapter);
                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                    } else {
                        // A null or empty first page shows tv_no instead of the list.
                        tv_no.setVisibility(View.VISIBLE);
                        lv_record.setVisibility(View.GONE);
                    }
                } else {
                    // Later page: if page 1 held 10 items and page 2 returns 3, mList grows to 13
                    // and the existing adapter is notified; a new adapter is built only if none
                    // exists yet.
                    if (arrays != null) {
                        mList.addAll(arrays);
                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        if (adapter == null) {
                            adapter = new ExchangeRecordAdapter(BaseActivity.mContext, mList, maxstae);
                            lv_record.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A null later page keeps the loaded items and only shows a short toast.
                        tv_no.setVisibility(View.GONE);
                        Toast.makeText(BaseActivity.mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Sets up the title bar, then loads page 1 with the initial maxstae of 0; the tabs are not
     * restyled here.
     */
    @Override
    protected void processLogic() {
        initView();
        exchangeRecord();
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("兑换记录");
    }

    @Override
    protected void onClickEvent(View v) {
        // Each tab restyles the tabs, then restarts at page 1 with its own filter, so the success
        // path replaces mList.
        switch (v.getId()) {
            case R.id.tv_fahuo_wait:
                changeStyle(v.getId());
                page = 1;
                maxstae = 0;
                exchangeRecord();
                break;
            case R.id.tv_fahuo_has:
                changeStyle(v.getId());
                page = 1;
                maxstae = 1;
                exchangeRecord();
                break;
            case R.id.tv_fahuo_done:
                changeStyle(v.getId());
                page = 1;
                maxstae = 2;
                exchangeRecord();
                break;
        }
    }

    /**
     * Every child of llt_fahuo is cast to TextView, so the container must hold only TextViews; the
     * child whose id matches gets black text on the white background, and all others get white
     * text on the grey one.
     */
    private void changeStyle(int id) {
        for (int i = 0; i < llt_fahuo.getChildCount(); i++) {
            TextView tv = (TextView) llt_fahuo.getChildAt(i);
            if (tv.getId() == id) {
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setBackgroundResource(R.drawable.white_corner_15);
            } else {
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.bg_gary_corner_15);
            }
        }
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }
}
