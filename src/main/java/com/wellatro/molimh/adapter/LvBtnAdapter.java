/*
 * Renders the rows of a grouped button list for FragmentMine from ButtonBean items. Each row gets
 * its icon and label, the stored uid for the share-code entry, one of two dividers, and a
 * background whose rounded corners depend on whether the row opens or closes its group. The
 * fragment supplies the activity for inflation and image loading and the resources for colors, so
 * it must be attached while the list draws. Rows are recycled through the view tag, so each if and
 * else pair sets the same view properties in both branches, leaving nothing stale from a previous
 * row.
 */
package com.wellatro.molimh.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.ButtonBean;
import com.wellatro.molimh.fragment.FragmentMine;

import java.util.List;

public class LvBtnAdapter extends BaseAdapter {

    /**
     * Used for getActivity and getResources, and both need the fragment to be attached.
     */
    FragmentMine mFragment;
    List mList;

    public LvBtnAdapter(FragmentMine fragment, List list){
        this.mFragment = fragment;
        this.mList = list;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The bean is read before the recycling check, and the cast requires each element to be a
        // ButtonBean.
        final ButtonBean bean = (ButtonBean) mList.get(i);
        if (view == null) {
            view = LayoutInflater.from(mFragment.getActivity()).inflate(R.layout.item_lv_button, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The default header icon shows while the image loads and again if loading fails.
        Glide.with(mFragment.getActivity()).load(bean.imgurl).placeholder(R.mipmap.icon_header_default).error(
        R.mipmap.icon_header_default).into(viewHolder.iv_button_image);
        viewHolder.tv_button_name.setText(bean.btntxt);
        // Putting the constant first in equals keeps a null btnid on the else branch instead of
        // throwing.
        if( "my_share_code".equals(bean.btnid) ){
            viewHolder.tv_button_right.setVisibility(View.VISIBLE);
            // Shows whatever Hawk holds under uid. The cast requires a CharSequence such as a
            // String, and a missing key yields null, which TextView shows as empty text.
            viewHolder.tv_button_right.setText((CharSequence) Hawk.get("uid"));
            viewHolder.tv_button_name.setTextColor( mFragment.getResources().getColor( R.color.black ) );
            viewHolder.tv_button_name.setTypeface( Typeface.DEFAULT_BOLD );
        }else {
            viewHolder.tv_button_right.setVisibility(View.GONE);
            viewHolder.tv_button_name.setTextColor( mFragment.getResources().getColor( R.color.colorTabButtonText ) );
            viewHolder.tv_button_name.setTypeface( Typeface.DEFAULT );
        }

        // The last row of a group shows line_2 instead of line_1. The list's final row shows
        // line_1, as a new row does.
        if( bean.isLastGroupId && i != mList.size() - 1 ){
            // For example, with 5 rows where indices 2 and 4 end groups, row 2 takes line_2, while
            // row 4 is the final row and takes line_1.
            viewHolder.line_1.setVisibility( View.GONE );
            viewHolder.line_2.setVisibility( View.VISIBLE );
        }else {
            viewHolder.line_1.setVisibility( View.VISIBLE );
            viewHolder.line_2.setVisibility( View.GONE );
        }
        // The two flags pick one of four backgrounds. A row alone in its group is rounded on all
        // corners, a first row is rounded on top, a last row at the bottom, and a middle row gets
        // plain white. The four cases cover every flag combination, so a recycled row always
        // receives a new background.
        if( bean.isFirstGroupId && bean.isLastGroupId){
            viewHolder.rlt_button.setBackgroundResource( R.drawable.white_corner_15 );
        }else if( !bean.isFirstGroupId && !bean.isLastGroupId){
            viewHolder.rlt_button.setBackgroundColor( mFragment.getResources().getColor( R.color.white ) );
        }else if( bean.isFirstGroupId && !bean.isLastGroupId){
            viewHolder.rlt_button.setBackgroundResource( R.drawable.bg_white_top_corner_15 );
        }else if( !bean.isFirstGroupId && bean.isLastGroupId){
            viewHolder.rlt_button.setBackgroundResource( R.drawable.bg_white_bottom_corner_15 );
        }

        return view;
    }

    class ViewHolder {

        @BindView(R.id.rlt_button)
        RelativeLayout rlt_button;
        @BindView(R.id.iv_button_image)
        ImageView iv_button_image;
        @BindView(R.id.tv_button_name)
        TextView tv_button_name;
        @BindView(R.id.iv_button_right)
        ImageView iv_button_right;
        @BindView(R.id.tv_button_right)
        TextView tv_button_right;
        @BindView(R.id.line_1)
        View line_1;
        @BindView(R.id.line_2)
        View line_2;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
