/*
 * Shows two stone balances, four box-status counts and a paged list of magic boxes, and opens
 * related screens on tap. Three POST requests feed it: userZichan for assets (also cached in Hawk
 * as "zichan"), boxsInfo for the counts, and magicBoxListInfo for balances plus one page of boxes.
 * Their success callbacks write some of the same TextViews, so the response that lands last sets
 * the shown text. Loading runs when the fragment is shown again or pulled to refresh; onCreateView
 * only binds views and listeners. page, mList and adapter are shared by refresh, load-more and the
 * list callback.
 */
package com.wellatro.molimh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.activity.BlueStoneTradeRecordActivity;
import com.wellatro.molimh.activity.GreenStoneBuyActivity;
import com.wellatro.molimh.activity.GreenStoneTradeRecordActivity;
import com.wellatro.molimh.activity.MagicBoxActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.activity.MyBoxsActivity;
import com.wellatro.molimh.adapter.MagicAdapter;
import com.wellatro.molimh.bean.BoxsInfoBean;
import com.wellatro.molimh.bean.MagicBoxBean;
import com.wellatro.molimh.bean.MagicBoxInfoBean;
import com.wellatro.molimh.bean.ZichanBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the click listener of nine views in setListener; onClick tells them apart by view
 * id.
 */
public class FragmentBoxs extends Fragment implements View.OnClickListener {
    /**
     * Green stone balance; set from the Hawk cache on show, then by the userZichan and box-list
     * responses, and the blue one below is fed the same way.
     */
    @BindView(R.id.tv_stone_green_num)
    TextView tv_stone_green_num;
    @BindView(R.id.tv_stone_green_record)
    TextView tv_stone_green_record;
    @BindView(R.id.tv_stone_green_buy)
    TextView  tv_stone_green_buy;
    @BindView(R.id.tv_stone_blue_num)
    TextView  tv_stone_blue_num;
    @BindView(R.id.tv_stone_blue_record)
    TextView  tv_stone_blue_record;
    @BindView(R.id.tv_stone_blue_exchange)
    TextView  tv_stone_blue_exchange;

    /**
     * The four count/row pairs shouhuo, tihuo, done and recycle take counts from both userZichan
     * and boxsInfo; tapping a row opens MyBoxsActivity with currentIndex 1, 0, 2 or 3
     * respectively.
     */
    @BindView(R.id.tv_shouhuo)
    TextView  tv_shouhuo;
    @BindView(R.id.llt_shouhuo)
    LinearLayout llt_shouhuo;

    @BindView(R.id.tv_tihuo)
    TextView  tv_tihuo;
    @BindView(R.id.llt_tihuo)
    LinearLayout llt_tihuo;

