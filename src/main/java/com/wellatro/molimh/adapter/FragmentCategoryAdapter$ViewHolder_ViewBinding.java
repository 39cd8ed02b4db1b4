/*
 * Looks up a FragmentCategoryAdapter.ViewHolder's clickable container, image, name, price and
 * want-count views in an item view, stores them, and clears them again in unbind. llt_product is
 * the view the adapter attaches its click handler to, so it must exist in the item layout like the
 * others.
 */
package com.wellatro.molimh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class FragmentCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FragmentCategoryAdapter.ViewHolder target;

    public FragmentCategoryAdapter$ViewHolder_ViewBinding(FragmentCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each call throws if the id is absent or the view's class does not match, which leaves
        // the later fields unassigned.
        target.llt_product = Utils.findRequiredViewAsType(source, R.id.llt_product, "field 'llt_product'", LinearLayout.class);
        target.iv_product_img = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'iv_product_img'", ImageView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
        target.tv_want_num = Utils.findRequiredViewAsType(source, R.id.tv_want_num, "field 'tv_want_num'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentCategoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target makes unbind a one-time call, and a repeat throws.
        this.target = null;

        target.llt_product = null;
        target.iv_product_img = null;
        target.tv_product_name = null;
        target.tv_product_price = null;
        target.tv_want_num = null;
    }
}
