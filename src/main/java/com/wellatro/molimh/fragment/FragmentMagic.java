/*
 * Shows the magic box tab: each time the fragment becomes visible it fetches a promotion image, a
 * paged list of boxes with the user's two stone balances, and up to 50 reward notices that a
 * ViewFlipper cycles through. Views are bound in onCreateView, where listeners are attached and
 * the screen width is cached; the network calls start only from onHiddenChanged. Pull-to-refresh
 * and load-more change the shared page counter and reload the list, whose rows build up in mList
 * behind a MagicAdapter. Taps open a box detail screen by boxid, the welfare screen, the rules web
 * page or the full reward record.
 */
package com.wellatro.molimh.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.activity.FuliActivity;
import com.wellatro.molimh.activity.MagicBoxActivity;
import com.wellatro.molimh.activity.RewardAllRecordActivity;
import com.wellatro.molimh.activity.WebViewActivity;
import com.wellatro.molimh.adapter.MagicAdapter;
import com.wellatro.molimh.bean.AdInfoBean;
import com.wellatro.molimh.bean.MagicBoxBean;
import com.wellatro.molimh.bean.MagicBoxInfoBean;
import com.wellatro.molimh.bean.RewardUserBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.DialogUtil;
import com.wellatro.molimh.utils.GlideCircleTransform;
import com.wellatro.molimh.utils.GlideRoundTransform;
import com.wellatro.molimh.utils.GlideUtil;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 魔盒
 */
