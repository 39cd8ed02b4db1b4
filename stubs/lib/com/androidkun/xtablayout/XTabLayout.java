// Stand-in for XTabLayout (com.androidkun.xtablayout), not served by any registry here:
// the tab row hands on to material's TabLayout, which takes the tabs from the ViewPager's page titles.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // selecting a tab shows its page
    public static class ViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }
    }
}
