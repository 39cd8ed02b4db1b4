/*
 * Builds a tabbed pager of four FragmentOpenBoxRecord pages, one per box status, and opens on the
 * tab given by the "currentIndex" extra. processLogic reads the index and sets the title before
 * initFragments builds the pages. Each page gets its OpenBoxStatusBean through fragment arguments,
 * and that bean's title becomes its tab label. mFragmentList and mFragmentNameList are therefore
 * filled in step and must keep the same length and order.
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
import com.wellatro.molimh.bean.OpenBoxStatusBean;
import com.wellatro.molimh.fragment.FragmentOpenBoxRecord;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.view.TopView;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 我的开盒页面
 */
public class MyBoxsActivity extends BaseActivity {
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    FragmentAdapterOne mFragmentAdapterOne;
    /**
     * Pager position from 0 to 3, not a status code. It is taken from the intent and kept in sync
     * on page selection.
     */
    int currentIndex = 0;
    public List<Fragment> mFragmentList = new ArrayList<>();
    List<String> mFragmentNameList = new ArrayList<>();
    List<OpenBoxStatusBean> openBoxStatusBeanList = new ArrayList<>();

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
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
        // Defaults to the first tab when the caller passes no index.
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        initView();
        initFragments();
    }

    private void initFragments() {

        // Tab positions 0 to 3 carry status codes 1, 3, 4, 2. For example, currentIndex 3 opens
        // 已回收, whose code is 2.
        openBoxStatusBeanList.add(new OpenBoxStatusBean("待提货", 1));
        openBoxStatusBeanList.add(new OpenBoxStatusBean("待收货", 3));
        openBoxStatusBeanList.add(new OpenBoxStatusBean("已完成", 4));
        openBoxStatusBeanList.add(new OpenBoxStatusBean("已回收", 2));

        for (int i = 0; i < openBoxStatusBeanList.size(); i++) {
            OpenBoxStatusBean openBoxStatusBean = openBoxStatusBeanList.get(i);
            FragmentOpenBoxRecord mFragmentOpenBoxRecord = new FragmentOpenBoxRecord();
            Bundle mBundle = new Bundle();
            // The status bean travels in the arguments bundle, which the fragment keeps if it is
            // recreated.
            mBundle.putSerializable("openBoxStatusBean", openBoxStatusBean);
            mFragmentOpenBoxRecord.setArguments(mBundle);
            mFragmentList.add(mFragmentOpenBoxRecord);
            mFragmentNameList.add(openBoxStatusBean.title);
        }
        // Position i of the adapter pairs fragment i with title i from the two parallel lists.
        mFragmentAdapterOne = new FragmentAdapterOne(getSupportFragmentManager(), mFragmentList, mFragmentNameList);
        viewPager.setAdapter(mFragmentAdapterOne);
        // Must follow setAdapter. ViewPager clamps an index outside 0 to 3 to the nearest valid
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
        // Builds the tabs from the adapter's page titles. The listener below makes tab taps switch
        // the pager page.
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
        topbar_tv_title.setText("我的开盒");
    }
}
