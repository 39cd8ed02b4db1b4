/*
 * Turns mall order records into ListView rows. getView reuses or inflates the row, loads the
 * product picture with rounded corners, and writes order number, name, price, quantity and time.
 * It then maps the numeric status to a state label.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.MyOrderRecordBean;
import com.wellatro.molimh.utils.GlideRoundTransform;

import java.util.List;

/**
 * Rows of mall orders. Every element must be a MyOrderRecordBean, since getView casts it. The list
 * is held by reference, so appended pages show after notifyDataSetChanged.
 */
public class MyOrderRecordAdapter extends BaseAdapter {
    Context mContext;
    List mList;

    public MyOrderRecordAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated without a parent, and its holder is kept in the tag for reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_my_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyOrderRecordBean item = (MyOrderRecordBean) mList.get(position);

        // The product picture loads asynchronously with rounded corners. ic_default covers loading
        // and failure, and a recycled row's earlier request is replaced.
        Glide.with(mContext)
                .load(item.product_pic)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .bitmapTransform(new GlideRoundTransform(mContext))
                .into(holder.iv_product_img);

        holder.tv_order_no.setText("订单编号: " + item.orderId);
        holder.tv_product_name.setText(item.product_name);
        // Price and quantity get fixed text around the raw values. order_Money 59.9 reads "￥59.9",
        // and order_Amount 3 reads "共3件".
        holder.tv_product_price.setText("￥" + item.order_Money);
        holder.tv_product_num.setText("共" + item.order_Amount + "件");
        holder.tv_time.setText(item.create_time);

        // The same status codes as the tabs of MyOrdersActivity.
        String state = "";
        // Only 0, 1 and 2 have labels. Any other status leaves state empty, so a recycled row's
        // old label is cleared rather than kept.
        switch (item.status) {
            case 0:
                state = "待发货";
                break;
            case 1:
                state = "待收货";
                break;
            case 2:
                state = "已完成";
                break;
        }
        // Written on every bind, even when empty, so the previous row's state never shows through.
        holder.tv_state.setText(state);

        return convertView;
    }

    class ViewHolder {
        ImageView iv_product_img;
        TextView tv_order_no;
        TextView tv_state;
        TextView tv_product_name;
        TextView tv_product_price;
        TextView tv_product_num;
        TextView tv_time;

        public ViewHolder(View view) {
            iv_product_img = (ImageView) view.findViewById(R.id.iv_product_img);
            tv_order_no = (TextView) view.findViewById(R.id.tv_order_no);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
            tv_product_num = (TextView) view.findViewById(R.id.tv_product_num);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
