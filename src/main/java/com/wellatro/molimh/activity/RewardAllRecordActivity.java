/*
 * Shows the paged reward records for the stored user. processLogic sets the title and loads page
 * 1. Pull-to-refresh resets page to 1 and load-more increments it, and each then calls
 * rewardAllRecord, which posts the request and either rebuilds or extends mList. The ListView and
 * the empty text tv_no swap visibility depending on whether records exist.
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
import com.wellatro.molimh.adapter.RewardAllRecordAdapter;
import com.wellatro.molimh.bean.RewardUserBean;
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

public class RewardAllRecordActivity extends BaseActivity {

    @BindView(R.id.lv_record)
    ListView lv_record;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Built from the first non-empty page 1, or by a later page if none exists yet; otherwise only
     * notified.
     */
    RewardAllRecordAdapter adapter;

    /**
     * Page to request next, changed by the refresh and load-more listeners before each request.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter, so appending to it and calling notifyDataSetChanged
     * updates the list view.
     */
    List mList = new ArrayList<>();
    /**
     * Page size sent with every request.
     */
    int rows = 10;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_all_record);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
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

        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            page = 1;
            rewardAllRecord();
        });
        refreshLayout.setOnLoadmoreListener((RefreshLayout refreshLayout) -> {
            // page is incremented before the request and never rolled back, so after page 3
            // returns nothing the next load-more asks for page 4.
            page++;
            rewardAllRecord();
        });

    }

    @Override
    protected void processLogic() {
        initView();

        rewardAllRecord();
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void onClickEvent(View view) {

    }

    private void rewardAllRecord(){
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Hawk.get("uid"));//用户id
        params.put("page", page);//page	int	分页页数
        params.put("rows", rows);//rows	int	每一页多少条
        // boxid 0 and state 1 are fixed filters sent on every call.
        params.put("boxid", 0);
        params.put("state", 1);
        params.put("method", "ExeBoxNotice");

        RequestParams params2 = StringUtil.convertParams2(params, mContext);
        RestClient.post(UrlUtils.rewardUsers(), params2, mContext, new LoadingResponseHandler(mContext, true, refreshLayout, "rewardAllRecord") {
            @Override
            protected void success(String response) {
                List list = JSONObject.parseArray(StringUtil.convertResultData(response, "rewardAllRecord"), RewardUserBean.class);
                // Page 1 replaces the whole list and gets a fresh adapter; a null or empty result
                // shows tv_no instead.
                if(page == 1){
                    mList.clear();

                    if(list != null && list.size() > 0){
                        mList.addAll(list);
                        adapter = new RewardAllRecordAdapter(mContext, mList);
                        lv_record.setAdapter(adapter);

                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                    }else{
                        tv_no.setVisibility(View.VISIBLE);
                        lv_record.setVisibility(View.GONE);
                    }
                }else{
                    // Later pages append any non-null result, even an empty one, and reuse the
                    // adapter when it exists.
                    if(list != null){
                        mList.addAll(list);

                        lv_record.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        if(adapter == null){
                            adapter = new RewardAllRecordAdapter(mContext, mList);
                            lv_record.setAdapter(adapter);
                        }else{
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        // A null result on a later page only shows a "no more data" toast; records
                        // already shown stay in place.
                        tv_no.setVisibility(View.GONE);
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

    /**
     * Sets the dark back icon, the title text and a black title color.
     */
    private void initView(){
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("中奖记录");
        topbar_tv_title.setTextColor(getResources().getColor(R.color.black));
    }
}
