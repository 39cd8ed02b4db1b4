/*
 * Turns a list of stone records into list rows, each with a remark, a time, an order number and a
 * signed, coloured amount. getView reuses recycled rows through a ViewHolder tag and fills them,
 * and showNum picks the sign and colour from the record's operation type.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.StoneTradeRecordBean;

import java.util.List;

/**
 * Rows of blue-stone (石墨蓝) records. Every element must be a StoneTradeRecordBean, since getView
 * casts it. The list is held by reference, so appended pages show after notifyDataSetChanged.
 */
public class BlueStoneTradeRecordAdapter extends BaseAdapter {
    Context mContext;
    List mList;

    public BlueStoneTradeRecordAdapter(Context context, List list) {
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
        // The id is just the position, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when none is offered for reuse; with a null parent, the
            // layout params of the XML root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_stone_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StoneTradeRecordBean item = (StoneTradeRecordBean) mList.get(position);

        holder.tv_remark.setText(item.remark);
        holder.tv_time.setText(item.createtime);
        holder.tv_order_no.setText("单号: " + item.orderno);
        showNum(holder.tv_num, item);

        return convertView;
    }

    /**
     * paymoney is the number of stones moved; opeatype 1 is a gain (recycling), 2 a spend
     * (exchange).
     */
    void showNum(TextView tv_num, StoneTradeRecordBean item) {
        // Any opeatype other than 1 counts as a spend. For example, opeatype 1 with paymoney 5
        // shows "+5石墨蓝" in red, and opeatype 2 with paymoney 5 shows "-5石墨蓝" in black.
        if (item.opeatype == 1) {
            tv_num.setText("+" + item.paymoney + "石墨蓝");
            tv_num.setTextColor(mContext.getResources().getColor(R.color.red_f));
        } else {
            tv_num.setText("-" + item.paymoney + "石墨蓝");
            tv_num.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Caches the four text views of one row, so a recycled row needs no further lookups.
     */
    class ViewHolder {
        TextView tv_remark;
        TextView tv_time;
        TextView tv_order_no;
        TextView tv_num;

        public ViewHolder(View view) {
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_order_no = (TextView) view.findViewById(R.id.tv_order_no);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
        }
    }
}
