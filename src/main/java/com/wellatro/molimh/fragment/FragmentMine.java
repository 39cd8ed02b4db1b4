/*
 * Builds an account screen: it binds its views, wires click handlers, and fills the screen from
 * three server requests: a profile, asset and box counts, and a server-configured list of menu
 * buttons. Every request sends the uid kept in Hawk storage, and each parsed reply is cached back
 * into Hawk before it is drawn. Clicks on fixed widgets and on list rows mostly open other
 * activities with tab-index or mode extras. Views must be bound in onCreateView before any
 * listener is set. Within this class, data is requested when the fragment is shown again, on
 * pull-to-refresh, and when the profile editor returns result code 1.
 */
package com.wellatro.molimh.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellatro.molimh.MagicShopApplication;
import com.wellatro.molimh.R;
import com.wellatro.molimh.activity.AboutActivity;
import com.wellatro.molimh.activity.AddressActivity;
import com.wellatro.molimh.activity.CouponActivity;
import com.wellatro.molimh.activity.GreenStoneBuyActivity;
import com.wellatro.molimh.activity.LoginActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.activity.MessageDetailActivity;
import com.wellatro.molimh.activity.MyBoxsActivity;
import com.wellatro.molimh.activity.MyInfoActivity;
import com.wellatro.molimh.activity.MyOrdersActivity;
import com.wellatro.molimh.activity.ShareActivity;
import com.wellatro.molimh.activity.SuggestActivity;
import com.wellatro.molimh.activity.WebViewActivity;
import com.wellatro.molimh.adapter.LvBtnAdapter;
import com.wellatro.molimh.bean.ButtonBean;
import com.wellatro.molimh.bean.UserInfoBean;
import com.wellatro.molimh.bean.ZichanBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.DialogUtil;
import com.wellatro.molimh.utils.GlideCircleTransform;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so a single onClick serves every fixed widget registered in
 * setListener.
 */
public class FragmentMine extends Fragment implements View.OnClickListener {

