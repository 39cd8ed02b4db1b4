/*
 * Feeds a grid of ProductBean items, and each cell shows an image sized for three columns, the
 * product name, the exchange price and an exchanged-count line. Cells are inflated once and then
 * recycled, with their holder kept in the view tag. The list is held by reference, and every
 * element must be a ProductBean for the cast in getView to succeed.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.ProductBean;
import com.wellatro.molimh.utils.GlideUtil;
import com.wellatro.molimh.utils.StringUtil;

import java.util.List;

public class ExchangeAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Held by reference and read on every getCount and getView, so it must not be null.
     */
    List mList;
    int mScreenWidth;

    public ExchangeAdapter(Context context, List list, int screenWidth){
        this.mContext = context;
        this.mList = list;
        this.mScreenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated without a parent, so the row's root layout params are not applied, and the
            // holder is stored in the tag for reuse.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_gv_exchange, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final ProductBean bean = (ProductBean) mList.get(i);

        // Three columns across the screen minus 40dp, then 10dp less per image. At 1080px and
        // density 3 this gives (1080 - 120) / 3 - 30 = 290px.
        int imgWidth = (mScreenWidth - StringUtil.dip2px(mContext, 40)) / 3 - StringUtil.dip2px(mContext, 10);
        GlideUtil.loadIntoWithWidth( mContext, bean.bigimgpath, R.mipmap.ic_default, viewHolder.iv_product_img, imgWidth, null);

        viewHolder.tv_product_name.setText(bean.productname);
        viewHolder.tv_exchange_price.setText(bean.groupwork_price);
        // String concatenation turns the count into text between a fixed prefix and suffix.
        viewHolder.tv_has_exchange_num.setText("已兑换" + bean.groupworknum + "份");

        return view;
    }

    class ViewHolder {

        @BindView(R.id.iv_product_img)
        ImageView iv_product_img;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_exchange_price)
        TextView tv_exchange_price;
        @BindView(R.id.tv_has_exchange_num)
        TextView tv_has_exchange_num;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
