/*
 * Feeds a fragment pager from two caller-owned lists. For each page index it looks up the fragment
 * and its tab title, and only the fragment list sets how many pages there are.
 */
package com.wellatro.molimh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with their tab titles. Both lists are parallel: page i shows fragments.get(i)
 * under titles.get(i).
 */
public class FragmentAdapterOne extends FragmentPagerAdapter {
    List<Fragment> mFragmentList;
    List<String> mTitleList;

    public FragmentAdapterOne(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The title list must hold at least this many entries, or getPageTitle throws for the
        // extra pages.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
