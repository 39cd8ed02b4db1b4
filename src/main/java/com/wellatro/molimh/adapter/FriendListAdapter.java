/*
 * Turns member records into ListView rows. getView reuses a recycled row and the holder stored in
 * its tag when one is passed, and inflates a new row only otherwise. It then fills the avatar,
 * name, id, join time and the not-activated badge from the element at that position. getItemId
 * hands back the position itself, so ids shift whenever the list changes.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.FriendBean;
import com.wellatro.molimh.utils.GlideCircleTransform;

import java.util.List;

/**
 * Rows of team members of one level. Every element must be a FriendBean, since getView casts it.
 * The list is held by reference, so appended pages show after notifyDataSetChanged.
 */
public class FriendListAdapter extends BaseAdapter {
    Context mContext;
    List mList;

    public FriendListAdapter(Context context, List list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so its root layout_ attributes are not
            // applied. The holder goes into the tag so a recycled row skips the findViewById
            // calls.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_friend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FriendBean item = (FriendBean) mList.get(position);

        // Glide loads the avatar off the main thread and crops it round. The default header shows
        // while loading and on failure. A new load into a recycled row's image view replaces that
        // view's earlier request, so an old avatar cannot land on the new member.
        Glide.with(mContext)
                .load(item.headimgurl)
                .placeholder(R.mipmap.icon_header_default)
                .error(R.mipmap.icon_header_default)
                .bitmapTransform(new GlideCircleTransform(mContext))
                .into(holder.iv_user_header);

        // Every text is set on each call, so a recycled row never keeps the previous member's
        // values.
        holder.tv_user_name.setText(item.nickname);
        // The id and join time are shown with fixed labels in front. For example, uid 123 reads
        // "ID: 123".
        holder.tv_user_id.setText("ID: " + item.uid);
        holder.tv_time.setText("加入时间: " + item.createtime);
        // activation 0 marks a member who has not been activated yet, as in the fans dialog.
        holder.tv_state.setVisibility(item.activation == 0 ? View.VISIBLE : View.GONE);

        return convertView;
    }

    class ViewHolder {
        ImageView iv_user_header;
        TextView tv_user_name;
        TextView tv_user_id;
        TextView tv_time;
        TextView tv_state;

        public ViewHolder(View view) {
            iv_user_header = (ImageView) view.findViewById(R.id.iv_user_header);
            tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
            tv_user_id = (TextView) view.findViewById(R.id.tv_user_id);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
        }
    }
}
