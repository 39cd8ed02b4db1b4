/*
 * Fills coupon rows with the amount, threshold, name, validity span and remark, and styles them by
 * the adapter's fixed tab. When coupons are being picked, a tap on a usable coupon hands it back
 * to the calling activity and closes that activity; in the other modes rows only display. Recycled
 * rows are reused through a ViewHolder tag.
 */
package com.wellatro.molimh.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.CouponBean;

import java.util.List;

/**
 * Rows of coupons of one tab. Every element must be a CouponBean, since getView casts it. The list
 * is held by reference, so appended pages show after notifyDataSetChanged.
 */
public class CouponListAdapter extends BaseAdapter {
    Context mContext;
    List mList;
    /**
     * The tab: 1 usable, 2 used, 3 expired.
     */
    int state;
    /**
     * 0: coupons for a box, picked for the caller; 1: the user's own coupons, shown only.
     */
    int mine;

    public CouponListAdapter(Context context, List list, int state, int mine) {
        this.mContext = context;
        this.mList = list;
        // state and mine are set once here, so every row of one adapter shares the same styling
        // and the same clickability.
        this.state = state;
        this.mine = mine;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CouponBean item = (CouponBean) mList.get(position);

        // For volumemoney 10 and volumefullmoney 100, the row reads "￥10" and "满100可用".
        holder.tv_coupon_money.setText("￥" + item.volumemoney);
        holder.tv_coupon_full.setText("满" + item.volumefullmoney + "可用");
        holder.tv_coupon_name.setText(item.volumename);
        holder.tv_coupon_time.setText(item.begintime + " 至 " + item.endtime);
        holder.tv_coupon_remake.setText(item.volumeremake);

        // Usable coupons keep the red block; used and expired ones are greyed.
        String stateText = "";
        // The state label is red only on the usable tab and grey on the others.
        holder.tv_coupon_state.setTextColor(mContext.getResources().getColor(state == 1 ? R.color.red_f : R.color.colorTabButtonText2));
        // A state outside 1 to 3 leaves the label empty and the money block's background
        // unchanged.
        switch (state) {
            case 1:
                holder.llt_coupon_money.setBackgroundColor(mContext.getResources().getColor(R.color.red_f));
                // On the usable tab, the action label shows only while picking; the user's own
                // list shows no label.
                stateText = mine == 0 ? "使用" : "";
                break;
            case 2:
                holder.llt_coupon_money.setBackgroundColor(mContext.getResources().getColor(R.color.colorTabButtonText2));
                stateText = "已使用";
                break;
            case 3:
                holder.llt_coupon_money.setBackgroundColor(mContext.getResources().getColor(R.color.colorTabButtonText2));
                stateText = "已过期";
                break;
        }
        holder.tv_coupon_state.setText(stateText);

        // Picking for a box: a usable coupon goes back to the caller as result 1 with the extra
        // "couponBean".
        if (mine == 0 && state == 1) {
            // setOnClickListener replaces any listener left on a recycled row, so a tap returns
            // the item bound in this call.
            convertView.setOnClickListener(view -> {
                // The casts need mContext to be an Activity, and any other Context throws
                // ClassCastException on the tap. This putExtra overload needs CouponBean to be
                // Serializable or Parcelable.
                Intent intent = new Intent();
                intent.putExtra("couponBean", item);
                ((Activity) mContext).setResult(1, intent);
                ((Activity) mContext).finish();
            });
        }

        return convertView;
    }

    /**
     * Holds the row's seven views, looked up once when the row is inflated.
     */
    class ViewHolder {
        LinearLayout llt_coupon_money;
        TextView tv_coupon_money;
        TextView tv_coupon_full;
        TextView tv_coupon_name;
        TextView tv_coupon_time;
        TextView tv_coupon_remake;
        TextView tv_coupon_state;

        public ViewHolder(View view) {
            llt_coupon_money = (LinearLayout) view.findViewById(R.id.llt_coupon_money);
            tv_coupon_money = (TextView) view.findViewById(R.id.tv_coupon_money);
            tv_coupon_full = (TextView) view.findViewById(R.id.tv_coupon_full);
            tv_coupon_name = (TextView) view.findViewById(R.id.tv_coupon_name);
            tv_coupon_time = (TextView) view.findViewById(R.id.tv_coupon_time);
            tv_coupon_remake = (TextView) view.findViewById(R.id.tv_coupon_remake);
            tv_coupon_state = (TextView) view.findViewById(R.id.tv_coupon_state);
        }
    }
}
