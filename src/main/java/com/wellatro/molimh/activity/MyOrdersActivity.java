/*
 * Builds a tabbed pager of four FragmentMyOrderRecord pages, one per order status, and opens on
 * the tab given by the "currentIndex" extra. It reuses the activity_my_boxs layout, which supplies
 * the tabs and viewpager views. processLogic sets the title, then initFragments passes each
 * MyOrdersStatusBean to its page through arguments. The bean's title becomes the tab label, so the
 * fragment and name lists must stay parallel.
 */
package com.wellatro.molimh.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.adapter.FragmentAdapterOne;
import com.wellatro.molimh.bean.MyOrdersStatusBean;
import com.wellatro.molimh.fragment.FragmentMyOrderRecord;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.view.TopView;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 我的订单页面
 */
public class MyOrdersActivity extends BaseActivity {
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    FragmentAdapterOne mFragmentAdapterOne;
    /**
     * Overwritten in processLogic with the intent value, default 0, before the pager uses it.
     */
    int currentIndex = -1;
    public List<Fragment> mFragmentList = new ArrayList<>();
    List<String> mFragmentNameList = new ArrayList<>();
    List<MyOrdersStatusBean> myOrdersStatusBeans = new ArrayList<>();

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        // The shared layout must provide the tabs and viewpager ids bound above.
        setContentView(R.layout.activity_my_boxs);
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

    }

    @Override
    protected void processLogic() {
        // Read before initFragments, which opens the pager on this position.
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        initView();
        initFragments();
    }

    private void initFragments() {
        // Position 0 (全部) carries code -1, and positions 1 to 3 carry codes 0 to 2, so position
        // equals code plus one. For example, currentIndex 2 opens 待收货 with code 1.
        myOrdersStatusBeans.add(new MyOrdersStatusBean("全部", -1));
        myOrdersStatusBeans.add(new MyOrdersStatusBean("待发货", 0));
        myOrdersStatusBeans.add(new MyOrdersStatusBean("待收货", 1));
        myOrdersStatusBeans.add(new MyOrdersStatusBean("已完成", 2));

        for (int i = 0; i < myOrdersStatusBeans.size(); i++) {
            MyOrdersStatusBean myOrdersStatusBean = myOrdersStatusBeans.get(i);
            FragmentMyOrderRecord mFragmentMyOrderRecord = new FragmentMyOrderRecord();
            Bundle mBundle = new Bundle();
            // The status bean goes in the arguments bundle, which the fragment keeps if it is
            // recreated.
            mBundle.putSerializable("myOrdersStatusBean", myOrdersStatusBean);
            mFragmentMyOrderRecord.setArguments(mBundle);
            mFragmentList.add(mFragmentMyOrderRecord);
            mFragmentNameList.add(myOrdersStatusBean.title);
        }
        // Adapter position i pairs fragment i with tab title i.
        mFragmentAdapterOne = new FragmentAdapterOne(getSupportFragmentManager(), mFragmentList, mFragmentNameList);
        viewPager.setAdapter(mFragmentAdapterOne);
        // Must follow setAdapter. ViewPager clamps an out-of-range index to the nearest valid
        // page.
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex equal to the visible page.
                currentIndex = position;
                switch (currentIndex) {
                    case 0:
                        break;
                    case 1:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Builds the tabs from the adapter titles. The tab listener makes taps switch the pager
        // page.
        tabs.setupWithViewPager(viewPager);
        tabs.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    protected void onClickEvent(View view) {

    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("我的订单");
    }
}