    /**
     * ButterKnife fills these fields in onCreateView; they stay null until then, so any code that
     * touches them must run after binding.
     */
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.iv_modify)
    ImageView iv_modify;
    @BindView(R.id.lv_btn)
    ListView lv_btn;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_stone_green_num)
    TextView tv_stone_green_num;
    @BindView(R.id.tv_stone_blue_num)
    TextView tv_stone_blue_num;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.llt_stone_green)
    LinearLayout llt_stone_green;
    @BindView(R.id.llt_stone_blue)
    LinearLayout llt_stone_blue;
    @BindView(R.id.llt_coupon)
    LinearLayout llt_coupon;

    @BindView(R.id.tv_order_all)
    TextView tv_order_all;
    @BindView(R.id.tv_order_fahuo)
    TextView tv_order_fahuo;
    @BindView(R.id.tv_order_shouhuo)
    TextView tv_order_shouhuo;
    @BindView(R.id.tv_order_done)
    TextView tv_order_done;
    @BindView(R.id.tv_order_fukuan)
    TextView tv_order_fukuan;
    @BindView(R.id.tv_order_tuihuo)
    TextView tv_order_tuihuo;

    @BindView(R.id.tv_tihuo)
    TextView tv_tihuo;
    @BindView(R.id.tv_shouhuo)
    TextView tv_shouhuo;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.tv_recycle)
    TextView tv_recycle;
    @BindView(R.id.llt_tihuo)
    LinearLayout llt_tihuo;
    @BindView(R.id.llt_shouhuo)
    LinearLayout llt_shouhuo;
    @BindView(R.id.llt_done)
    LinearLayout llt_done;
    @BindView(R.id.llt_recycle)
    LinearLayout llt_recycle;
    @BindView(R.id.tv_open_box)
    TextView tv_open_box;

    /**
     * Its pull gesture reruns refreshData; only the button-list request hands this layout to its
     * response handler.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created on the first non-null button list, then reused and only notified on later loads.
     */
    LvBtnAdapter adapter;
    /**
     * Raw list of ButtonBean shared with the adapter; list-row positions index straight into it,
     * and loadBtns refills it in place so the adapter keeps the same reference.
     */
    List mList = new ArrayList();
    int mScreenWidth;
    /**
     * Last profile parsed by userinfo; it is overwritten on every successful reply and may be
     * null.
     */
    UserInfoBean userInfoBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null parent means the root's XML layout params are not resolved against a container;
        // the fragment manager attaches the returned view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine,null);
        // Binding has to come before setListener, which dereferences the bound fields.
        ButterKnife.bind(this,view);
        setListener();
        initView();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on show/hide transitions, not when the view is first created, so
        // the requests rerun each time this fragment is switched back into view.
        if (!hidden) {
            refreshData();
        }

    }

    private void setListener() {
        llt_stone_green.setOnClickListener(this);
        llt_stone_blue.setOnClickListener(this);
        llt_coupon.setOnClickListener(this);
        iv_modify.setOnClickListener(this);
        iv_header.setOnClickListener(this);

        tv_order_all.setOnClickListener(this);
        tv_order_fahuo.setOnClickListener(this);
        tv_order_shouhuo.setOnClickListener(this);
        tv_order_done.setOnClickListener(this);
        tv_order_fukuan.setOnClickListener(this);
        tv_order_tuihuo.setOnClickListener(this);

        tv_open_box.setOnClickListener(this);
        llt_tihuo.setOnClickListener(this);
        llt_shouhuo.setOnClickListener(this);
        llt_done.setOnClickListener(this);
        llt_recycle.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // The position is an index into mList, which lines up with the adapter's rows because the
        // adapter was built on that same list.
        lv_btn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ButtonBean bean = (ButtonBean) mList.get(position);
                // For "appbt" rows the action is chosen by btnid, and an id matching no branch
                // does nothing; "webbt" rows open their linkurl; any other btntype is ignored.
                if ("appbt".equals(bean.btntype)) {
                    if ("my_qq".equals(bean.btnid)) {
                        StringUtil.joinQQGroup(bean.qqkey,getActivity());
                    } else if ("my_renzheng".equals(bean.btnid)) {

                    } else if ("my_share".equals(bean.btnid)) {
                        startActivity(new Intent(getActivity(), ShareActivity.class));

                    } else if ("my_exit".equals(bean.btnid)) {
                          showLogoutDialog();
                    } else if ("my_share_code".equals(bean.btnid)) {
                        // Copies the stored uid, the same value every request sends.
                        StringUtil.copyToClipboard(getContext(), Hawk.get("uid"),"邀请码已成功复制到粘贴板");
                    } else if ("my_tx".equals(bean.btnid)) {

                    } else if ("my_friends".equals(bean.btnid)) {

                    } else if ("my_msg".equals(bean.btnid)) {
                        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                        // fromtype 4 is the mode extra that MessageDetailActivity receives from
                        // this entry.
                        intent.putExtra("fromtype",4);
                        startActivity(intent);
                    } else if ("my_xieyi".equals(bean.btnid)) {
                        showXieyiPopWindow(getActivity());
                    } else if ("my_address".equals(bean.btnid)) {
                        startActivity(new Intent(getActivity(), AddressActivity.class));
                    } else if ("my_coupon".equals(bean.btnid)) {
                        Intent intent = new Intent(getActivity(), CouponActivity.class);
                        // Sends the same "mine" = 1 extra as the coupon tile in onClick, so both
                        // entries open CouponActivity the same way.
                        intent.putExtra("mine",1);
                        startActivity(intent);
                    } else if ("my_setup".equals(bean.btnid)) {
                        // Request code 1 pairs with the check in onActivityResult; the profile
                        // reloads only if MyInfoActivity finishes with result code 1.
                        startActivityForResult(new Intent(getActivity(), MyInfoActivity.class),1);
                    } else if ("my_kefu".equals(bean.btnid)) {
                        showKeFuDialog(bean.qqcode);
                    } else if ("my_suggestion".equals(bean.btnid)) {
                        startActivity(new Intent(getActivity(), SuggestActivity.class));
                    } else if ("my_about".equals(bean.btnid)) {
                        startActivity(new Intent(getActivity(), AboutActivity.class));
                    }
                } else if ("webbt".equals(bean.btntype)) {
                    // Web rows pass only the url extra, with no title extra, unlike the agreement
                    // links in the popup.
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url",bean.linkurl);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reuses the generic dialog_gg layout from DialogUtil: it sets the title, puts qqcode in the
     * content view, and reveals and relabels the two buttons. The right button copies the code and
     * then dismisses. Both listeners capture the local dialog.
     */
    private void showKeFuDialog(String qqcode) {
        Dialog dialog = DialogUtil.initDialog(getActivity(),R.layout.dialog_gg,true);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText("请通过微信添加客服");
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        // Centred, bold, black text at size 20 makes the single code value stand out in the
        // content area.
        tv_content.setGravity(Gravity.CENTER);
        tv_content.setTextColor(getResources().getColor(R.color.black));
        tv_content.setTypeface(Typeface.DEFAULT_BOLD);
        tv_content.setTextSize(20);
        tv_content.setText(qqcode);
        TextView tv_left = dialog.findViewById(R.id.tv_left);
        tv_left.setVisibility(View.VISIBLE);
        tv_left.setText("取消");
        TextView tv_right = dialog.findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("一键复制");
        tv_left.setOnClickListener(v-> dialog.dismiss());
        tv_right.setOnClickListener(v->{
            StringUtil.copyToClipboard(getActivity(),qqcode,"客服微信号已复制到粘贴板");
            dialog.dismiss();
        });

    }

    /**
     * Shows the agreement layout as a full-screen popup. The text carries two coloured, tappable
     * ranges that open WebViewActivity with a URL and a title. The layout's button row is hidden,
     * and the close icon is the only dismiss action wired here.
     */
    private void showXieyiPopWindow(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_pay_xieyi, null);
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 0xffffff has no alpha bits, so this background drawable is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffff));
        popupWindow.showAtLocation(LayoutInflater.from(context).inflate(R.layout.activity_login,null), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setFocusable(true);
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.setOnKeyListener((new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    return false;
                } else {
                    return false;
                }
            }
        }));
        // The span offsets depend on this exact text. The first 《 is at index 21 and its 》 at 26,
        // so [21,27) covers 《用户协议》. 及 sits at 27, and [28,34) covers 《隐私协议》, ending at the
        // string's length of 34. Any edit to the text means recomputing all four ranges.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("您点击\"同意\"即表示您已阅读并同意更新后的《用户协议》及《隐私协议》");
        ForegroundColorSpan colorSpan0 = new ForegroundColorSpan(getResources().getColor(R.color.blue_jihuo));
        spannableString.setSpan(colorSpan0, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.blue_jihuo));
        spannableString.setSpan(colorSpan1, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", UrlUtils.userXieyi());
                intent.putExtra("title", "用户协议");
                startActivity(intent);

            }

            // The empty override suppresses ClickableSpan's default link colour and underline, so
            // the blue_jihuo ForegroundColorSpan on the same range sets the colour.
            @Override
            public void updateDrawState(TextPaint ds) {

            }
        }, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", UrlUtils.privacyXieyi());
                intent.putExtra("title", "隐私协议");
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {

            }

        }, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv = (TextView) v.findViewById(R.id.tv_privacy_agree);
        // Without LinkMovementMethod the spans still draw, but taps never reach
        // ClickableSpan.onClick.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableString);
        v.findViewById(R.id.llt_button).setVisibility(View.GONE);
        v.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        v.findViewById(R.id.iv_close).setOnClickListener(view -> {
            popupWindow.dismiss();
        });

    }

    /**
     * The confirming action sits on the negative button, labelled 确定. The positive button,
     * labelled 取消, has an empty handler, so it only gets the builder's default dismissal.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("退出登录");
        builder.setMessage("您确定要退出登录吗？");
        builder.setNegativeButton("确定", (dialogInterface, i) -> {
            // deleteAll wipes every Hawk entry, including uid and the cached "userinfo" and
            // "zichan" beans, before the login screen starts, so the next session begins empty.
            Hawk.deleteAll();
            MagicShopApplication.instance.exitActivity();
            startActivity(new Intent(getActivity(),LoginActivity.class));
            // The host activity is finished after LoginActivity is started, so it does not remain
            // behind the login screen.
            getActivity().finish();
        });
        builder.setPositiveButton("取消", (dialogInterface, i) -> {

        });
        builder.show();
    }

    /**
     * Posts the stored uid with the method name ExeUserInfo, unwraps the reply under the tag
     * "userinfo", parses it into UserInfoBean, caches it, and hands it to initUserView.
     */
    private void userinfo() {
        Map params = new HashMap();
        // uid comes from Hawk storage, which showLogoutDialog clears with deleteAll.
        params.put("uid",Hawk.get("uid"));
        params.put("method","ExeUserInfo");
        RequestParams reqParams = StringUtil.convertParams2(params,getActivity());
        RestClient.post(UrlUtils.userInfo(), reqParams, getActivity(), new LoadingResponseHandler(getActivity(),true,null,"userinfo") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result,"userinfo");
                userInfoBean = JSONObject.parseObject(resultData,UserInfoBean.class);
                Hawk.put("userinfo",userInfoBean);
                // An empty profile is not drawn: initUserView would ask for it again, without end.
                if (userInfoBean != null) {
                    initUserView(userInfoBean);
                }
            }
        });
    }

    /**
     * Fires three separate requests. Each success callback updates only its own views and cache
     * entry, and none reads another's result, so the order in which replies arrive does not
     * matter.
     */
    public void refreshData(){
        userinfo();
        userZichan();
        loadBtns();
    }

    /**
     * One ZichanBean fills three balance views and four box-status counters, and is also cached
     * under "zichan".
     */
    private void userZichan() {
        Map params = new HashMap();
        params.put("uid",Hawk.get("uid"));
        params.put("method","ExeGetRmbAssets");
        RequestParams reqParams = StringUtil.convertParams2(params,getActivity());
        RestClient.post(UrlUtils.userZichan(), reqParams, getActivity(), new LoadingResponseHandler(getActivity(),true,null,"userZichan") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result,"userZichan");
                ZichanBean bean = JSONObject.parseObject(resultData,ZichanBean.class);
                Hawk.put("zichan",bean);
                tv_stone_green_num.setText(bean.balance_integral);
                tv_stone_blue_num.setText(bean.balance_hit_integral);
                tv_coupon.setText(bean.volumeSize);

                // These four counters sit on the llt_tihuo, llt_shouhuo, llt_done and llt_recycle
                // tiles, whose clicks open MyBoxsActivity on tabs 0 to 3.
                tv_tihuo.setText(bean.stay_th);
                tv_shouhuo.setText(bean.stay_sh);
                tv_done.setText(bean.stay_wc);
                tv_recycle.setText(bean.stay_hs);
            }
        });
    }

    private void initView() {
        // Screen width in pixels is read once, when the view is created, through the StringUtil
        // helper.
        mScreenWidth = StringUtil.getScreenWidthOrHeight(getActivity()).widthPixels;
    }

    /**
     * Loads headimgurl into the avatar with Glide. The default header icon shows both while
     * loading and on error, and the image is cropped through GlideCircleTransform. The nickname
     * goes to tv_name, and a null bean triggers a new profile request.
     */
    private void initUserView(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            Glide.with(FragmentMine.this.getActivity()).load(userInfoBean.headimgurl).placeholder(R.mipmap.icon_header_default)
                    .error(R.mipmap.icon_header_default).bitmapTransform(new GlideCircleTransform(FragmentMine.this.getActivity())).into(iv_header);
            tv_name.setText(userInfoBean.nickname);
        }else {
            userinfo();

        }
    }

    /**
     * Requests the button configuration with the parameters android, usercenter and fromtype 1,
     * then parses the reply as an array of ButtonBean. The list contents are replaced, group edges
     * are marked, and the adapter is created or notified. A null parse keeps the previous buttons
     * on screen.
     */
    public void loadBtns() {
        Map params = new HashMap();
        params.put("uid",Hawk.get("uid"));
        params.put("type","android");
        params.put("istype","usercenter");
        params.put("fromtype",1);
        params.put("method","ExeWebConfigure");
        RequestParams reqParams = StringUtil.convertParams2(params,getActivity());
        RestClient.post(UrlUtils.buttonList(), reqParams, getActivity(), new LoadingResponseHandler(getActivity(),false,refreshLayout,"loadBtns") {
            @Override
            protected void success(String result) {
                String resultStr = StringUtil.convertResultData(result);
                List list = JSONObject.parseArray(resultStr,ButtonBean.class);
                if (list != null) {
                    mList.clear();
                    mList.addAll(list);
                    // mList.addAll stores the same bean objects as list, so the flags set here are
                    // visible through mList. They are computed before the adapter draws or is
                    // notified.
                    lastGroupNum(list);
                    if (adapter == null) {
                        adapter = new LvBtnAdapter(FragmentMine.this,mList);
                        lv_btn.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();

                    }

                }
            }
        });
    }

    /**
     * Marks the first and last bean of each run of consecutive equal groupid. Flags are only ever
     * set to true, so the method relies on freshly parsed beans. Example with groupids [1,1,2]:
     * index 0 is first; index 1 is middle and unchanged; at index 2 the group changes, so index 1
     * becomes last and index 2 becomes both first and last.
     */
    private void lastGroupNum(List list) {
        int oldgroupid = 0;
        for (int i=0;i<list.size();i++) {
            ButtonBean buttonBean = (ButtonBean) list.get(i);
            // A single item is both first and last; an empty list runs no iterations and sets
            // nothing.
            if (list.size() == 1) {
                buttonBean.isFirstGroupId = true;
                buttonBean.isLastGroupId = true;
            } else {
                if (i == 0) {
                    buttonBean.isFirstGroupId = true;
                    oldgroupid = buttonBean.groupid;
                } else if (i >0 && i<list.size()-1) {
                    // A change of groupid at a middle index closes the previous run and opens a
                    // new one; oldgroupid then follows the current item.
                    if (buttonBean.groupid != oldgroupid) {
                        ((ButtonBean)list.get(i-1)).isLastGroupId = true;
                        ((ButtonBean)list.get(i)).isFirstGroupId = true;
                    }
                    oldgroupid = buttonBean.groupid;

                } else {
                    // The final index always ends a run; if its group differs, the previous item
                    // also ends its run and this item starts a one-item run.
                    if (buttonBean.groupid != oldgroupid) {
                        ((ButtonBean)list.get(i-1)).isLastGroupId = true;
                        buttonBean.isFirstGroupId = true;
                    }
                    buttonBean.isLastGroupId = true;

                }
            }


        }
    }

    /**
     * Dispatches on the clicked view's id; an id with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llt_stone_green://绿宝石
                startActivity(new Intent(getActivity(),GreenStoneBuyActivity.class));
                break;
            // Casts the host to MainActivity and asks it to show fragment 3, so any other host
            // activity would throw ClassCastException.
            case R.id.llt_stone_blue://蓝宝石
                ((MainActivity)getActivity()).setFragmentShow(3);
                break;
            case R.id.llt_coupon://抵扣券
                Intent couponIntent = new Intent(getActivity(), CouponActivity.class);
                couponIntent.putExtra("mine",1);
                startActivity(couponIntent);
                break;
            // Each order tile opens MyOrdersActivity on the tab given by currentIndex: all orders
            // 0, fahuo 1, shouhuo 2, done 3. The fukuan and tuihuo tiles also pass 0.
            case R.id.tv_order_all://全部订单
                Intent intent_all = new Intent(getActivity(),MyOrdersActivity.class);
                intent_all.putExtra("currentIndex",0);
                startActivity(intent_all);
                break;
            case R.id.tv_order_fukuan://待付款
                Intent intent_fukuan = new Intent(getActivity(),MyOrdersActivity.class);
                intent_fukuan.putExtra("currentIndex",0);
                startActivity(intent_fukuan);
                break;
            case R.id.tv_order_fahuo://待发货
                Intent intent_fahuo = new Intent(getActivity(),MyOrdersActivity.class);
                intent_fahuo.putExtra("currentIndex",1);
                startActivity(intent_fahuo);
                break;
            case R.id.tv_order_shouhuo://待收货
                Intent intent_shouhuo = new Intent(getActivity(),MyOrdersActivity.class);
                intent_shouhuo.putExtra("currentIndex",2);
                startActivity(intent_shouhuo);
                break;
            case R.id.tv_order_done://已完成
                Intent intent_done = new Intent(getActivity(),MyOrdersActivity.class);
                intent_done.putExtra("currentIndex",3);
                startActivity(intent_done);
                break;
            case R.id.tv_order_tuihuo://退货售后
                Intent intent_tuihuo = new Intent(getActivity(),MyOrdersActivity.class);
                intent_tuihuo.putExtra("currentIndex",0);
                startActivity(intent_tuihuo);
                break;

            // tv_open_box falls through to llt_tihuo, so both open MyBoxsActivity on tab 0.
            case R.id.tv_open_box://开魔盒
            case R.id.llt_tihuo://提货
                Intent intent_tihuo = new Intent(getActivity(),MyBoxsActivity.class);
                intent_tihuo.putExtra("currentIndex",0);
                startActivity(intent_tihuo);
                break;
            case R.id.llt_shouhuo://待收货
                Intent intent_dshouhuo = new Intent(getActivity(),MyBoxsActivity.class);
                intent_dshouhuo.putExtra("currentIndex",1);
                startActivity(intent_dshouhuo);
                break;
            case R.id.llt_done://已完成
                Intent intent_ydone = new Intent(getActivity(),MyBoxsActivity.class);
                intent_ydone.putExtra("currentIndex",2);
                startActivity(intent_ydone);
                break;
            case R.id.llt_recycle://回收站
                Intent recycleIntent = new Intent(getActivity(),MyBoxsActivity.class);
                recycleIntent.putExtra("currentIndex",3);
                startActivity(recycleIntent);
                break;
            // The avatar and the edit icon share request code 1 with the my_setup list entry, so
            // all three reload the profile when they return.
            case R.id.iv_header://头像
            case R.id.iv_modify://修改头像
                Intent infoIntent = new Intent(getActivity(), MyInfoActivity.class);
                startActivityForResult(infoIntent,1);
                break;
            case R.id.tv_share:
                startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
        }
    }

    /**
     * Only the profile reloads, not the assets or buttons, and only when request 1 returns result
     * code 1; every other pair is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            userinfo();
        }
    }
}
