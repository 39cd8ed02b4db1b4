/*
 * Supplies list rows for a list of MagicBoxBean items. getView reuses a recycled row when it gets
 * one and finds that row's holder through the view tag. It then fills the text views from the bean
 * and loads the main image and a strip of small images, all with rounded corners. The list is kept
 * by reference, and getCount and getItem read it directly, so changes the caller makes to it show
 * up once the list view refreshes.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.MagicBoxBean;
import com.wellatro.molimh.utils.GlideRoundTransform;
import com.wellatro.molimh.utils.StringUtil;

import java.util.List;

public class MagicAdapter extends BaseAdapter {

    Context mContext;
    /**
     * This is a raw List, and getView casts every element to MagicBoxBean, so an element of
     * another type throws ClassCastException.
     */
    List mList;

    public MagicAdapter(Context context, List list) {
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
        // The position doubles as the ID, so IDs follow the row's place in the list and not the
        // item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // The row is inflated without a parent, and a new holder performs the view lookups
            // only once for each new row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_magic, null);
            holder = new ViewHolder(convertView);
            // The holder is stored as the tag so that a recycled row takes the else branch and
            // skips the lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MagicBoxBean item = (MagicBoxBean) mList.get(position);

        Glide.with(mContext)
                .load(item.bigimgpath)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .bitmapTransform(new GlideRoundTransform(mContext))
                .into(holder.iv_product_img);

        holder.tv_product_name.setText(item.boxname);
        // The text joins minmoney and maxmoney into a range; for example, 10 and 99 give the
        // prefix followed by "￥10~￥99".
        holder.tv_product_price_area.setText("商品价值￥" + item.minmoney + "~￥" + item.maxmoney);
        holder.tv_product_price.setText(item.unitprice);
        holder.tv_open_box_num.setText(item.opennumber + "人已开盒");
        holder.tv_shape_num.setText(item.boxzunumber + "至尊款 共" + item.boxnumber + "款");

        // clear images left over from a recycled row
        holder.llt_img.removeAllViews();

        // When imglist is null the strip stays empty. Otherwise the value is split on commas, and
        // each piece becomes one image; for example, "a.png,b.png" gives two images.
        if (item.imglist != null) {
            String[] imgs = item.imglist.split(",");

            for (int i = 0; i < imgs.length; i++) {
                ImageView iv = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(StringUtil.dip2px(mContext, 30), StringUtil.dip2px(mContext, 30));

                if (i > 0) {
                    // Every image after the first gets a left margin of 20. This margin is in raw
                    // pixels, while the 30 used for the size is converted from dp.
                    layoutParams.leftMargin = 20;
                }

                iv.setLayoutParams(layoutParams);

                Glide.with(mContext)
                        .load(imgs[i])
                        .placeholder(R.mipmap.ic_default)
                        .error(R.mipmap.ic_default)
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .into(iv);

                holder.llt_img.addView(iv);
            }
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView iv_product_img;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price_area)
        TextView tv_product_price_area;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_open_box_num)
        TextView tv_open_box_num;
        @BindView(R.id.tv_shape_num)
        TextView tv_shape_num;
        @BindView(R.id.llt_img)
        LinearLayout llt_img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
