/*
 * Shows a list of OpenBoxRecordBean records, one row for each record. getView reuses rows through
 * the holder tag, loads the product image and maps boxtype to a tier label and background. It then
 * branches on state. State 1 shows the recycle time and a checkbox tied to the bean's isChecked
 * flag; state 3 shows a label chosen by status; other states hide the time and the checkbox. The
 * checkbox writes back into the bean, so the list itself holds the selection.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.OpenBoxRecordBean;
import com.wellatro.molimh.utils.GlideRoundTransform;

import java.util.List;

public class OpenBoxRecordAdapter extends OpenBoxRecordBaseAdapter {
    /**
     * Every element must be an OpenBoxRecordBean, because getView casts each one.
     */
    List mList;
    Context mContext;

    public OpenBoxRecordAdapter(Context context, List list) {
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
        // The position serves as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_open_box_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OpenBoxRecordBean item = (OpenBoxRecordBean) mList.get(position);

        Glide.with(mContext)
                .load(item.bigimgpath)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .bitmapTransform(new GlideRoundTransform(mContext))
                .into(holder.iv_product_img);
        holder.tv_product_name.setText(item.productname);
        holder.tv_product_price.setText(item.paymoney);

        // These are the defaults when boxtype is not 1 to 4: empty text and resource 0.
        String shape = "";
        int shapeRes = 0;
        switch (item.boxtype) {
            case 1:
                // 普通
                shape = "普通款";
                shapeRes = R.drawable.pt_gradient_50dp;
                break;
            case 2:
                // 隐藏
                shape = "隐藏款";
                shapeRes = R.drawable.yincang_gradient_50dp;
                break;
            case 3:
                // 稀有
                shape = "稀有款";
                shapeRes = R.drawable.xiyou_gradient_50dp;
                break;
            case 4:
                // 至尊
                shape = "至尊款";
                shapeRes = R.drawable.zhizun_gradient_50dp;
                break;
        }

        holder.tv_product_shape.setText(shape);
        // When shapeRes is 0, this call removes the background, so a recycled row does not keep
        // the tier drawable of its previous item.
        holder.tv_product_shape.setBackgroundResource(shapeRes);

        // Cleared here, since only state 3 sets the status text below.
        holder.tv_product_state.setText("");
        if (item.state == 1) {
            holder.tv_auto_recycle_time.setVisibility(View.VISIBLE);
            holder.tv_auto_recycle_time.setText(item.returntime + "自动回收");
            holder.cb_product.setVisibility(View.VISIBLE);

            // The listener is replaced before setChecked. The recycled checkbox's old listener
            // still points at the previous row's bean, and setting the state first would write
            // this row's value into that old bean.
            holder.cb_product.setOnCheckedChangeListener((buttonView, checked) -> item.isChecked = checked);
            holder.cb_product.setChecked(item.isChecked);
        } else {
            // Hiding both views for every state other than 1 keeps a recycled state-1 row from
            // showing its old time and checkbox.
            holder.tv_auto_recycle_time.setVisibility(View.GONE);
            holder.cb_product.setVisibility(View.GONE);

            if (item.state == 3) {
                // A status outside 0 to 3 leaves the label empty.
                String state = "";
                switch (item.status) {
                    case 0:
                        state = "待发货";
                        break;
                    case 1:
                        state = "已发货";
                        break;
                    case 2:
                        state = "已完成";
                        break;
                    case 3:
                        state = "已关闭";
                        break;
                }
                holder.tv_product_state.setText(state);
            }
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.cb_product)
        CheckBox cb_product;
        @BindView(R.id.iv_product_img)
        ImageView iv_product_img;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_auto_recycle_time)
        TextView tv_auto_recycle_time;
        @BindView(R.id.tv_product_shape)
        TextView tv_product_shape;
        @BindView(R.id.tv_product_state)
        TextView tv_product_state;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
