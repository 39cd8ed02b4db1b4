/*
 * Shows the signed-in user's shipping addresses and, in selection mode, hands the tapped address
 * back to the caller. processLogic reads the flag extra and sets up the top bar. onResume and
 * pull-to-refresh both call getData, which posts a list request and refills mList in place. The
 * right-hand top bar text opens AddressEditActivity in add mode, and because onResume reloads the
 * list, an address saved there appears when this screen returns.
 */
package com.wellatro.molimh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.adapter.LvAddressAdapter;
import com.wellatro.molimh.bean.AddressBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.lv_address)
    ListView lv_address;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no)
    LinearLayout tv_no;
    /**
     * Backing list shared with the adapter; it is cleared and refilled rather than replaced, so
     * the adapter keeps seeing the same object.
     */
    List<AddressBean> mList = new ArrayList<>();
    LvAddressAdapter adapter;
    int flag;//0 正常状态  1 选择地址

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title, topbar_tv_right);
    }

    @Override
    protected void setListener() {
        // A pull re-fetches the whole list through the same path as onResume.
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        lv_address.setOnItemClickListener((parent, view, position, id) -> {
            // In normal mode (flag 0) a tap does nothing.
            if (flag == 1) {//选择地址
                AddressBean bean = mList.get(position);
                Intent intent = new Intent();
                intent.putExtra("addressBean", bean);
                // Returns result code 2 with the AddressBean under "addressBean", then closes; the
                // caller must check for that code and key.
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    /**
     * 收货地址列表
     */
    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", Hawk.get("uid"));
        // Only the first page of at most 100 addresses is requested, so any beyond that are not
        // listed.
        param.put("page", 1);
        param.put("rows", 100);
        param.put("method", "ExeGetMallddressList");
        RequestParams params = StringUtil.convertParams2(param, mContext);
        RestClient.post(UrlUtils.addressInfo(), params, mContext, new LoadingResponseHandler(mContext, true, refreshLayout, "addressInfo") {
            @Override
            protected void success(String body) {
                List<AddressBean> list = JSONObject.parseArray(StringUtil.convertResultData(body), AddressBean.class);
                // The list is emptied before branching, so an empty or null response also clears
                // old entries; in that branch the list view is hidden rather than refreshed.
                mList.clear();
                if (list == null || list.size() == 0) {
                    lv_address.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                } else {
                    lv_address.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                    mList.addAll(list);
                    // The adapter is created on the first non-empty response and only notified on
                    // later ones.
                    if (adapter == null) {
                        adapter = new LvAddressAdapter(AddressActivity.this, mList);
                        lv_address.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // With no extra, flag is 0 and the screen stays in plain list mode.
        flag = getIntent().getIntExtra("flag", 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return, for example from the editor, so the list is
        // always reloaded.
        getData();
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText(flag == 0 ? "收货地址" : "选择收货地址");
        topbar_tv_title.setTextColor(getResources().getColor(R.color.black));
        topbar_tv_right.setText("添加新地址");
        topbar_tv_right.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.topbar_tv_right:
                Intent intent = new Intent(this, AddressEditActivity.class);
                // flag 0 opens the editor in add mode with a blank form.
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
        }
    }

}
