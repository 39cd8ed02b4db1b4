/*
 * Turns saved addresses into ListView rows. Each getView reuses the recycled row's holder or
 * inflates a new one, then fills name, phone, the joined address and the default badge. It also
 * attaches a fresh edit listener bound to that row's address.
 */
package com.wellatro.molimh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellatro.molimh.R;
import com.wellatro.molimh.activity.AddressEditActivity;
import com.wellatro.molimh.bean.AddressBean;

import java.util.List;

/**
 * Rows of the user's addresses. A tap on the row is AddressActivity's (picking); the row's edit
 * text opens that address in AddressEditActivity. The list is held by reference.
 */
public class LvAddressAdapter extends BaseAdapter {
    Context mContext;
    List<AddressBean> mList;

    public LvAddressAdapter(Context context, List<AddressBean> list) {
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
            // Inflated with no parent and cached through the tag, as in the other list adapters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_address, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AddressBean item = mList.get(position);

        holder.tv_name.setText(item.receivername);
        holder.tv_phone.setText(item.phone);
        // The four parts are joined with no separator. Parts "A", "B", "C" and "D" show as "ABCD".
        holder.tv_address.setText(item.province + item.city + item.area + item.address);
        // Only isdefault 1 shows the default badge; any other value hides it, including on a
        // recycled row that showed it before.
        holder.tv_default.setVisibility(item.isdefault == 1 ? View.VISIBLE : View.GONE);

        // Flag 1 is the editor's edit mode, which reads the address from the "bean" extra.
        // AddressActivity reloads the list when it resumes.
        holder.tv_edit.setOnClickListener(view -> {
            // The listener is replaced on every bind, and the lambda captures this call's item. So
            // a recycled row always edits the address it now displays.
            Intent intent = new Intent(mContext, AddressEditActivity.class);
            intent.putExtra("flag", 1);
            // putExtra accepts the bean only because AddressBean is Serializable or Parcelable;
            // the editor gets its own copy, not this list element.
            intent.putExtra("bean", item);
            mContext.startActivity(intent);
        });

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_default;
        TextView tv_address;
        TextView tv_edit;

        public ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_default = (TextView) view.findViewById(R.id.tv_default);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_edit = (TextView) view.findViewById(R.id.tv_edit);
        }
    }
}
