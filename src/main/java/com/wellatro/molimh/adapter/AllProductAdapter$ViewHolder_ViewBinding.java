/*
 * Fills an AllProductAdapter.ViewHolder's image, name, price and shape fields from a row view, and
 * clears them again in unbind. There is only a root-view constructor because a holder is bound to
 * an item view rather than to a window.
 */
package com.wellatro.molimh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class AllProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllProductAdapter.ViewHolder target;

    /**
     * source is the inflated row, and every id below must exist in that row layout or construction
     * throws at the first missing one.
     */
    public AllProductAdapter$ViewHolder_ViewBinding(AllProductAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_product_img = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'iv_product_img'", ImageView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
        target.tv_product_shape = Utils.findRequiredViewAsType(source, R.id.tv_product_shape, "field 'tv_product_shape'", TextView.class);
    }

    @Override
    public void unbind() {
        AllProductAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of silently passing.
        this.target = null;

        target.iv_product_img = null;
        target.tv_product_name = null;
        target.tv_product_price = null;
        target.tv_product_shape = null;
    }
}
