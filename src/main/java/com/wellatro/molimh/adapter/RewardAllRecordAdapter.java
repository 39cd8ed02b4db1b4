/*
 * Displays a list of RewardUserBean entries, each describing an opened box with its user, its
 * product and the box itself. getView reuses rows through the holder tag and loads three images:
 * the product image as is, the avatar as a circle and the box image with rounded corners. It fills
 * the text fields, sets up the try button to open MagicBoxActivity for the entry's box, and maps
 * notboxtype to a tier label and background. mList is kept by reference, so the count and the
 * items reflect its current contents.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wellatro.molimh.R;
import com.wellatro.molimh.activity.MagicBoxActivity;
import com.wellatro.molimh.bean.RewardUserBean;
import com.wellatro.molimh.utils.GlideCircleTransform;
import com.wellatro.molimh.utils.GlideRoundTransform;

import java.util.List;

public class RewardAllRecordAdapter extends BaseAdapter {
    Context mContext;
    /**
     * This is a raw List, and getView casts each element to RewardUserBean.
     */
    List mList;

    public RewardAllRecordAdapter(Context context, List list) {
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
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_reward_all, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RewardUserBean item = (RewardUserBean) mList.get(position);

        // The product image is loaded without a transform, unlike the avatar and the box image
        // below.
        Glide.with(mContext)
                .load(item.noticebigimgpath)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .into(holder.iv_product_img);

        Glide.with(mContext)
                .load(item.noticeheadimgur)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .bitmapTransform(new GlideCircleTransform(mContext))
                .into(holder.iv_user_header);

        holder.tv_user_name.setText(item.notnickname);
        holder.tv_product_name.setText(item.notproductname);
        // For example, a notproductremb of 59 gives the price prefix followed by "￥59".
        holder.tv_product_price.setText("价值: ￥" + item.notproductremb);
        holder.tv_time.setText("开盒时间: " + item.notcreatetime);

        Glide.with(mContext)
                .load(item.notBoxbigimgpath)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .bitmapTransform(new GlideRoundTransform(mContext))
                .into(holder.iv_box_img);

        holder.tv_box_name.setText(item.notboxname);

        // Each call sets a new listener in place of the recycled row's old one, so the captured
        // item is this position's entry. Its boxid goes to MagicBoxActivity as the "boxid" extra.
        holder.tv_try.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MagicBoxActivity.class);
            intent.putExtra("boxid", item.boxid);
            mContext.startActivity(intent);
        });

        // For a notboxtype outside 1 to 4, the label stays empty and resource 0 removes any
        // background left over from a recycled row.
        String shape = "";
        int shapeRes = 0;
        switch (item.notboxtype) {
            case 1:
                // 普通款
                shape = "普通款";
                shapeRes = R.mipmap.bg_shape_pt;
                break;
            case 2:
                // 隐藏款
                shape = "隐藏款";
                shapeRes = R.mipmap.bg_shape_yincang;
                break;
            case 3:
                // 稀有款
                shape = "稀有款";
                shapeRes = R.mipmap.bg_shape_xiyou;
                break;
            case 4:
                // 至尊款
                shape = "至尊款";
                shapeRes = R.mipmap.bg_shape_zhizun;
                break;
        }

        holder.tv_shape.setBackgroundResource(shapeRes);
        holder.tv_shape.setText(shape);

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView iv_product_img;
        @BindView(R.id.iv_user_header)
        ImageView iv_user_header;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_box_img)
        ImageView iv_box_img;
        @BindView(R.id.tv_box_name)
        TextView tv_box_name;
        @BindView(R.id.tv_try)
        TextView tv_try;
        @BindView(R.id.tv_shape)
        TextView tv_shape;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
