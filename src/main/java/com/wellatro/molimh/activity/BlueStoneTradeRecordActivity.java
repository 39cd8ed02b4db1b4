/*
 * Shows the user's trade records as a paged list. processLogic styles the top bar and requests
 * page 1. Pull-to-refresh resets to page 1, and load-more moves to the next page, before each of
 * them sends the same request again. Each response is parsed into StoneTradeRecordBean items. On
 * page 1 they replace the shared mList under a new adapter, or the empty-state text tv_no is
 * shown. Later pages are appended to mList.
 */
package com.wellatro.molimh.activity;

import android.os.Bundle;
import android.view.View;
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
import com.wellatro.molimh.adapter.BlueStoneTradeRecordAdapter;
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

public class BlueStoneTradeRecordActivity extends BaseActivity {

    /**
     * One-based page number sent with each request. rows fixes the page size at 10.
     */
    int page = 1;
    /**
     * The same list instance is handed to every adapter, so items appended later are seen by
     * adapter.notifyDataSetChanged without rebinding.
     */
    List mList = new ArrayList();
    int rows = 10;
    BlueStoneTradeRecordAdapter adapter;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lv_record)
    ListView lv_record;
    @BindView(R.id.tv_no)
    TextView tv_no;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_blue_stone_trade_record);
        // Has to run after setContentView so the @BindView fields resolve, and before setListener,
        // which uses refreshLayout.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected TopView getTopViews() {
        // Only the back arrow and the title are revealed. The right-hand views stay hidden.
        return new TopView(topbar_iv_back,topbar_tv_title);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resetting to 1 makes the success handler take the replace branch, which clears
            // mList.
            page = 1;
            blueStoneTradeRecord();
        });

        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // The page is advanced before the request, so the response is handled as a later page
            // and appended.
            page++;
            blueStoneTradeRecord();
        });
    }

    @Override
    protected void processLogic() {
        initView();
        blueStoneTradeRecord();
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void onClickEvent(View view) {

    }

    private void blueStoneTradeRecord() {
        Map<String, Object> map = new HashMap<>();
        // The user id is read from Hawk storage and sent with the page, the page size and the
        // method name.
        map.put("uid",Hawk.get("uid"));
        map.put("page",page);
        map.put("rows",rows);
        map.put("method","ExeBoxMjDetails");
        RequestParams params = StringUtil.convertParams2(map,mContext);
        RestClient.post(UrlUtils.blueStoneTradeRecord(), params,mContext,new LoadingResponseHandler(mContext, true,refreshLayout,"blueStoneTradeRecord") {
            @Override
            protected void success(String msg) {
                // The "blueStoneTradeRecord" tag matches the one given to the response handler.
                // For example, a refresh that returns 3 records clears mList, fills it with those
                // 3, and attaches a new adapter.
                List list = JSONObject.parseArray(StringUtil.convertResultData(msg,"blueStoneTradeRecord"),StoneTradeRecordBean.class);
                if (page == 1){
                    mList.clear();
                    if (list != null && list.size()>0){
                        mList.addAll(list);
                        // A fresh adapter is built on every page-1 success and replaces any
                        // earlier one on the ListView.
                        adapter = new BlueStoneTradeRecordAdapter(mContext,mList);
                        lv_record.setAdapter(adapter);
                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                    }else {
                        tv_no.setVisibility(View.VISIBLE);
                        lv_record.setVisibility(View.GONE);
                    }
                }else {
                    // Later pages append to mList, which the adapter holds (made here if page 1 had
                    // none). A null result shows the "no more data" toast. An empty list appends
                    // nothing and shows no toast.
                    if (list != null){
                        mList.addAll(list);
                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        if (adapter == null) {
                            adapter = new BlueStoneTradeRecordAdapter(mContext,mList);
                            lv_record.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        tv_no.setVisibility(View.GONE);
                        Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void initView() {
        // Runs inside processLogic, after the base class has looked up the top bar. It needs the
        // layout to contain that bar, since these fields are null otherwise.
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("交易记录");
        topbar_tv_title.setTextColor(getResources().getColor(R.color.black));
    }
}
