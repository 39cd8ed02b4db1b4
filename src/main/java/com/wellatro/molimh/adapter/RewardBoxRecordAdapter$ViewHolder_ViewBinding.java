/*
 * Wires the five view fields of a reward-box row holder to views found by id in an inflated row,
 * and clears them again on unbind. Construction must come before unbind. Unbind works once: a
 * second call finds the target already null and throws.
 */
package com.wellatro.molimh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class RewardBoxRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RewardBoxRecordAdapter.ViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the id is not found in source or the
     * view is not of the requested type.
     */
    public RewardBoxRecordAdapter$ViewHolder_ViewBinding(RewardBoxRecordAdapter.ViewHolder target, View source) {
        this.target = target;
        target.iv_product_img = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'iv_product_img'", ImageView.class);
        target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_shape = Utils.findRequiredViewAsType(source, R.id.tv_shape, "field 'tv_shape'", TextView.class);
    }

    public void unbind() {
        RewardBoxRecordAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what makes a repeated unbind reach the exception above instead
        // of clearing twice.
        this.target = null;
        target.iv_product_img = null;
        target.tv_product_price = null;
        target.tv_msg = null;
        target.tv_time = null;
        target.tv_shape = null;
    }
}