    @BindView(R.id.tv_done)
    TextView  tv_done;
    @BindView(R.id.tv_recycle)
    TextView tv_recycle;
    /**
     * Empty-state text; shown with the list hidden when a page-1 response has no boxes, hidden
     * again once rows exist.
     */
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.llt_done)
    LinearLayout  llt_done;
    @BindView(R.id.llt_recycle)
    LinearLayout llt_recycle;
    @BindView(R.id.tv_open_box)
    TextView tv_open_box;

    @BindView(R.id.listview)
    ListView listView;
    /**
     * Pull-to-refresh and load-more host; also passed to the boxsInfo and list request handlers.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Built on each non-empty page-1 response, or on a later page when page 1 was empty; otherwise
     * only notified after appends.
     */
    MagicAdapter adapter;
    MagicBoxInfoBean magicBoxInfoBean;
    /**
     * 1-based page for the box list: reset to 1 before a refresh request and incremented before
     * each load-more request, so the callback can branch on it.
     */
    int page = 1;
    /**
     * Raw list of MagicBoxBean rows in display order; item clicks index it by position, so it must
     * stay aligned with what the adapter shows.
     */
    List mList = new ArrayList();
    /**
     * Page size sent with every list request, e.g. after two load-mores the request carries
     * page=3, rows=10.
     */
    int rows = 10;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must stay
     * and take no parameters.
     */
    public FragmentBoxs() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_boxs, null);
        // Binding must run before setListener, which dereferences the bound views; unbound fields
        // would still be null there.
        ButterKnife.bind(this,v);

        setListener();
        return v;
    }

    /**
     * Runs when the hidden state changes, as with show and hide transactions, not on first
     * creation. On becoming visible it first shows the cached balances without waiting for the
     * network, then requests box counts and the list at the current page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Written by userZichan; null until a refresh has succeeded once, in which case the
            // balances keep their current text.
            ZichanBean zichanBean = Hawk.get("zichan");
            if(zichanBean != null){
                tv_stone_green_num.setText(zichanBean.balance_integral);
                tv_stone_blue_num.setText(zichanBean.balance_hit_integral);
            }

            boxsInfo();

            magicBoxListInfo();
        }
    }

    private void setListener() {
        tv_open_box.setOnClickListener(this);

        tv_stone_green_record.setOnClickListener(this);
        tv_stone_green_buy.setOnClickListener(this);
        tv_stone_blue_record.setOnClickListener(this);
        tv_stone_blue_exchange.setOnClickListener(this);

        llt_tihuo.setOnClickListener(this);
        llt_shouhuo.setOnClickListener(this);
        llt_done.setOnClickListener(this);
        llt_recycle.setOnClickListener(this);

        // A refresh reloads assets, counts and page 1 of the list, so every data view in the
        // fragment is repopulated.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            userZichan();

            boxsInfo();

            // Must precede the request, since the callback's page == 1 branch is what clears mList
            // instead of appending.
            page = 1;
            magicBoxListInfo();
            // Called right after the asynchronous requests are fired, so the indicator closes
            // after 1000 ms whether or not they returned.
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // Advanced before the request so the callback takes the append branch.
            page++;
            magicBoxListInfo();
            refreshLayout.finishLoadmore(1000);
        });

        // Ignores taps while the latest list response is null; otherwise opens MagicBoxActivity
        // with the tapped box's boxid as an extra.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if(magicBoxInfoBean == null)
                return;
            // position indexes mList directly, so every entry must be a MagicBoxBean for the cast
            // to succeed.
            MagicBoxBean magicBoxBean = (MagicBoxBean) mList.get(position);
            Intent intent = new Intent(getActivity(), MagicBoxActivity.class);
            intent.putExtra("boxid",magicBoxBean.boxid);
            startActivity(intent);
        });
    }

    /**
     * Fetches the asset summary, caches it in Hawk for the next onHiddenChanged, and fills both
     * balances and all four counts; unlike the other two requests it passes null instead of
     * refreshLayout.
     */
    private void userZichan(){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("method", "ExeGetRmbAssets");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());
        RestClient.post(UrlUtils.userZichan(), params, getActivity(), new LoadingResponseHandler(getActivity(), true,null,"userZichan") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result, "userZichan");
                ZichanBean zichanBean = JSONObject.parseObject(resultData, ZichanBean.class);
                Hawk.put("zichan",zichanBean);
                tv_stone_green_num.setText(zichanBean.balance_integral);

                tv_stone_blue_num.setText(zichanBean.balance_hit_integral);

                // These four counts are also set by boxsInfo; the later of the two responses
                // decides the text.
                tv_tihuo.setText(zichanBean.stay_th);
                tv_shouhuo.setText(zichanBean.stay_sh);
                tv_done.setText(zichanBean.stay_wc);
                tv_recycle.setText(zichanBean.stay_hs);
            }
        });

    }

    /**
     * Fetches only the four box counts into a BoxsInfoBean and writes them into the count
     * TextViews.
     */
    private void boxsInfo(){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("method", "ExeGetRmbAssets");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());
        RestClient.post(UrlUtils.BoxsInfo(), params, getActivity(), new LoadingResponseHandler(getActivity(), true,refreshLayout,"BoxsInfo") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result, "BoxsInfo");
                BoxsInfoBean boxsInfoBean = JSONObject.parseObject(resultData, BoxsInfoBean.class);
                tv_tihuo.setText(boxsInfoBean.stay_th);
                tv_shouhuo.setText(boxsInfoBean.stay_sh);
                tv_done.setText(boxsInfoBean.stay_wc);
                tv_recycle.setText(boxsInfoBean.stay_hs);
            }
        });
    }

    /**
     * Requests one page of boxes for the current page and rows; the success callback either
     * replaces or extends mList depending on page.
     */
    private void magicBoxListInfo(){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("page", page);
        paramsMap.put("rows", rows);
        paramsMap.put("boxname", "0");
        paramsMap.put("method", "ExeGetBoxProductList");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());
        RestClient.post(UrlUtils.magicBoxListInfo(), params, getActivity(), new LoadingResponseHandler(getActivity(), true,refreshLayout,"magicBoxListInfo") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result, "magicBoxListInfo");
                // Kept in a field so the item click listener can tell a list response has arrived.
                magicBoxInfoBean = JSONObject.parseObject(resultData, MagicBoxInfoBean.class);
                // A null result returns early, leaving mList and the balances as they were, but
                // item clicks stay ignored until a non-null response arrives.
                if (magicBoxInfoBean==null)
                    return;
                tv_stone_green_num.setText(magicBoxInfoBean.balance_integral);
                tv_stone_blue_num.setText(magicBoxInfoBean.balance_hit_integral);
                // Page 1 replaces everything: mList is cleared and a new adapter built over it.
                // For example, a refresh returning 10 boxes leaves 10 rows with the list visible;
                // one returning none shows tv_no and hides the list.
                if (page == 1) {
                    mList.clear();
                    if (magicBoxInfoBean.boxlist!=null&&magicBoxInfoBean.boxlist.size()>0) {
                        mList.addAll(magicBoxInfoBean.boxlist);
                        adapter = new MagicAdapter(getActivity(), mList);
                        listView.setAdapter(adapter);
                        listView.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                    } else {
                        tv_no.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages append whatever list came back, even an empty one, and keep the
                    // list visible; e.g. 10 rows from page 1 plus 4 from page 2 gives 14 rows and
                    // a notifyDataSetChanged.
                    if(magicBoxInfoBean.boxlist!=null) {
                        mList.addAll(magicBoxInfoBean.boxlist);
                        listView.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        // the first page may have been empty, leaving no adapter yet
                        if (adapter == null) {
                            adapter = new MagicAdapter(getActivity(), mList);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        // A missing boxlist on a later page is treated as the end of data: the
                        // user gets a no-more-data toast and mList is unchanged.
                        tv_no.setVisibility(View.GONE);
                        Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Starts the matching screen for each tapped view; the four box rows and tv_open_box share
     * MyBoxsActivity and differ only in currentIndex.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_stone_green_buy:
                Intent greenStoneBuyActivity = new Intent(getActivity(),GreenStoneBuyActivity.class);
                startActivity(greenStoneBuyActivity);
                break;
            case R.id.tv_stone_green_record:
                Intent greenStoneTradeRecordActivity = new Intent(getActivity(),GreenStoneTradeRecordActivity.class);
                startActivity(greenStoneTradeRecordActivity);
                break;
            case R.id.tv_stone_blue_record:
                Intent blueStoneTradeRecordActivity = new Intent(getActivity(), BlueStoneTradeRecordActivity.class);
                startActivity(blueStoneTradeRecordActivity);
                break;
            // Switches sections within the host instead of starting an activity; the cast requires
            // the host to be MainActivity and throws otherwise.
            case R.id.tv_stone_blue_exchange:
                ((MainActivity)getActivity()).setFragmentShow(3);
                break;

            case R.id.llt_shouhuo:
                Intent intent1 = new Intent(getActivity(), MyBoxsActivity.class);
                intent1.putExtra("currentIndex",1);
                startActivity(intent1);
                break;
            case R.id.tv_open_box:
            case R.id.llt_tihuo:
                Intent intent = new Intent(getActivity(), MyBoxsActivity.class);
                intent.putExtra("currentIndex",0);
                startActivity(intent);
                break;
            case R.id.llt_done:
                Intent intent2 = new Intent(getActivity(), MyBoxsActivity.class);
                intent2.putExtra("currentIndex",2);
                startActivity(intent2);
                break;
            case R.id.llt_recycle:
                Intent intent3 = new Intent(getActivity(), MyBoxsActivity.class);
                intent3.putExtra("currentIndex",3);
                startActivity(intent3);
                break;
        }
    }

    private void initView() {}
}
