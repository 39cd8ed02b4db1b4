/*
 * Supplies grid cells for a list of MagicBoxDetailChildBean items. getView reuses a recycled cell
 * when one is offered and loads the item's image at a width sized for two columns. It then fills
 * the name, the price with a currency sign, and a badge whose background and label follow boxtype.
 * The list is read directly on every call, and each element must be a MagicBoxDetailChildBean or
 * the cast in getView fails.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.MagicBoxDetailChildBean;
import com.wellatro.molimh.utils.GlideUtil;
import com.wellatro.molimh.utils.StringUtil;

import java.util.List;

public class AllProductAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Raw list held by reference rather than copied, so getCount and getView see the caller's
     * current contents, and an empty list gives no cells.
     */
    List mList;
    int mScreenWidth;

    public AllProductAdapter(Context context, List list, int screenWidth){
        this.mContext = context;
        this.mList = list;
        this.mScreenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled cell is available, so one is inflated and its holder is
        // kept in the tag. Otherwise the holder stored at that earlier inflation is reused, so the
        // view lookups run once per cell rather than once per call.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_gv_all_product, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final MagicBoxDetailChildBean bean = (MagicBoxDetailChildBean) mList.get(i);

        // Two columns share the screen width minus 45dp of spacing. For example, at 1080px wide,
        // if dip2px gives 135px for 45dp, each image gets (1080 - 135) / 2 = 472px.
        int imgWidth = (mScreenWidth - StringUtil.dip2px(mContext, 45)) / 2;
        GlideUtil.loadIntoWithWidth( mContext, bean.bigimgpath, R.mipmap.ic_default, viewHolder.iv_product_img, imgWidth, null );

        viewHolder.tv_product_name.setText(bean.productname);
        viewHolder.tv_product_price.setText("￥" + bean.unitprice);

        // These start at 0 and an empty label. A boxtype outside 1 to 4 then sets background
        // resource 0, which removes any badge background left by a recycled cell, and sets no
        // text.
        int resId = 0;
        String text = "";
        switch (bean.boxtype){
            case 1://普通款
                resId = R.mipmap.ic_shape_pt_;
                text = "普通款";
                break;
            case 2://隐藏款
                resId = R.mipmap.ic_shape_yincang_;
                text = "隐藏款";
                break;
            case 3://稀有款
                resId = R.mipmap.ic_shape_xiyou_;
                text = "稀有款";
                break;
            case 4://至尊款
                resId = R.mipmap.ic_shape_zhizun_;
                text = "至尊款";
                break;
        }
        viewHolder.tv_product_shape.setBackgroundResource( resId );
        viewHolder.tv_product_shape.setText(text);

        return view;
    }

    class ViewHolder {

        @BindView(R.id.iv_product_img)
        ImageView iv_product_img;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_product_shape)
        TextView tv_product_shape;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
