/*
 * Shows one category's products in a two-column grid, ten per page, fetched from the server.
 * onCreateView binds the views, sets up pull-to-refresh and load more, reads the category id and
 * asks for the first page. Both gestures and sendSelectParams set the page field and then call
 * productListInfo. Page 1 replaces mList and builds a new adapter, and later pages append to
 * mList.
 */
package com.wellatro.molimh.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.adapter.FragmentCategoryAdapter;
import com.wellatro.molimh.bean.ProductBean;
import com.wellatro.molimh.bean.ProductCategoryBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCategory extends Fragment implements View.OnClickListener,FragmentShop.IData {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_no)
    TextView tv_no;
    int mScreenWidth;
    ProductCategoryBean categoryBean;
    FragmentCategoryAdapter adapter;
    String oneid;
    /**
     * This is the 1-based page of the next request, reset to 1 by a refresh or a category change
     * and raised by load more.
     */
    int page=1;
    List mList = new ArrayList();

    public FragmentCategory() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_category, null);
        // Binding must come first because setListener and initView use the bound views, and
        // initView must run before refreshData so that oneid is set for the first request.
        ButterKnife.bind(this, view);
        setListener();
        initView();
        refreshData();
        return view;
    }

    private void setListener() {
        // finishRefresh(1000) ends the refresh animation after a delay, without waiting for the
        // response.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            productListInfo();
            refreshLayout.finishRefresh(1000);
        });
        // After page 1 is shown, a load more sets the field to 2 and sends page=2 with rows=10.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            page ++;
            productListInfo();
            refreshLayout.finishLoadmore(1000);
        });
    }

    private void productListInfo() {
        // The answer is handled with the page it was asked for, even if a refresh reset the field.
        final int page = this.page;
        Map<String, Object> maps = new HashMap<>();
        // uid is read from Hawk storage, and rows fixes the page size at 10.
        maps.put("uid", Hawk.get("uid"));
        maps.put("page", page);
        maps.put("rows", 10);
        maps.put("oneid", oneid);
        maps.put("productname", "0");
        maps.put("method", "ExeGetmaliProductList");
        RequestParams params = StringUtil.convertParams2(maps, getActivity());
        RestClient.post(UrlUtils.productListInfo(), params, getActivity(), new LoadingResponseHandler(getActivity(), true, refreshLayout,"productListInfo") {
            @Override
            protected void success(String data) {
                String curRealData = StringUtil.convertResultData(data,"productListInfo");
                List<ProductBean> list = JSONObject.parseArray(curRealData,ProductBean.class);

                // A non-empty first page builds the adapter and turns load more on, while an empty
                // or null one shows tv_no and turns load more off.
                if (page == 1){//刷新数据，之前的就要清空了
                    mList.clear();
                    if (list!=null && list.size()>0){
                        mList.addAll(list);
                        adapter = new FragmentCategoryAdapter(getActivity(),mList,mScreenWidth);
                        recyclerview.setAdapter(adapter);
                        recyclerview.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        refreshLayout.setEnableLoadmore(true);
                    }else {
                        tv_no.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                        refreshLayout.setEnableLoadmore(false);
                    }
                }else {//加载数据，有多少加载多少
                    // A non-null list is appended even when it is empty; only a null parse result
                    // shows the toast saying there is no more data.
                    if (list!=null){
                        mList.addAll(list);
                        recyclerview.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();

                    }else {
                        tv_no.setVisibility(View.GONE);
                        Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

    private void initView() {
        mScreenWidth = StringUtil.getScreenWidthOrHeight(getActivity()).widthPixels;
        initRecyclerView();
        // The arguments must hold a ProductCategoryBean under "categoryBean", or this line throws
        // and no request is sent.
        categoryBean = (ProductCategoryBean) getArguments().getSerializable("categoryBean");
        oneid = categoryBean.oneid;

    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerview.setLayoutManager(manager);
    }
    private void refreshData() {
        productListInfo();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void sendSelectParams(String data) {
        Log.e("-oneid-"+ data);
        oneid=data;
        // The new id is always stored, but it is reloaded from page 1 only while the fragment is
        // visible and resumed; otherwise the next refresh or load more uses it.
        if (!isHidden() && isResumed()){
            page = 1;
            productListInfo();
        }


    }
}
