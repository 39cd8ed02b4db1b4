/*
 * Connects the views in a TiHuoConfirmActivity's layout to its fields, and clears those fields
 * again in unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor searches any given root, looks up each id there and casts the view to the field's
 * widget type. Utils.findRequiredViewAsType throws if an id is missing or the view is of another
 * type. unbind may run only once after construction, because it nulls the stored target and throws
 * on a second call.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class TiHuoConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind and null afterwards, which is how unbind detects a
     * repeated call.
     */
    private TiHuoConfirmActivity target;

    public TiHuoConfirmActivity_ViewBinding(TiHuoConfirmActivity target) {
        // Uses the whole window's decor view as the search root, so the activity's content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TiHuoConfirmActivity_ViewBinding(TiHuoConfirmActivity target, View source) {
        this.target = target;

        // Every lookup searches the same root. If the layout lacks one of these ids, binding stops
        // with an exception at that lookup and the fields after it stay unset.
        target.llt_address = Utils.findRequiredViewAsType(source, R.id.llt_address, "field 'llt_address'", LinearLayout.class);
        target.tv_product_fare = Utils.findRequiredViewAsType(source, R.id.tv_product_fare, "field 'tv_product_fare'", TextView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.tv_address_no = Utils.findRequiredViewAsType(source, R.id.tv_address_no, "field 'tv_address_no'", TextView.class);
        target.rlt_address = Utils.findRequiredViewAsType(source, R.id.rlt_address, "field 'rlt_address'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.iv_address = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'iv_address'", ImageView.class);
        target.tv_product_actually_paid = Utils.findRequiredViewAsType(source, R.id.tv_product_actually_paid, "field 'tv_product_actually_paid'", TextView.class);
        target.llt_products = Utils.findRequiredViewAsType(source, R.id.llt_products, "field 'llt_products'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TiHuoConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind throws instead of nulling again.
        this.target = null;

        // Dropping these references lets the views be collected while the activity object lives
        // on, so the activity's code must not use these fields after this point.
        target.llt_address = null;
        target.tv_product_fare = null;
        target.tv_commit = null;
        target.tv_address_no = null;
        target.rlt_address = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.iv_address = null;
        target.tv_product_actually_paid = null;
        target.llt_products = null;
    }
}
