/*
 * Connects the coupon screen's views to CouponActivity's fields: the refresh container, plus three
 * each of tab headers, content panels, lists, tab labels and empty-state labels. It nulls them all
 * on unbind. Each view is found by resource id and cast to its field's type, so a missing id or a
 * wrong widget type makes construction throw IllegalStateException.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

public class CouponActivity_ViewBinding implements Unbinder {

    private CouponActivity target;

    /**
     * Finds views under the window decor view, which holds the layout only after setContentView.
     * CouponActivity reaches this constructor through ButterKnife.bind(this), called right after
     * it sets its layout.
     */
    public CouponActivity_ViewBinding(CouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        // The refresh container is requested as the RefreshLayout interface type, so the widget at
        // that id must implement it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // The _1, _2 and _3 suffixes pair up across these fields. CouponActivity treats each
        // number as one tab and switches its header, panel, list and empty label together.
        target.llt_coupon_1 = Utils.findRequiredViewAsType(source, R.id.llt_coupon_1, "field 'llt_coupon_1'", LinearLayout.class);
        target.llt_coupon_2 = Utils.findRequiredViewAsType(source, R.id.llt_coupon_2, "field 'llt_coupon_2'", LinearLayout.class);
        target.llt_coupon_3 = Utils.findRequiredViewAsType(source, R.id.llt_coupon_3, "field 'llt_coupon_3'", LinearLayout.class);
        target.rlt_coupon_1 = Utils.findRequiredViewAsType(source, R.id.rlt_coupon_1, "field 'rlt_coupon_1'", RelativeLayout.class);
        target.rlt_coupon_2 = Utils.findRequiredViewAsType(source, R.id.rlt_coupon_2, "field 'rlt_coupon_2'", RelativeLayout.class);
        target.rlt_coupon_3 = Utils.findRequiredViewAsType(source, R.id.rlt_coupon_3, "field 'rlt_coupon_3'", RelativeLayout.class);
        target.listview_1 = Utils.findRequiredViewAsType(source, R.id.listview_1, "field 'listview_1'", ListView.class);
        target.listview_2 = Utils.findRequiredViewAsType(source, R.id.listview_2, "field 'listview_2'", ListView.class);
        target.listview_3 = Utils.findRequiredViewAsType(source, R.id.listview_3, "field 'listview_3'", ListView.class);
        target.tv_coupon_1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_1, "field 'tv_coupon_1'", TextView.class);
        target.tv_coupon_2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_2, "field 'tv_coupon_2'", TextView.class);
        target.tv_coupon_3 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_3, "field 'tv_coupon_3'", TextView.class);
        target.tv_no_1 = Utils.findRequiredViewAsType(source, R.id.tv_no_1, "field 'tv_no_1'", TextView.class);
        target.tv_no_2 = Utils.findRequiredViewAsType(source, R.id.tv_no_2, "field 'tv_no_2'", TextView.class);
        target.tv_no_3 = Utils.findRequiredViewAsType(source, R.id.tv_no_3, "field 'tv_no_3'", TextView.class);
    }

    /**
     * Works once; on a repeated call the guard below throws, because target is already null.
     */
    @Override
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the sixteen fields the constructor set; keep both lists in step when the
        // layout changes.
        target.refreshLayout = null;
        target.llt_coupon_1 = null;
        target.llt_coupon_2 = null;
        target.llt_coupon_3 = null;
        target.rlt_coupon_1 = null;
        target.rlt_coupon_2 = null;
        target.rlt_coupon_3 = null;
        target.listview_1 = null;
        target.listview_2 = null;
        target.listview_3 = null;
        target.tv_coupon_1 = null;
        target.tv_coupon_2 = null;
        target.tv_coupon_3 = null;
        target.tv_no_1 = null;
        target.tv_no_2 = null;
        target.tv_no_3 = null;
    }
}
