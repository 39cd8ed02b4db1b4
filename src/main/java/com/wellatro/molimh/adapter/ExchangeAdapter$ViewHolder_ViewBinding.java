/*
 * Binds an ExchangeAdapter.ViewHolder's image, name, exchange price and exchanged-count fields to
 * the matching ids in a row view, and nulls them in unbind. Construction throws on the first id
 * missing from the row, and unbind may be called only once.
 */
package com.wellatro.molimh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class ExchangeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExchangeAdapter.ViewHolder target;

    /**
     * Only the item-view form exists, because ButterKnife.bind in the holder passes the holder and
     * its inflated row here.
     */
    public ExchangeAdapter$ViewHolder_ViewBinding(ExchangeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_product_img = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'iv_product_img'", ImageView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_exchange_price = Utils.findRequiredViewAsType(source, R.id.tv_exchange_price, "field 'tv_exchange_price'", TextView.class);
        target.tv_has_exchange_num = Utils.findRequiredViewAsType(source, R.id.tv_has_exchange_num, "field 'tv_has_exchange_num'", TextView.class);
    }

    @Override
    public void unbind() {
        ExchangeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call is caught by the null check above.
        this.target = null;

        target.iv_product_img = null;
        target.tv_product_name = null;
        target.tv_exchange_price = null;
        target.tv_has_exchange_num = null;
    }
}
