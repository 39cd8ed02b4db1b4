/*
 * Fills rows of exchanged products with an image, order number, product name, cost, time, receiver
 * and address, a tab label and an optional delivery line. The image loads asynchronously through
 * Glide, with a default picture while loading and on failure. All rows share the label of the
 * adapter's maxstae, so the status is never read from the record. Recycled rows are reused through
 * a ViewHolder tag.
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
import com.wellatro.molimh.bean.ExchangeRecordBean;
import com.wellatro.molimh.utils.GlideRoundTransform;
import com.wellatro.molimh.utils.StringUtil;

import java.util.List;

/**
 * Rows of exchange records of one tab. Every element must be an ExchangeRecordBean, since getView
 * casts it. The list is held by reference, so appended pages show after notifyDataSetChanged.
 */
public class ExchangeRecordAdapter extends BaseAdapter {
    Context mContext;
    List mList;
    /**
     * The tab the rows belong to: 0 待发货, 1 已发货, 2 已完成.
     */
    int maxstae;

    public ExchangeRecordAdapter(Context context, List list, int maxstae) {
        this.mContext = context;
        this.mList = list;
        // maxstae only picks the label text; it does not filter mList.
        this.maxstae = maxstae;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_exchange_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExchangeRecordBean item = (ExchangeRecordBean) mList.get(position);

        // A new load into a recycled ImageView makes Glide drop the request left on it by the
        // row's previous item, so a late image cannot land on the wrong row.
        Glide.with(mContext)
                .load(item.bigimgpath)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .bitmapTransform(new GlideRoundTransform(mContext))
                .into(holder.iv_product_img);

        holder.tv_order_no.setText("订单编号: " + item.orderno);
        holder.tv_product_name.setText(item.productname);
        // For paymoney 50 and kainumber 2, this reads "50石墨蓝  x2".
        holder.tv_exchange_price.setText(item.paymoney + "石墨蓝  x" + item.kainumber);
        holder.tv_time.setText("兑换时间: " + item.createtime);
        // The receiver's name and phone go on the first line; province, city, area and street
        // follow on the second, joined with no separator.
        holder.tv_address.setText("收货人: " + item.receivername + "  " + item.phone + "\n"
                + item.province + item.city + item.area + item.address);

        String state = "";
        // A maxstae outside 0 to 2 leaves the label empty.
        switch (maxstae) {
            case 0:
                state = "待发货";
                break;
            case 1:
                state = "已发货";
                break;
            case 2:
                state = "已完成";
                break;
        }
        holder.tv_state.setText(state);

        // The delivery line shows only once a tracking number is known.
        if (StringUtil.isBlank(item.delivery_sn)) {
            holder.tv_delivery.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because rows are recycled: a row hidden for an
            // item without tracking would otherwise stay hidden for the next item.
            holder.tv_delivery.setVisibility(View.VISIBLE);
            holder.tv_delivery.setText("配送方式: " + item.delivery_company + " 物流单号: " + item.delivery_sn);
        }

        return convertView;
    }

    /**
     * Holds the row's eight views, looked up once when the row is inflated.
     */
    class ViewHolder {
        ImageView iv_product_img;
        TextView tv_order_no;
        TextView tv_state;
        TextView tv_product_name;
        TextView tv_exchange_price;
        TextView tv_time;
        TextView tv_address;
        TextView tv_delivery;

        public ViewHolder(View view) {
            iv_product_img = (ImageView) view.findViewById(R.id.iv_product_img);
            tv_order_no = (TextView) view.findViewById(R.id.tv_order_no);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            tv_exchange_price = (TextView) view.findViewById(R.id.tv_exchange_price);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_delivery = (TextView) view.findViewById(R.id.tv_delivery);
        }
    }
}
