/*
 * Shows a paged list of messages for one category, chosen by the "fromtype" intent extra (1 to 5),
 * which also sets the page title. processLogic reads the category, sets the title and loads page
 * 1. Pull-to-refresh resets page to 1 and load-more advances it; both then call messageDetailInfo,
 * which posts the request and merges the parsed MessageBean list into mList. page, mList and
 * adapter are shared by these callbacks, so each response is handled against the page value
 * current when it arrives.
 */
package com.wellatro.molimh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.wellatro.molimh.adapter.MessageAdapter;
import com.wellatro.molimh.bean.MessageBean;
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
 * 通知详情页面
 */
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Category code sent to the server and used for the title. The default of 1 matches the
     * default used when the intent carries no extra.
     */
    int fromtype = 1;
    @BindView(R.id.tv_no)
    TextView tv_no;

    MessageAdapter adapter;
    List<MessageBean> mList = new ArrayList<>();
    /**
     * One-based page number. A value of 1 means the next response replaces the list instead of
     * extending it.
     */
    int page = 1;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_detail);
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
    protected void setListener() {
        refreshLayout.setOnRefreshListener(layout -> {
            // Resetting to 1 makes the success handler clear mList and attach a fresh adapter
            // rather than append.
            page = 1;
            messageDetailInfo();
        });
        refreshLayout.setOnLoadmoreListener(layout -> {
            // Advanced before the request so messageDetailInfo sends the following page number,
            // e.g. 1 becomes 2 on the first load-more.
            page++;
            messageDetailInfo();
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (fromtype) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // Must be read before initView and messageDetailInfo, because both depend on fromtype.
        fromtype = getIntent().getIntExtra("fromtype",1);
        initView();
        messageDetailInfo();
    }

    private void messageDetailInfo() {
        // The request carries the stored uid, the current page, 10 rows per page, the category and
        // the method name, converted into RequestParams by StringUtil.convertParams2.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("page", page);
        map.put("rows", 10);
        map.put("fromtype", fromtype);
        map.put("method", "systemGGMsg");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        // refreshLayout is handed to the response handler. The same "productDetail" tag is used
        // again as the key for convertResultData below.
        RestClient.post(UrlUtils.messageInfo(), params, mContext, new LoadingResponseHandler(mContext, true, refreshLayout, "productDetail") {
            @Override
            protected void success(String result) {
                // parseArray can yield null, so both branches below test for it before use.
                List<MessageBean> list = JSONObject.parseArray(StringUtil.convertResultData(result, "productDetail"), MessageBean.class);
                // For page 1 the list is rebuilt from scratch. A null or empty result hides the
                // list and shows the tv_no empty view instead.
                if (page == 1) {
                    mList.clear();
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        adapter = new MessageAdapter(mContext, mList);
                        listview.setAdapter(adapter);
                        listview.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                    } else {
                        tv_no.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages append. An empty but non-null list passes this check and only
                    // refreshes. Only a null result shows the "no more data" toast.
                    if (list != null) {
                        mList.addAll(list);
                        listview.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        // The adapter is still null here when page 1 came back empty, so it is
                        // created now instead of notified.
                        if (adapter == null) {
                            adapter = new MessageAdapter(mContext, mList);
                            listview.setAdapter(adapter);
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

    @Override
    protected void onClickEvent(View view) {

    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    /**
     * Maps fromtype to a title prefix. A code outside 1 to 5 leaves typeName null, which string
     * concatenation renders as the text "null" before 消息.
     */
    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        String typeName = null;
        switch (fromtype) {
            case 1:
                typeName = "粉丝";
                break;
            case 2:
                typeName = "收益";
                break;
            case 3:
                typeName = "订单";
                break;
            case 4:
                typeName = "通知";
                break;
            case 5:
                typeName = "其他";
                break;
        }
        topbar_tv_title.setText(typeName + "消息");

    }
}
