/*
 * Supplies list rows that describe reward-box openings, one per element of the given list, with
 * each element cast to RewardUserBean. getView inflates a row only when no recycled view is
 * offered and keeps a ViewHolder in the view's tag, so the views are looked up once per row. It
 * then fills the row with a Glide-loaded image, a price, an HTML-styled message, an open time and
 * a tier badge. The list is stored, not copied, so later changes to it appear in the next getView
 * calls.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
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
import com.wellatro.molimh.bean.RewardUserBean;

import java.util.List;

public class RewardBoxRecordAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Raw list whose elements getView casts to RewardUserBean; an element of any other type fails
     * there with a ClassCastException.
     */
    List mList;

    public RewardBoxRecordAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
    }

    public int getCount() {
        return this.mList.size();
    }

    public Object getItem(int position) {
        return this.mList.get(position);
    }

    /**
     * The position doubles as the id, so an item's id changes whenever items before it are added
     * or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RewardBoxRecordAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_lv_reward_box, null);
            holder = new RewardBoxRecordAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set as its tag when it was first inflated,
            // so no view lookups repeat.
            holder = (RewardBoxRecordAdapter.ViewHolder) convertView.getTag();
        }
        RewardUserBean rewardUserBean = (RewardUserBean) this.mList.get(position);
        // The default image shows while loading and also replaces a failed load.
        Glide.with(this.mContext).load(rewardUserBean.noticebigimgpath).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(holder.iv_product_img);
        holder.tv_product_price.setText("价值:￥" + rewardUserBean.notproductremb);
        // user-supplied text is escaped before being embedded in the HTML markup
        holder.tv_msg.setText(Html.fromHtml(new StringBuilder().append("<font color=\"#484848\">").append(TextUtils.htmlEncode(String.valueOf(rewardUserBean.notnickname))).append("</font><font color=\"#ED2100\">").append(rewardUserBean.notpaytype == 1 ? "一发入魂" : "五连暴击").append("</font><font color=\"#484848\">获得").append(TextUtils.htmlEncode(String.valueOf(rewardUserBean.notproductname))).append("</font>").toString()));
        holder.tv_time.setText("开盒时间: " + rewardUserBean.notcreatetime);
        // These defaults give an empty label and resource 0, which removes the background, for any
        // box type outside 1 to 4.
        String shape = "";
        int resId = 0;
        // Types map 1 to common, 2 to hidden, 3 to rare and 4 to supreme, each with its own badge
        // image; for example notboxtype 3 shows the rare label on bg_shape_xiyou.
        switch (rewardUserBean.notboxtype) {
            case 1:
                shape = "普通款";
                resId = R.mipmap.bg_shape_pt;
                break;
            case 2:
                shape = "隐藏款";
                resId = R.mipmap.bg_shape_yincang;
                break;
            case 3:
                shape = "稀有款";
                resId = R.mipmap.bg_shape_xiyou;
                break;
            case 4:
                shape = "至尊款";
                resId = R.mipmap.bg_shape_zhizun;
                break;
        }
        holder.tv_shape.setBackgroundResource(resId);
        holder.tv_shape.setText(shape);
        return convertView;
    }

    /**
     * Caches one row's views; ButterKnife fills each annotated field from the view with the
     * matching id.
     */
    class ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView iv_product_img;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_shape)
        TextView tv_shape;
        @BindView(R.id.tv_time)
        TextView tv_time;

        /**
         * Binding runs in the constructor, so the holder's fields are set as soon as it is built.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
