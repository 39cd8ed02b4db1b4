/*
 * Shows the user's coupons in three tabs, each with its own list, page counter and empty-state
 * label, loaded from the server ten rows at a time. On startup it reads the box and payment
 * options from the intent, styles the first tab and asks for page 1 of all three tabs at once.
 * After that, switching tabs only changes which panel is visible. Pull-to-refresh and load-more
 * act on the tab held in state, while each reply is routed to the tab it was requested for. The
 * mine flag chooses between two request methods and URLs.
 */
package com.wellatro.molimh.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.adapter.CouponListAdapter;
import com.wellatro.molimh.bean.CouponBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Tab headers; clicking one switches state and restyles the tabs.
     */
    @BindView(R.id.llt_coupon_1)
    LinearLayout llt_coupon_1;
    @BindView(R.id.llt_coupon_2)
    LinearLayout llt_coupon_2;
    @BindView(R.id.llt_coupon_3)
    LinearLayout llt_coupon_3;
    /**
     * Content panels; changeStyle makes only the one matching state visible.
     */
    @BindView(R.id.rlt_coupon_1)
    RelativeLayout rlt_coupon_1;
    @BindView(R.id.rlt_coupon_2)
    RelativeLayout rlt_coupon_2;
    @BindView(R.id.rlt_coupon_3)
    RelativeLayout rlt_coupon_3;

    @BindView(R.id.listview_1)
    ListView listview_1;
    @BindView(R.id.listview_2)
    ListView listview_2;
    @BindView(R.id.listview_3)
    ListView listview_3;

    @BindView(R.id.tv_coupon_1)
    TextView tv_coupon_1;
    @BindView(R.id.tv_coupon_2)
    TextView tv_coupon_2;
    @BindView(R.id.tv_coupon_3)
    TextView tv_coupon_3;

    /**
     * Empty-state labels, shown in place of the matching list when page 1 returns no coupons.
     */
    @BindView(R.id.tv_no_1)
    TextView tv_no_1;
    @BindView(R.id.tv_no_2)
    TextView tv_no_2;
    @BindView(R.id.tv_no_3)
    TextView tv_no_3;

    /**
     * Rebuilt on every page-1 reply; later pages reuse them and call notifyDataSetChanged on the
     * same backing list.
     */
    CouponListAdapter adapter_1;
    CouponListAdapter adapter_2;
    CouponListAdapter adapter_3;

    /**
     * Backing lists held by this activity and handed to the adapters, so they are cleared and
     * appended in place and never replaced.
     */
    List mList_1 = new ArrayList();
    List mList_2 = new ArrayList();
    List mList_3 = new ArrayList();

    /**
     * Last page requested for each tab. Load-more increments before it requests, so from 1 the
     * first load-more asks for page 2, and refresh sets the active tab back to 1.
     */
    int page_1 = 1;
    int page_2 = 1;
    int page_3 = 1;
    /**
     * Page size sent with every request.
     */
    int rows = 10;

    /**
     * Active tab, 1 to 3, changed only in onClickEvent; the default of 1 matches the tab that
     * initView styles.
     */
    int state = 1;
    /**
     * Copied from the intent in processLogic and sent unchanged with every request. A mine of 0
     * picks the box coupon method; any other value picks the user coupon method.
     */
    int paytype;
    String boxid;
    int boxfrmtype;
    int mine;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        // ButterKnife.bind needs the content view already set, because it finds the views by id
        // from the window.
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back,topbar_tv_title);
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void setListener() {
        llt_coupon_1.setOnClickListener(this);
        llt_coupon_2.setOnClickListener(this);
        llt_coupon_3.setOnClickListener(this);

        // Refresh reloads only the tab in state, from page 1; the other tabs keep the pages they
        // have loaded.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            switch (state){
                case 1:
                    page_1 = 1;
                    couponList(1,page_1);
                    break;
                case 2:
                    page_2 = 1;
                    couponList(2,page_2);
                    break;
                case 3:
                    page_3 = 1;
                    couponList(3,page_3);
                    break;
            }
        });
        // Load-more raises the active tab's counter before the request; for example page_2 goes
        // from 3 to 4 and page 4 is fetched.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            switch (state){
                case 1:
                    couponList(1,++page_1);
                    break;
                case 2:
                    couponList(2,++page_2);
                    break;
                case 3:
                    couponList(3,++page_3);
                    break;
            }
        });
    }

    @Override
    protected void processLogic() {
        // Missing extras fall back to a null boxid, paytype 1, boxfrmtype 0 and mine 0. They must
        // be read before the first couponList call, which sends them.
        boxid = getIntent().getStringExtra("boxid");
        paytype = getIntent().getIntExtra("paytype",1);
        boxfrmtype = getIntent().getIntExtra("boxfrmtype",0);
        mine = getIntent().getIntExtra("mine",0);

        // Sets the title and the tab style before any request goes out.
        initView();

        // All three tabs are loaded up front, so each tab already has data when it is selected.
        couponList(1,page_1);
        couponList(2,page_2);
        couponList(3,page_3);
    }

    /**
     * The parameter state shadows the field, and the callback uses this captured value. A reply
     * therefore lands in the tab it was asked for, even if the user switched tabs while it was in
     * flight.
     */
    private void couponList(int state,int page){
        Map map = new HashMap();
        map.put("uid",Hawk.get("uid"));
        map.put("page",page);
        map.put("rows",rows);
        map.put("state",state);
        map.put("boxid",boxid);
        map.put("paytype",paytype);
        map.put("boxfrmtype",boxfrmtype);
        // The same mine flag also picks the URL through UrlUtils.couponList.
        map.put("method",mine == 0?"ExeGetBoxVolumeList":"ExeGetUserVolumeList");
        RequestParams params = StringUtil.convertParams2(map,mContext);
        RestClient.post(UrlUtils.couponList(mine), params, this, new LoadingResponseHandler(this,true,refreshLayout,"couponList") {
            @Override
            protected void success(String s) {
                // May be null; both branches below treat null as no rows.
                List mCouponList = JSONObject.parseArray(StringUtil.convertResultData(s,"couponList"), CouponBean.class);
                switch (state){
                    case 1:
                        // Page 1 replaces the whole tab: it clears the list, builds a fresh
                        // adapter, and shows the list or the empty label depending on whether any
                        // rows came back. So a null or empty reply shows the empty label.
                        if(page == 1) {
                            mList_1.clear();
                            if(mCouponList != null) {
                                mList_1.addAll(mCouponList);
                            }
                            adapter_1 = new CouponListAdapter(mContext,mList_1,state,mine);
                            listview_1.setAdapter(adapter_1);
                            listview_1.setVisibility(View.VISIBLE);
                            tv_no_1.setVisibility(View.GONE);
                            if(mList_1.size() == 0) {
                                listview_1.setVisibility(View.GONE);
                                tv_no_1.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // Later pages append to the list attached to adapter_1, made here when page 1
                            // failed.
                            listview_1.setVisibility(View.VISIBLE);
                            // A null page shows the no-more-data toast. An empty but non-null page
                            // adds nothing and shows no toast.
                            if(mCouponList != null) {
                                mList_1.addAll(mCouponList);
                                if(adapter_1 == null){
                                    adapter_1 = new CouponListAdapter(mContext,mList_1,state,mine);
                                    listview_1.setAdapter(adapter_1);
                                }else{
                                    adapter_1.notifyDataSetChanged();
                                }
                            }else{
                                ToastUtils.showToast(mContext,"没有更多数据了");
                            }
                        }
                        break;
                    case 2:
                        // Same flow as tab 1, applied to tab 2's list, adapter and empty label.
                        if(page == 1) {
                            mList_2.clear();
                            if(mCouponList != null) {
                                mList_2.addAll(mCouponList);
                            }
                            adapter_2 = new CouponListAdapter(mContext,mList_2,state,mine);
                            listview_2.setAdapter(adapter_2);
                            listview_2.setVisibility(View.VISIBLE);
                            tv_no_2.setVisibility(View.GONE);
                            if(mList_2.size() == 0) {
                                listview_2.setVisibility(View.GONE);
                                tv_no_2.setVisibility(View.VISIBLE);
                            }
                        }else{
                            listview_2.setVisibility(View.VISIBLE);
                            if(mCouponList != null) {
                                mList_2.addAll(mCouponList);
                                if(adapter_2 == null){
                                    adapter_2 = new CouponListAdapter(mContext,mList_2,state,mine);
                                    listview_2.setAdapter(adapter_2);
                                }else{
                                    adapter_2.notifyDataSetChanged();
                                }
                            }else{
                                ToastUtils.showToast(mContext,"没有更多数据了");
                            }
                        }
                        break;
                    case 3:
                        // Same flow as tab 1, applied to tab 3's list, adapter and empty label.
                        if(page == 1) {
                            mList_3.clear();
                            if(mCouponList != null) {
                                mList_3.addAll(mCouponList);
                            }
                            adapter_3 = new CouponListAdapter(mContext,mList_3,state,mine);
                            listview_3.setAdapter(adapter_3);
                            listview_3.setVisibility(View.VISIBLE);
                            tv_no_3.setVisibility(View.GONE);
                            if(mList_3.size() == 0) {
                                listview_3.setVisibility(View.GONE);
                                tv_no_3.setVisibility(View.VISIBLE);
                            }
                        }else{
                            listview_3.setVisibility(View.VISIBLE);
                            if(mCouponList != null) {
                                mList_3.addAll(mCouponList);
                                if(adapter_3 == null){
                                    adapter_3 = new CouponListAdapter(mContext,mList_3,state,mine);
                                    listview_3.setAdapter(adapter_3);
                                }else{
                                    adapter_3.notifyDataSetChanged();
                                }
                            }else{
                                ToastUtils.showToast(mContext,"没有更多数据了");
                            }
                        }
                        break;

                }
            }
        });
    }

    private void initView(){
        // topbar_iv_back and topbar_tv_title are inherited from BaseActivity; they are the same
        // views passed to TopView in getTopViews.
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("优惠券");

        changeStyle(state);
    }

    /**
     * The selected tab's label becomes black, bold and 16sp, and its panel becomes visible. The
     * other labels turn colorTabButtonText2, normal and 14sp, and their panels are set to gone. A
     * value outside 1 to 3 changes nothing.
     */
    private void changeStyle(int state){
        switch (state){
            case 1:
                tv_coupon_1.setTextColor(getResources().getColor(R.color.black));
                tv_coupon_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_coupon_1.setTextSize(16);
                tv_coupon_2.setTextColor(getResources().getColor(R.color.colorTabButtonText2));
                tv_coupon_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_coupon_2.setTextSize(14);
                tv_coupon_3.setTextColor(getResources().getColor(R.color.colorTabButtonText2));
                tv_coupon_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_coupon_3.setTextSize(14);

                rlt_coupon_1.setVisibility(View.VISIBLE);
                rlt_coupon_2.setVisibility(View.GONE);
                rlt_coupon_3.setVisibility(View.GONE);
                break;
            case 2:
                tv_coupon_1.setTextColor(getResources().getColor(R.color.colorTabButtonText2));
                tv_coupon_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_coupon_1.setTextSize(14);
                tv_coupon_2.setTextColor(getResources().getColor(R.color.black));
                tv_coupon_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_coupon_2.setTextSize(16);
                tv_coupon_3.setTextColor(getResources().getColor(R.color.colorTabButtonText2));
                tv_coupon_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_coupon_3.setTextSize(14);

                rlt_coupon_1.setVisibility(View.GONE);
                rlt_coupon_2.setVisibility(View.VISIBLE);
                rlt_coupon_3.setVisibility(View.GONE);
                break;
            case 3:
                tv_coupon_1.setTextColor(getResources().getColor(R.color.colorTabButtonText2));
                tv_coupon_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_coupon_1.setTextSize(14);
                tv_coupon_2.setTextColor(getResources().getColor(R.color.colorTabButtonText2));
                tv_coupon_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_coupon_2.setTextSize(14);
                tv_coupon_3.setTextColor(getResources().getColor(R.color.black));
                tv_coupon_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_coupon_3.setTextSize(16);

                rlt_coupon_1.setVisibility(View.GONE);
                rlt_coupon_2.setVisibility(View.GONE);
                rlt_coupon_3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()){
            case R.id.llt_coupon_1:
                // Clicking the tab that is already active does nothing. Switching tabs sends no
                // request, because every tab was loaded in processLogic.
                if(state != 1){
                    state = 1;
                    changeStyle(1);
                }
                break;
            case R.id.llt_coupon_2:
                if(state != 2){
                    state = 2;
                    changeStyle(2);
                }
                break;
            case R.id.llt_coupon_3:
                if(state != 3){
                    state = 3;
                    changeStyle(3);
                }
                break;
        }
    }
}
