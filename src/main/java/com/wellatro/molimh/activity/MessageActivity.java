/*
 * Shows the user's messages as a vertical stack of inflated rows, one per message, and opens a
 * detail screen when a row is tapped. Views are bound with ButterKnife once the layout is set.
 * processLogic then titles the top bar and loads the list, and pulling the refresh layout loads it
 * again. Each load posts one request for page 1 with up to 100 rows and rebuilds all rows from the
 * response.
 */
package com.wellatro.molimh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.MessageBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.GlideCircleTransform;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class MessageActivity extends BaseActivity{
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.llt_message)
    LinearLayout llt_message;
    /**
     * Holds the last parsed response. It is replaced on each successful load.
     */
    List<MessageBean> mList;
    /**
     * Sent as the fromtype filter on every request, and nothing in this class changes it from 0.
     */
    int fromtype = 0;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
        // Must come after setContentView, because binding searches the view tree that call
        // creates.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        // Pulling to refresh repeats the same request.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            messageInfo();
        });
    }

    @Override
    protected void processLogic() {
        initView();
        messageInfo();
    }

    private void messageInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        // Only the first page of at most 100 messages is requested, so messages beyond that are
        // never shown.
        map.put("page", 1);
        map.put("rows", 100);
        map.put("fromtype", fromtype);
        map.put("method", "systemGGMsg");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.messageInfo(), params, mContext, new LoadingResponseHandler(mContext, true, refreshLayout, "productDetail") {
            @Override
            protected void success(String result) {
                // Old rows are removed before parsing, so a refresh rebuilds the list instead of
                // appending duplicates. If parsing yields null, the container stays empty.
                if (mList != null){
                    mList.clear();
                }
                llt_message.removeAllViews();
                mList = JSONObject.parseArray(StringUtil.convertResultData(result, "productDetail"), MessageBean.class);
                if (mList == null) {
                    return;
                }
                for (MessageBean messageBean:mList) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, null);
                    TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                    tv_title.setText(messageBean.title);
                    TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                    tv_content.setText(messageBean.msg);
                    TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_time.setText(messageBean.createtime);
                    ImageView iv_message = (ImageView) view.findViewById(R.id.iv_message);
                    // The image is loaded asynchronously and cropped to a circle. The default icon
                    // shows while loading and after a failure.
                    Glide.with(mContext).load(messageBean.imgpath).placeholder(R.mipmap.ic_default)
                            .error(R.mipmap.ic_default)
                            .bitmapTransform(new GlideCircleTransform(mContext))
                            .into(iv_message);
                    // Each row passes its own message's fromtype to the detail screen.
                    view.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, MessageDetailActivity.class);
                        intent.putExtra("fromtype", messageBean.fromtype);
                        startActivity(intent);
                    });
                    llt_message.addView(view);
                }
            }
        });
    }

    private void initView(){
        // These are the top-bar views inherited from BaseActivity, the same ones handed to TopView
        // in getTopViews.
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("消息");

    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void onClickEvent(View v) {

    }
}
