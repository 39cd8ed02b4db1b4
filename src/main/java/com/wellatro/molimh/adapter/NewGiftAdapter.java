/*
 * Turns granted coupon kinds into rows of the new-user gift dialog. getView reuses the recycled
 * row's holder or inflates a new one, then writes the spend threshold, the remark and how many
 * coupons of that kind were given.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.NewGiftBean;

import java.util.List;

/**
 * Rows of the new-user gift dialog, one per kind of coupon granted.
 */
public class NewGiftAdapter extends BaseAdapter {
    Context mContext;
    List<NewGiftBean> mList;

    public NewGiftAdapter(Context context, List<NewGiftBean> list) {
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
            // Inflated with no parent; the holder in the tag lets recycled rows skip the lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_new_gift, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The typed list lets the element be read without a cast, unlike the raw-list adapters.
        NewGiftBean item = mList.get(position);

        // The threshold and count get fixed text around them. volumefullmoney 100 reads "满100可用",
        // and volumeSize 2 on 564 reads "x2张".
        holder.tv_gift_full.setText("满" + item.volumefullmoney + "可用");
        holder.tv_gift_remake.setText(item.volumeremake);
        holder.tv_gift_num.setText("x" + item.volumeSize + "张");

        return convertView;
    }

    class ViewHolder {
        TextView tv_gift_full;
        TextView tv_gift_remake;
        TextView tv_gift_num;

        public ViewHolder(View view) {
            tv_gift_full = (TextView) view.findViewById(R.id.tv_gift_full);
            tv_gift_remake = (TextView) view.findViewById(R.id.tv_gift_remake);
            tv_gift_num = (TextView) view.findViewById(R.id.tv_gift_num);
        }
    }
}
