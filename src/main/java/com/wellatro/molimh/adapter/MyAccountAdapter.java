/*
 * Renders a list of MyAccountInfoBean entries as rows for payment methods. getView reuses a row or
 * inflates a new one, gets its holder from the tag, and then sets the label and the background
 * image from the bean's state. It also shows the account number, and a bound or unbound label
 * based on isbank.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.MyAccountInfoBean;

import java.util.List;

public class MyAccountAdapter extends BaseAdapter {
    Context mContext;
    /**
     * This is a raw List, and getView casts each element to MyAccountInfoBean.
     */
    List mList;

    public MyAccountAdapter(Context context, List list) {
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
        // The position is used as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is read before the row is prepared; the order does not matter here, because
        // only the binding below uses it.
        MyAccountInfoBean item = (MyAccountInfoBean) mList.get(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_my_account, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The states 1, 2 and 3 each select one fixed pair of label and background; any other
        // value sets neither view.
        switch (item.state) {
            case 1:
                holder.tv_pay_name.setText("支付宝");
                holder.rlt_pay.setBackgroundResource(R.mipmap.img_shoukuanfangshi_zhifubao_bg);
                break;
            case 2:
                holder.tv_pay_name.setText("微信");
                holder.rlt_pay.setBackgroundResource(R.mipmap.img_shoukuanfangshi_weixin_bg);
                break;
            case 3:
                holder.tv_pay_name.setText("银行卡");
                holder.rlt_pay.setBackgroundResource(R.mipmap.img_shoukuanfangshi_card_bg);
                break;
        }

        holder.tv_pay_account.setText(item.subacctno);
        // Only an isbank of 0 shows the unbound label. Every other value, including negative ones,
        // shows the bound label.
        if (item.isbank == 0) {
            holder.tv_pay_right.setText("未绑定");
        } else {
            holder.tv_pay_right.setText("已绑定");
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.rlt_pay)
        RelativeLayout rlt_pay;
        @BindView(R.id.tv_pay_name)
        TextView tv_pay_name;
        @BindView(R.id.tv_pay_account)
        TextView tv_pay_account;
        @BindView(R.id.tv_pay_right)
        TextView tv_pay_right;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
