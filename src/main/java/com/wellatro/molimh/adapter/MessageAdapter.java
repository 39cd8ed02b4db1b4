/*
 * Turns message records into ListView rows. getView reuses the recycled row's holder or inflates a
 * new one, then loads the round icon and sets title, time and body text from the element at that
 * position. The adapter has no way to change its list.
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
import com.wellatro.molimh.bean.MessageBean;
import com.wellatro.molimh.utils.GlideCircleTransform;

import java.util.List;

/**
 * Rows of messages of one type. Every element must be a MessageBean, since getView casts it. The
 * list is held by reference, so appended pages show after notifyDataSetChanged.
 */
public class MessageAdapter extends BaseAdapter {
    Context mContext;
    List mList;

    public MessageAdapter(Context context, List list) {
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
        // The position doubles as the id, so ids are not stable when rows are added.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the tag keeps the holder so recycled rows skip the view
            // lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MessageBean item = (MessageBean) mList.get(position);

        // The icon loads asynchronously with ic_default as placeholder and error image. Loading
        // into the same view cancels that view's earlier request, so fast scrolling shows no stale
        // icons.
        Glide.with(mContext)
                .load(item.imgpath)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .bitmapTransform(new GlideCircleTransform(mContext))
                .into(holder.iv_message);

        // All three texts are written on every bind, so nothing carries over from the row's
        // previous message.
        holder.tv_title.setText(item.title);
        holder.tv_time.setText(item.createtime);
        holder.tv_content.setText(item.msg);

        return convertView;
    }

    class ViewHolder {
        ImageView iv_message;
        TextView tv_title;
        TextView tv_time;
        TextView tv_content;

        public ViewHolder(View view) {
            iv_message = (ImageView) view.findViewById(R.id.iv_message);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
