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
 * Rows of green-stone (魔石) records of one tab. Every element must be a StoneTradeRecordBean,
 * since getView casts it. The list is held by reference, so appended pages show after
 * notifyDataSetChanged.
 */
public class GreenStoneTradeRecordAdapter extends BaseAdapter {
    Context mContext;
    List mList;
    /**
     * The tab the rows belong to: 1 buy, 2 recycle, 3 open box.
     */
    int maxstae;

    public GreenStoneTradeRecordAdapter(Context context, List list, int maxstae) {
        this.mContext = context;
        this.mList = list;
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

        // paymoney is the number of stones moved. Buying and recycling add stones, opening a box
        // spends them.
        if (maxstae == 3) {
            holder.tv_num.setText("-" + item.paymoney + "魔石");
            holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            holder.tv_num.setText("+" + item.paymoney + "魔石");
            holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.red_f));
        }

        return convertView;
    }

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
