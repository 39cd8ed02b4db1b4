/*
 * Builds a shop screen with an auto-advancing ad carousel and dot indicators, two banner images, a
 * row of category tabs and a two-column product grid loaded page by page. Data loading starts in
 * refreshData, which sends separate RestClient requests; each response handler rebuilds only its
 * own part of the views. The category response sets oneid, and oneid together with page drives
 * productListInfo; the tab clicks, pull-to-refresh and load-more listeners all share those two
 * fields. The carousel is a self-reposting Runnable on mHandler, started and stopped through
 * startLoop and stopLoop, guarded by isLoop and tied to onResume and onPause. App bar collapse
 * swaps the title image.
 */
package com.wellatro.molimh.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.activity.FuliActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.activity.WebViewActivity;
import com.wellatro.molimh.adapter.FragmentCategoryAdapter;
import com.wellatro.molimh.adapter.ImageAdapter;
import com.wellatro.molimh.bean.AdInfoBean;
import com.wellatro.molimh.bean.ProductBean;
import com.wellatro.molimh.bean.ProductCategoryBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.GlideUtil;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentShop extends Fragment implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.llt_circle)
    LinearLayout llt_circle;
    @BindView(R.id.iv_shop_top_1)
    ImageView iv_shop_top_1;
    @BindView(R.id.iv_shop_top_2)
    ImageView iv_shop_top_2;
    @BindView(R.id.tabs)
    HorizontalScrollView tabs;
    @BindView(R.id.llt_tabs)
    LinearLayout llt_tabs;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.iv_shop_title)
    ImageView iv_shop_title;

    /**
     * Current page of the product list, starting at 1; reset to 1 by refreshData and by a tab
     * click, and raised by one on each load-more.
     */
    int page = 1;
    FragmentCategoryAdapter adapter;
    /**
     * Backing list handed to FragmentCategoryAdapter; page 1 replaces its contents, and later
     * pages append to the same object before notifyDataSetChanged.
     */
    List mList = new ArrayList();
    /**
     * Ads for the carousel, replaced wholesale by each adSpaceInfo response; its size sets the
     * page count, the dot count and where the loop wraps.
     */
    List mAdSpaceList = new ArrayList();
    int mPosition;
    int mScreenWidth;
    ArrayList<ImageView> mImageList = new ArrayList<>();
    ImageAdapter mImageAdapter;
    ImageView[] mCircles;
    /**
     * Index of the carousel page shown or about to be shown, written both by the auto-advance
     * runnable and by the page-change listener.
     */
    int selectDot = 0;
    Runnable mRunnable;
    /**
     * Guards startLoop and stopLoop so the runnable is posted at most once at a time and is not
     * removed twice.
     */
    boolean isLoop = false;
    /**
     * Delay in milliseconds between carousel ticks.
     */
    int interval = 5000;
    Handler mHandler = new Handler();
    /**
     * Categories in the same order as the tab views in llt_tabs, so a tab's child index also
     * indexes this list.
     */
    List productCategoryList = new ArrayList();
    /**
     * Id of the selected category; null until the first category response picks one.
     */
    String oneid;
    @BindView(R.id.llt_shop)
    LinearLayout llt_shop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the views before setListener and initView run, since both use the
        // bound fields; no data is requested here, loading comes from refreshData.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shop, null);
        ButterKnife.bind(this, view);
        setListener();
        initView();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){//fragment出现的时候刷新数据
            refreshData();
        }
    }

    private void refreshData() {
        // The requests go out one after another without waiting for replies, so responses may
        // arrive in any order; each one updates only its own views.
        adSpaceInfo();
        shopTopImg();
        page = 1;
        // A refresh reloads the chosen category's first page; the first load chooses one itself.
        if (oneid != null) {
            productListInfo(page, oneid);
        }
        productCategory();
    }

    /**
     * 积分商城，兑换中心的广告图
     */
    private void shopTopImg() {
        // Two independent requests that differ only in type, 2 for the first banner and 3 for the
        // second; each shows its view with the first returned ad, or hides it when the list is
        // null or empty.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("type", 2);
        paramsMap.put("method", "ExeSystemGGImg");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());

        RestClient.post(UrlUtils.adSpaceInfo(), params, getActivity(), new LoadingResponseHandler(getActivity(), true, null, "shopTopImg1") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result, "shopTopImg1");
                List list = JSONObject.parseArray(resultData, AdInfoBean.class);
                if (list != null && list.size() > 0) {
                    AdInfoBean adInfoBean = (AdInfoBean) list.get(0);
                    iv_shop_top_1.setVisibility(View.VISIBLE);
                    // The image is loaded at the screen width minus 20 dp, converted to pixels.
                    GlideUtil.loadIntoWithWidth(getActivity(), adInfoBean.imgurl, R.mipmap.ic_default, iv_shop_top_1,
                            mScreenWidth - StringUtil.dip2px(getActivity(), 20), 0);
                } else {
                    iv_shop_top_1.setVisibility(View.GONE);
                }
            }
        });

        Map<String, Object> paramsMap2 = new HashMap<String, Object>();
        paramsMap2.put("uid", Hawk.get("uid"));
        paramsMap2.put("type", 3);
        paramsMap2.put("method", "ExeSystemGGImg");
        RequestParams params2 = StringUtil.convertParams2(paramsMap2, getActivity());

        RestClient.post(UrlUtils.adSpaceInfo(), params2, getActivity(), new LoadingResponseHandler(getActivity(), true, null, "shopTopImg2") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result, "shopTopImg2");
                List list = JSONObject.parseArray(resultData, AdInfoBean.class);
                if (list != null && list.size() > 0) {
                    AdInfoBean adInfoBean = (AdInfoBean) list.get(0);
                    iv_shop_top_2.setVisibility(View.VISIBLE);
                    GlideUtil.loadIntoWithWidth(getActivity(), adInfoBean.imgurl, R.mipmap.ic_default, iv_shop_top_2,
                            mScreenWidth - StringUtil.dip2px(getActivity(), 20), 0);
                } else {
                    iv_shop_top_2.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView() {
        //获取屏幕像素
        mScreenWidth = StringUtil.getScreenWidthOrHeight(getActivity()).widthPixels;
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Two products per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerview.setLayoutManager(layoutManager);
    }

    private void setListener() {
        iv_shop_top_1.setOnClickListener(this);
        iv_shop_top_2.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe by hand moves the dots and the next tick on from the page shown.
                selectDot = position;
                changeCirclesView(selectDot);
            }
        });
        // The header is told to close after 1000 ms straight away, without waiting for the replies
        // to the requests refreshData sent.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshData();
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // The page is raised before the request, so the first load-more after a page-1 load
            // asks for page 2, for whichever category oneid holds.
            page++;
            productListInfo(page, oneid);
            refreshLayout.finishLoadmore(1000);
        });

        // 根据折叠程度切换标题图片
        appbarlayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            Log.d(verticalOffset);
            Log.d(appBarLayout.getTotalScrollRange());
            // The fraction is 0 with the bar fully open and 1 fully collapsed; for example, offset
            // -150 with a range of 300 gives 0.5, which already selects the black title.
            float fraction = Math.abs((float) verticalOffset) / appBarLayout.getTotalScrollRange();
            Log.d(fraction);
            if (fraction < 0.5f) {
                iv_shop_title.setImageResource(R.mipmap.ic_shop_title);
            } else {
                iv_shop_title.setImageResource(R.mipmap.ic_shop_title_black);
            }
            Log.d("----------------------------------------------");
        });
    }

    //根据需求改变颜色的透明度
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Only alpha is scaled, and the cast truncates: alpha 255 at fraction 0.5 gives 127.5, cut
        // to 127.
        int newAlpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(newAlpha, red, green, blue);
    }

    /**
     * 积分商城，兑换中心的产品分类
     */
    private void productCategory() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("method", "ExeGetClasstone");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());

        RestClient.post(UrlUtils.productCategory(), params, getActivity(), new LoadingResponseHandler(getActivity(), true, null, "productCategory") {
            @Override
            protected void success(String result) {
                // Tabs are rebuilt from scratch on every response, so repeated refreshes do not
                // stack duplicate tabs.
                productCategoryList.clear();
                if (llt_tabs.getChildCount() > 0) {
                    llt_tabs.removeAllViews();
                }

                String resultData = StringUtil.convertResultData(result, "productCategory");
                // The parsed result replaces the list; a null result leaves an empty one. The clear
                // above only empties the previous list object.
                productCategoryList = JSONObject.parseArray(resultData, ProductCategoryBean.class);
                if (productCategoryList == null) {
                    productCategoryList = new ArrayList();
                }
                if (productCategoryList != null && productCategoryList.size() > 0) {
                    for (int i = 0; i < productCategoryList.size(); i++) {
                        ProductCategoryBean bean = (ProductCategoryBean) productCategoryList.get(i);
                        TextView tvCategory = new TextView(getActivity());
                        tvCategory.setText(bean.onetitle);
                        tvCategory.setTag(bean.oneid);
                        // Each tab is 85 dp wide and fills the strip height; the strip sits in a
                        // HorizontalScrollView so many tabs can scroll sideways.
                        tvCategory.setLayoutParams(new LinearLayout.LayoutParams(StringUtil.dip2px(getActivity(), 85), ViewGroup.LayoutParams.MATCH_PARENT));
                        tvCategory.setGravity(Gravity.CENTER);

                        // With no category chosen yet, the first tab is marked; otherwise the tab
                        // whose oneid matches is marked. If the stored id is missing from the new
                        // list, no tab is marked and oneid keeps its old value.
                        if (oneid == null ? i == 0 : oneid.equals(bean.oneid)) {
                            tvCategory.setTextColor(getResources().getColor(R.color.white));
                            tvCategory.setBackgroundResource(R.mipmap.ic_category_sel);
                        } else {
                            tvCategory.setTextColor(getResources().getColor(R.color.black));
                            tvCategory.setBackgroundResource(0);
                        }
                        // Copied to a final local for the lambda; the index ties the tab to its
                        // entry in productCategoryList.
                        final int index = i;
                        tvCategory.setOnClickListener((v) -> productCategoryChoise(index));

                        llt_tabs.addView(tvCategory);
                    }
                }
                // Only the first load picks the first category and requests its products here;
                // later refreshes already requested them in refreshData.
                if (oneid == null && productCategoryList != null && productCategoryList.size() > 0) {
                    oneid = ((ProductCategoryBean) productCategoryList.get(0)).oneid;
                    productListInfo(page, oneid);
                }
            }
        });
    }

    private void productCategoryChoise(final int index) {
        // Gives one tab the selected style and clears the rest; the selected tab also updates
        // oneid, resets page to 1 and reloads, even when it was already selected.
        for (int i = 0; i < llt_tabs.getChildCount(); i++) {
            TextView textView = (TextView) llt_tabs.getChildAt(i);
            if (i == index) {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.mipmap.ic_category_sel);
                oneid = ((ProductCategoryBean) productCategoryList.get(i)).oneid;
                page = 1;
                productListInfo(page, oneid);
            } else {
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundResource(0);
            }
        }
    }

    /**
     * 积分商城，兑换中心的产品列表
     */
    private void productListInfo(int page, String oneid) {
        // Asks for ten rows of one category; this method's own page parameter, not the field,
        // later decides whether the reply replaces or appends, so a late reply is still handled
        // the way it was requested.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("page", page);
        paramsMap.put("rows", 10);
        paramsMap.put("oneid", oneid);
        paramsMap.put("productname", "0");
        paramsMap.put("method", "ExeGetmaliProductList");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());

        // Unlike the ad requests, this handler is given refreshLayout.
        RestClient.post(UrlUtils.productListInfo(), params, getActivity(), new LoadingResponseHandler(getActivity(), true, refreshLayout, "productListInfo") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result, "productListInfo");
                List list = JSONObject.parseArray(resultData, ProductBean.class);
                // Page 1 builds a fresh adapter over mList; an empty or null first page shows
                // tv_no and turns load-more off until a later page-1 load finds products.
                if (page == 1) {
                    mList.clear();
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        adapter = new FragmentCategoryAdapter(getActivity(), mList, mScreenWidth);
                        recyclerview.setAdapter(adapter);
                        recyclerview.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);

                        refreshLayout.setEnableLoadmore(true);//打开上拉加载功能

                    } else {
                        tv_no.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);

                        refreshLayout.setEnableLoadmore(false);//关闭上拉加载功能
                    }
                } else {
                    // For later pages, a null result shows the no-more-data toast; an empty but
                    // non-null list appends nothing and still notifies the adapter.
                    if (list != null) {
                        mList.addAll(list);
                        recyclerview.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        tv_no.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 广告图片
     */
    private void adSpaceInfo() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("uid", Hawk.get("uid"));
        paramsMap.put("type", 1);
        paramsMap.put("method", "ExeSystemGGImg");
        RequestParams params = StringUtil.convertParams2(paramsMap, getActivity());

        RestClient.post(UrlUtils.adSpaceInfo(), params, getActivity(), new LoadingResponseHandler(getActivity(), true, null, "adSpaceInfo") {
            @Override
            protected void success(String result) {
                // The parsed result replaces the list, and a null result becomes an empty list; an
                // empty result leaves the existing carousel and its loop untouched.
                mAdSpaceList.clear();
                String resultData = StringUtil.convertResultData(result, "adSpaceInfo");
                mAdSpaceList = JSONObject.parseArray(resultData, AdInfoBean.class);
                if (mAdSpaceList == null) {
                    mAdSpaceList = new ArrayList();
                }
                if (mAdSpaceList != null && mAdSpaceList.size() > 0) {
                    // The old runnable must be removed before mRunnable is reassigned; otherwise
                    // the previous loop would keep ticking alongside the new one.
                    stopLoop();
                    selectDot = 0;
                    initViewPager();
                    mRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Ticks step forward with animation and, on the last page, jump back
                            // to page 0 without animation, so with 3 ads selectDot runs 0, 1, 2,
                            // 0; the runnable reposts itself every interval ms until removed.
                            if (selectDot < mAdSpaceList.size() - 1) {
                                selectDot++;
                                viewpager.setCurrentItem(selectDot);
                            } else {
                                selectDot = 0;
                                viewpager.setCurrentItem(selectDot, false);
                            }
                            changeCirclesView(selectDot);
                            mHandler.postDelayed(this, interval);
                        }
                    };
                    startLoop();
                }
            }
        });
    }

    private void initCircles() {
        // Dots are rebuilt to match the current ad count, with the first one checked to agree with
        // selectDot being reset to 0 before initViewPager.
        llt_circle.removeAllViews();
        // 根据广告数量动态显示原点
        mCircles = new ImageView[mAdSpaceList.size()];
        for (int i = 0; i < mCircles.length; i++) {
            ImageView iv = new ImageView(getActivity());
            if (i == 0) {
                iv.setImageResource(R.mipmap.icon_circle_check);
            } else {
                iv.setImageResource(R.mipmap.icon_circle_uncheck);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = StringUtil.dip2px(getActivity(), 5);
            params.rightMargin = StringUtil.dip2px(getActivity(), 5);
            params.bottomMargin = StringUtil.dip2px(getActivity(), 10);
            iv.setLayoutParams(params);
            mCircles[i] = iv;
            llt_circle.addView(iv);
        }
    }

    private void changeCirclesView(int position) {
        // Checks the dot at position and unchecks every other; it walks mCircles, so it depends on
        // initCircles having built the array.
        for (int i = 0; i < mCircles.length; i++) {
            ImageView imageView = mCircles[i];
            if (i == position) {
                imageView.setImageResource(R.mipmap.icon_circle_check);
            } else {
                imageView.setImageResource(R.mipmap.icon_circle_uncheck);
            }
        }
    }

    /**
     * 展示swiper图
     */
    private void initViewPager() {
        // One new image view per ad, each sized to the screen width minus 30 dp, with the
        // viewpager passed to the loader.
        mImageList = new ArrayList<ImageView>();
        for (int i = 0; i < mAdSpaceList.size(); i++) {
            AdInfoBean bean = (AdInfoBean) mAdSpaceList.get(i);
            ImageView imageView = new ImageView(getActivity());
            imageView.setAdjustViewBounds(true);//图片保持原比例宽高
            GlideUtil.loadIntoWithWidth(getActivity(), bean.imgurl, R.mipmap.ic_default, imageView,
                    mScreenWidth - StringUtil.dip2px(getActivity(), 30), viewpager);

            // A tap stops auto-advance; only ads with fromtype 1 open WebViewActivity with the
            // ad's url, and the loop restarts at the next onResume.
            imageView.setOnClickListener((view) -> {
                        stopLoop();
                        if (bean.fromtype == 1) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", bean.url);
                            startActivity(intent);
                        }
                    }
            );
            mImageList.add(imageView);
        }

        mImageAdapter = new ImageAdapter(getActivity(), mImageList);
        viewpager.setAdapter(mImageAdapter);
        viewpager.setCurrentItem(mPosition);
        initCircles();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any pending tick so the runnable does not touch views after they are torn down.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-advance runs only while the fragment is resumed; a pause, including one caused by a
        // WebViewActivity opened from an ad, stops it.
        startLoop();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLoop();
    }

    /**
     * 开启轮播
     */
    private void startLoop() {
        // The viewpager check keeps the loop off until views are bound.
        if (!isLoop && viewpager != null) {
            mHandler.postDelayed(mRunnable, interval);
            isLoop = true;
        }
    }

    /**
     * 停止轮播
     */
    public void stopLoop() {
        if (isLoop && viewpager != null) {
            mHandler.removeCallbacks(mRunnable);
            isLoop = false;
        }
    }

    @Override
    public void onClick(View v) {
        // The first banner opens FuliActivity; the second asks the host, cast to MainActivity, to
        // show its fragment at index 1.
        switch (v.getId()) {
            case R.id.iv_shop_top_1:
                startActivity(new Intent(getActivity(), FuliActivity.class));
                break;
            case R.id.iv_shop_top_2:
                ((MainActivity) getActivity()).setFragmentShow(1);
                break;
        }
    }

    /**
     * Declares a callback that hands selection parameters over as a single String.
     */
    public interface IData {
        public void sendSelectParams(String params);
    }
}
