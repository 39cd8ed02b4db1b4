/*
 * Shows ProductBean items in a RecyclerView, two per row, and opens ProductDetailActivity with the
 * item's productid when a cell is tapped. RecyclerView creates holders through onCreateViewHolder
 * and refills them through onBindViewHolder. Because the click listener is replaced on every bind,
 * it refers to the item currently shown. The list is shared by reference, and its elements must be
 * ProductBean.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellatro.molimh.R;
import com.wellatro.molimh.activity.ProductDetailActivity;
import com.wellatro.molimh.bean.ProductBean;
import com.wellatro.molimh.utils.GlideUtil;
import com.wellatro.molimh.utils.StringUtil;

import java.util.List;

public class FragmentCategoryAdapter extends RecyclerView.Adapter<FragmentCategoryAdapter.ViewHolder> {

    Context mContext;
    List mList;
    int mScreenWidth;

    public FragmentCategoryAdapter(Context context, List list, int screenWidth) {
        this.mContext = context;
        this.mList = list;
        this.mScreenWidth = screenWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the item layout's own layout params,
        // and RecyclerView adds the view to parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gv_product_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final ProductBean bean = (ProductBean) mList.get(i);
        // Two columns across the screen minus 30dp. At 1080px and density 3 this gives (1080 - 90)
        // / 2 = 495px.
        int imgWidth = (mScreenWidth - StringUtil.dip2px(mContext, 30)) / 2;
        GlideUtil.loadIntoWithWidth( mContext, bean.bigimgpath, R.mipmap.ic_default, viewHolder.iv_product_img, imgWidth);
        viewHolder.tv_product_name.setText(bean.productname);
        viewHolder.tv_product_price.setText("￥" + bean.unitprice);
        viewHolder.tv_want_num.setText(bean.salercount + "人想要");
        // bean is captured per bind, so a recycled holder's old listener is overwritten with one
        // for its new item.
        viewHolder.llt_product.setOnClickListener(view -> {
            // The activity is started from mContext with no new-task flag, which requires mContext
            // to be an Activity context.
            Intent intent = new Intent( mContext, ProductDetailActivity.class );
            intent.putExtra( "productid", bean.productid );
            mContext.startActivity( intent );
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llt_product)
        LinearLayout llt_product;
        @BindView(R.id.iv_product_img)
        ImageView iv_product_img;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_want_num)
        TextView tv_want_num;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