public class FragmentMagic extends Fragment implements View.OnClickListener {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_magic_rule)
    TextView tv_magic_rule;
    @BindView(R.id.iv_promotion)
    ImageView iv_promotion;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_stone_green)
    TextView tv_stone_green;
    @BindView(R.id.tv_stone_blue)
    TextView tv_stone_blue;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.vf)
    ViewFlipper vf;
    /**
     * 1-based page number sent with each list request; refresh resets it to 1 and load-more
     * increments it before the request.
     */
    int page = 1;
    /**
     * Holds the MagicBoxBean rows of every loaded page, in load order; item click positions index
     * into it.
     */
    List mList = new ArrayList();
    int rows = 10;
    MagicAdapter adapter;
    /**
     * Last successful list response; it stays null until one arrives, and while it is null item
     * clicks do nothing.
     */
    MagicBoxInfoBean magicBoxInfoBean;
    /**
     * Screen width in pixels, cached in initView and used to size the promotion image.
     */
    int mScreenWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_magic, null);
        // Binding must run before setListener and initView, since both use the @BindView fields.
        ButterKnife.bind(this, view);
        setListener();
        initView();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // All three data sets are reloaded each time the fragment is shown; nothing is fetched in
        // onCreateView.
        if (!hidden) {
            promotionImg();
            magicBoxListInfo();
            rewardUsers();
            if (!vf.isFlipping()) {
                vf.startFlipping();
            }
            // The welcome dialog appears only while no "welcome" key is stored; showWelcomeDailog
            // stores it, so later showings skip the dialog.
            if (Hawk.get("welcome") == null) {
                showWelcomeDailog();
            }
        } else {
            // Flipping stops while the fragment is hidden and restarts on the next showing.
            if (vf.isFlipping()) {
                vf.stopFlipping();
            }
        }
    }

    /**
     * 滚动打赏次数
     */
    private void rewardUsers() {
        // Asks for the first 50 notices, with boxid and state sent as 0.
        Map map = new HashMap();
        map.put("page", 1);
        map.put("rows", 50);
        map.put("boxid", 0);
        map.put("state", 0);
        map.put("method", "ExeBoxNotice");
        RequestParams rp = StringUtil.convertParams2(map, getActivity());
        RestClient.post(UrlUtils.rewardUsers(), rp, getActivity(), new LoadingResponseHandler(getActivity(), true, refreshLayout, "rewardUsers") {

            @Override
            protected void success(String content) {
                List<RewardUserBean> list = JSONObject.parseArray(StringUtil.convertResultData(content, "rewardUsers"), RewardUserBean.class);
                // Clearing first keeps repeated showings from stacking old notices; a null or
                // empty list leaves the flipper with no children.
                vf.removeAllViews();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        RewardUserBean bean = list.get(i);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_reward_bar, null);
                        ImageView iv_header = (ImageView) view.findViewById(R.id.iv_header);
                        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
                        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
                        // The avatar is cropped to a circle and the product image gets rounded
                        // corners; each falls back to its placeholder mipmap on a load error.
                        Glide.with(getActivity()).load(bean.noticeheadimgur).placeholder(R.mipmap.icon_header_default).error(R.mipmap.icon_header_default).bitmapTransform(new GlideCircleTransform(getActivity())).into(iv_header);
                        tv_msg.setText(bean.noticeMsg);
                        Glide.with(getActivity()).load(bean.noticebigimgpath).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).bitmapTransform(new GlideRoundTransform(getActivity())).into(iv_img);
                        vf.addView(view);
                    }
                }
            }
        });

    }

    private void initView() {
        mScreenWidth = StringUtil.getScreenWidthOrHeight(getActivity()).widthPixels;
    }

    /**
     * 欢迎界面
     */
    private void showWelcomeDailog() {
        Dialog dialog = DialogUtil.initDialog(getActivity(), R.layout.dialog_welcome, true);
        ImageView iv_play = (ImageView) dialog.findViewById(R.id.iv_play);
        iv_play.setOnClickListener(view -> dialog.dismiss());
        // The flag is saved as soon as the dialog is built, not when it is dismissed.
        Hawk.put("welcome", "1");
    }

    private void setListener() {
        iv_promotion.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_magic_rule.setOnClickListener(this);
        // Refresh reloads from page 1; finishRefresh(1000) ends the indicator after a 1000 ms
        // delay rather than when the response arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            magicBoxListInfo();
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // The page advances before the request, so each load-more asks for the page after the
            // last one requested.
            page++;
            magicBoxListInfo();
            refreshLayout.finishLoadmore(1000);
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (magicBoxInfoBean != null) {
                // position maps straight onto mList, so tapping the third row opens the box at
                // mList index 2.
                MagicBoxBean bean = (MagicBoxBean) mList.get(position);
                Intent it = new Intent(getActivity(), MagicBoxActivity.class);
                it.putExtra("boxid", bean.boxid);
                startActivity(it);
            }
        });
    }

    /**
     * Paging contract: page 1 replaces the list and its adapter, and any later page appends to
     * mList through the adapter, made then if page 1 had none.
     */
    private void magicBoxListInfo() {
        Map map = new HashMap();
        // Requests rows (10) boxes for the current value of page.
        map.put("uid", Hawk.get("uid"));
        map.put("page", page);
        map.put("rows", rows);
        map.put("boxname", "0");
        map.put("ExeGetBoxProductList", 1);
        map.put("method", "ExeGetBoxProductList");
        RequestParams rp = StringUtil.convertParams2(map, getActivity());
        RestClient.post(UrlUtils.magicBoxListInfo(), rp, getActivity(), new LoadingResponseHandler(getActivity(), true, refreshLayout, "magicBoxListInfo") {

            @Override
            protected void success(String content) {
                MagicBoxInfoBean bean = JSONObject.parseObject(StringUtil.convertResultData(content, "magicBoxListInfo"), MagicBoxInfoBean.class);
                if (bean != null) {
                    FragmentMagic.this.magicBoxInfoBean = bean;
                    // Both balances are refreshed from every list response, whichever page it is.
                    tv_stone_green.setText(magicBoxInfoBean.balance_integral);
                    tv_stone_blue.setText(magicBoxInfoBean.balance_hit_integral);
                    // page is read when the response arrives, not when the request was sent, so a
                    // refresh or load-more in between changes which branch runs.
                    if (page == 1) {//刷新
                        mList.clear();
                        if (magicBoxInfoBean.boxlist != null && magicBoxInfoBean.boxlist.size() > 0) {
                            mList.addAll(magicBoxInfoBean.boxlist);
                            // Page 1 makes a new adapter; later pages reuse it, or make it when page 1
                            // had none.
                            adapter = new MagicAdapter(getActivity(), mList);
                            listView.setAdapter(adapter);
                            listView.setVisibility(View.VISIBLE);
                            tv_no.setVisibility(View.GONE);
                        } else {//没有数据
                            tv_no.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        // On later pages an empty but non-null boxlist still takes this branch:
                        // nothing is appended and no toast shows; only a null list gives the
                        // no-more-data toast.
                        if (magicBoxInfoBean.boxlist != null) {
                            mList.addAll(magicBoxInfoBean.boxlist);
                            listView.setVisibility(View.VISIBLE);
                            tv_no.setVisibility(View.GONE);
                            if (adapter == null) {
                                adapter = new MagicAdapter(getActivity(), mList);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            tv_no.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * 宣传图
     */
    private void promotionImg() {
        Map map = new HashMap();
        map.put("uid", Hawk.get("uid"));
        map.put("type", 5);
        map.put("method", "ExeSystemGGImg");
        RequestParams rp = StringUtil.convertParams2(map, getActivity());
        RestClient.post(UrlUtils.adSpaceInfo(), rp, getActivity(), new LoadingResponseHandler(getActivity(), true, null, "promotionImg") {

            @Override
            protected void success(String content) {
                List<AdInfoBean> list = JSONObject.parseArray(StringUtil.convertResultData(content, "promotionImg"), AdInfoBean.class);
                // Only the first ad in the response is shown; a null or empty list hides the
                // image.
                if (list != null && list.size() > 0) {
                    AdInfoBean bean = list.get(0);
                    iv_promotion.setVisibility(View.VISIBLE);
                    // Target width is the screen width minus 30dp of margin; on a 1080px screen
                    // where dip2px gives 90 for 30dp, the image loads 990px wide.
                    GlideUtil.loadIntoWithWidth(getActivity(), bean.imgurl, R.mipmap.ic_default, iv_promotion, mScreenWidth - StringUtil.dip2px(getActivity(), 30), 0);
                } else {
                    iv_promotion.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each case matches a view registered in setListener; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_promotion://福利中心
                startActivity(new Intent(getActivity(), FuliActivity.class));
                break;
            case R.id.tv_magic_rule://魔盒规则
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The rules page URL is passed to the web view under the "url" extra.
                intent.putExtra("url", UrlUtils.magicBoxRule());
                startActivity(intent);
                break;
            case R.id.tv_more://查看打赏
                startActivity(new Intent(getActivity(), RewardAllRecordActivity.class));
                break;
        }
    }


}
