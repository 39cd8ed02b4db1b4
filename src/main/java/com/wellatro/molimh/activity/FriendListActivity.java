/*
 * Shows the current user's team as three tabs of invited partners (levels 1, 2 and 3) plus a
 * summary of the user's own inviter. Each tab has its own backing list, page counter, adapter and
 * empty-state text, but all three share one refresh layout, whose pull-to-refresh and load-more
 * callbacks act on whichever tab the `type` field names. At start the activity requests all three
 * levels and the inviter info together, so switching tabs only changes visibility. The user
 * profile comes from the Hawk "userinfo" cache or is fetched and cached. Dialogs show a partner's
 * details with a QR code of their WeChat id, show the inviter's details, and let the user submit
 * their own WeChat or QQ id, which is written back into the cached profile.
 */
package com.wellatro.molimh.activity;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.adapter.FriendListAdapter;
import com.wellatro.molimh.bean.FriendBean;
import com.wellatro.molimh.bean.FriendsWorkStateBean;
import com.wellatro.molimh.bean.UserInfoBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.BitmapHelper;
import com.wellatro.molimh.utils.CodeImageUtil;
import com.wellatro.molimh.utils.DialogUtil;
import com.wellatro.molimh.utils.GlideCircleTransform;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.utils.UserInfoUtil;
import com.wellatro.molimh.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 伙伴
 */
public class FriendListActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in loadViewLayout, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.tv_share)
    TextView  tv_share;
    @BindView(R.id.llt_boss)
    LinearLayout llt_boss;
    @BindView(R.id.iv_boss_img)
    ImageView  iv_boss_img;
    @BindView(R.id.tv_boss_name)
    TextView  tv_boss_name;
    @BindView(R.id.tv_boss_id)
    TextView  tv_boss_id;
    @BindView(R.id.tv_boss_info)
    TextView  tv_boss_info;
    /**
     * Tab labels for levels 1 to 3; clicking one changes `type` and restyles the tabs through
     * changeStyle.
     */
    @BindView(R.id.tv_friend_1)
    TextView  tv_friend_1;
    @BindView(R.id.tv_friend_2)
    TextView  tv_friend_2;
    @BindView(R.id.tv_friend_3)
    TextView  tv_friend_3;
    /**
     * Underline indicators under the tabs; changeStyle makes exactly one of them visible for any
     * type from 1 to 3.
     */
    @BindView(R.id.view_friend_1)
    View      view_friend_1;
    @BindView(R.id.view_friend_2)
    View      view_friend_2;
    @BindView(R.id.view_friend_3)
    View      view_friend_3;
    /**
     * Containers holding each tab's list; only the active tab's container is VISIBLE, the others
     * are GONE.
     */
    @BindView(R.id.rlt_1)
    RelativeLayout rlt_1;
    @BindView(R.id.rlt_2)
    RelativeLayout rlt_2;
    @BindView(R.id.rlt_3)
    RelativeLayout rlt_3;
    /**
     * One refresh layout serves all three tabs; its callbacks route by `type`, and it is also
     * handed to each list request's response handler.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout  refreshLayout;
    /**
     * One list per level; only listview_1 gets an item click listener in setListener.
     */
    @BindView(R.id.listview_1)
    ListView listview_1;
    @BindView(R.id.listview_2)
    ListView listview_2;
    @BindView(R.id.listview_3)
    ListView listview_3;
    /**
     * Empty-state texts, shown in place of the list when a page-1 load returns no rows.
     */
    @BindView(R.id.tv_no_1)
    TextView tv_no_1;
    @BindView(R.id.tv_no_2)
    TextView tv_no_2;
    @BindView(R.id.tv_no_3)
    TextView tv_no_3;
    /**
     * Each list is passed by reference to its adapter, so appending to it and calling
     * notifyDataSetChanged is enough to show new rows. The item click handler also reads mList_1
     * by position, which matches the adapter because both use this same object.
     */
    List mList_1 = new ArrayList();
    List mList_2 = new ArrayList();
    List mList_3 = new ArrayList();
    /**
     * One-based page numbers per tab. Refresh resets one to 1 and load-more increments it before
     * requesting. Example: after a refresh and two load-mores on tab 1, page_1 is 3 and the next
     * request asks for page 3 with 10 rows.
     */
    int page_1 = 1;
    int page_2 = 1;
    int page_3 = 1;
    /**
     * Page size sent with every partner-list request.
     */
    int rows   = 10;
    /**
     * Active tab, expected to be 1, 2 or 3. It starts from the intent extra and is changed by tab
     * clicks. The refresh and load-more switches and changeStyle ignore any other value.
     */
    int type = 1;
    /**
     * Current user's profile, including the inviter fields whose names start with "bos". It stays
     * null until the cache or the user-info request supplies it, and showShifuDialog does nothing
     * while it is null.
     */
    UserInfoBean userInfoBean;
    /**
     * Adapters are created by the first page-1 response, or by a later page if none arrived
     * earlier; each is null until then.
     */
    FriendListAdapter adapter_1;
    FriendListAdapter adapter_2;
    FriendListAdapter adapter_3;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_friend_list);
        // Binding must follow setContentView because ButterKnife looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title, topbar_tv_right);
    }

    @Override
    protected void setListener() {
        // Tapping a level-1 row opens the partner dialog for the FriendBean at that position.
        listview_1.setOnItemClickListener((parent, view, position, id) -> {
            showFansDialog((FriendBean) mList_1.get(position));
        });
        tv_share.setOnClickListener(this);
        tv_friend_1.setOnClickListener(this);
        tv_friend_2.setOnClickListener(this);
        tv_friend_3.setOnClickListener(this);
        // Pull-to-refresh reloads only the visible tab from page 1. The page-1 branch of that
        // tab's success handler then clears and rebuilds its list.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            switch (type) {
                case 1:
                    page_1 = 1;
                    friendList_1();
                    break;
                case 2:
                    page_2 = 1;
                    friendList_2();
                    break;
                case 3:
                    page_3 = 1;
                    friendList_3();
                    break;
            }
        });
        // Load-more advances the page counter of the visible tab only.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            switch (type) {
                case 1:
                    page_1++;
                    friendList_1();
                    break;
                case 2:
                    page_2++;
                    friendList_2();
                    break;
                case 3:
                    page_3++;
                    friendList_3();
                    break;
            }
        });
    }
    @Override
    protected void processLogic() {
        // initView runs first so the starting tab from the intent is styled before the requests go
        // out.
        initView();
        // All three levels are requested at once at startup. Later tab clicks never fetch; only
        // refresh and load-more do, and only for the active tab.
        friendList_1();//1级伙伴列表
        friendList_2();//2级伙伴列表
        friendList_3();
        myBossInfo();//我的上级
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.icon_back);
        topbar_tv_title.setText("我的团队");
        topbar_tv_right.setText("我的上级");
        // A missing extra gives tab 1. A value outside 1 to 3 leaves the tabs as laid out and
        // makes refresh and load-more do nothing.
        type = getIntent().getIntExtra("type", 1);
        changeStyle(type);
    }
    /**
     * Requests page 1 with 14 rows of the partners' state. It then writes the response's a1number
     * and a2number into the level-1 and level-2 tab labels, replacing their text.
     */
    private void friendsWorkState() {
        Map map = new HashMap();
        map.put("uid", Hawk.get("uid"));
        map.put("page", 1);
        map.put("rows", 14);
        final RequestParams params = StringUtil.convertParams(map);
        RestClient.post(UrlUtils.friendsWorkState(), params, mContext, new LoadingResponseHandler(mContext, false, refreshLayout, "friendsWorkState") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result, "friendsWorkState");
                FriendsWorkStateBean bean = JSONObject.parseObject(resultData, FriendsWorkStateBean.class);
                tv_friend_1.setText(bean.a1number);
                tv_friend_2.setText(bean.a2number);
            }
        });
    }
    /**
     * 我的师傅
     */
    private void myBossInfo() {
        // A cached profile is used as it is and is never refetched here; the network request
        // happens only when the cache is empty.
        userInfoBean = Hawk.get("userinfo");
        if (null == userInfoBean) {
            Map map = new HashMap();
            map.put("uid", Hawk.get("uid"));
            final RequestParams params = StringUtil.convertParams(map);
            // On success the profile is parsed, cached and rendered. A null parse leaves both the
            // cache and the header untouched.
            RestClient.post(UrlUtils.userInfo(), params, mContext, new LoadingResponseHandler(mContext, false, null) {
                @Override
                protected void success(String result) {
                    String resultData = StringUtil.convertResultData(result);
                    userInfoBean = JSONObject.parseObject(resultData, UserInfoBean.class);
                    if (userInfoBean != null) {
                        Hawk.put("userinfo", userInfoBean);
                        updateBossInfo(userInfoBean);
                    }
                }
            });
        }else{
            updateBossInfo(userInfoBean);
        }
    }

    private void updateBossInfo(UserInfoBean userInfoBean) {
        // A bosuid of "0" means no inviter: only the caption changes, and the avatar, name and id
        // views keep their layout defaults. Writing the comparison as "0".equals sends a null
        // bosuid to the else branch instead of throwing.
        if ("0".equals(userInfoBean.bosuid)) {
            tv_boss_info.setText("暂无邀请人");
        } else {
            tv_boss_info.setText("我的邀请人:");
            // Glide shows the default header while loading and if loading fails, and crops the
            // image to a circle.
            Glide.with(mContext)
                    .load(userInfoBean.bosheadimgurl)
                    .placeholder(R.mipmap.icon_header_default)
                    .error(R.mipmap.icon_header_default)
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .into(iv_boss_img);
            tv_boss_name.setText(userInfoBean.bosnickname);
            tv_boss_id.setText("id:" + userInfoBean.bosuid);
        }
    }

    /**
     * 列表-粉丝-1级
     */
    private void friendList_1() {
        // Builds the level-1 request: user id, current page_1, page size, type 1, searchuid 0 and
        // a method name. convertParams2 turns the map into request parameters using the context.
        Map map = new HashMap();
        map.put("uid", Hawk.get("uid"));
        map.put("page", page_1);
        map.put("rows", rows);
        map.put("type", 1);//1级/2级
        map.put("searchuid", 0);
        map.put("method", "Exyqyqhaoyou");
        final RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.FriendList(), params, this, new LoadingResponseHandler(this, true, refreshLayout, "friendList_1") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result, "friendList_1");
                // parseArray can yield null, so both branches below check the list before adding
                // it.
                List<FriendBean> list = JSONObject.parseArray(resultData, FriendBean.class);

                // Page 1 clears the list and builds a new adapter over it. Later pages append and
                // notify, or build adapter_1 when no first-page load did.
                if (page_1 == 1) {
                    // Clearing in place keeps mList_1 the same object that the click handler
                    // indexes into.
                    mList_1.clear();
                    if (list != null) {
                        mList_1.addAll(list);
                    }
                    adapter_1 = new FriendListAdapter(mContext, mList_1);
                    listview_1.setAdapter(adapter_1);
                    listview_1.setVisibility(View.VISIBLE);
                    tv_no_1.setVisibility(View.GONE);

                    // An empty first page swaps the list for tv_no_1. A user with no level-1
                    // partners sees only the empty text, and a later refresh that returns rows
                    // swaps them back.
                    if (mList_1.size() == 0) {
                        listview_1.setVisibility(View.GONE);
                        tv_no_1.setVisibility(View.VISIBLE);
                    }
                } else {
                    listview_1.setVisibility(View.VISIBLE);
                    // A non-null later page is appended, so with rows = 10, three pages give up to
                    // 30 items in mList_1.
                    if (list != null) {
                        mList_1.addAll(list);
                        if (adapter_1 == null) {
                            adapter_1 = new FriendListAdapter(mContext, mList_1);
                            listview_1.setAdapter(adapter_1);
                        } else {
                            adapter_1.notifyDataSetChanged();
                        }
                    } else {
                        // A null later page leaves the list unchanged and shows a "no more data"
                        // toast.
                        ToastUtils.showToast(mContext, "没有更多数据了");
                    }
                }
            }
        });
    }

    /**
     * 列表-粉丝-2级
     */
    private void friendList_2() {
        // Same request and response handling as friendList_1, but with type 2, page_2, and the
        // level-2 list, adapter and empty text.
        Map map = new HashMap();
        map.put("uid", Hawk.get("uid"));
        map.put("page", page_2);
        map.put("rows", rows);
        map.put("type", 2);//1级/2级
        map.put("searchuid", 0);
        map.put("method", "Exyqyqhaoyou");
        final RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.FriendList(), params, this, new LoadingResponseHandler(this, true, refreshLayout, "friendList_2") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result, "friendList_2");
                List<FriendBean> list = JSONObject.parseArray(resultData, FriendBean.class);

                // Same page-1 versus append rule as the first tab.
                if (page_2 == 1) {
                    mList_2.clear();
                    if (list != null) {
                        mList_2.addAll(list);
                    }
                    adapter_2 = new FriendListAdapter(mContext, mList_2);
                    listview_2.setAdapter(adapter_2);
                    listview_2.setVisibility(View.VISIBLE);
                    tv_no_2.setVisibility(View.GONE);

                    if (mList_2.size() == 0) {
                        tv_no_2.setVisibility(View.VISIBLE);
                        listview_2.setVisibility(View.GONE);
                    }
                } else {
                    listview_2.setVisibility(View.VISIBLE);
                    if (list != null) {
                        mList_2.addAll(list);
                        if (adapter_2 == null) {
                            adapter_2 = new FriendListAdapter(mContext, mList_2);
                            listview_2.setAdapter(adapter_2);
                        } else {
                            adapter_2.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(mContext, "没有更多数据了");
                    }
                }
            }
        });
    }

    /**
     * 列表-粉丝-3级
     */
    private void friendList_3() {
        // Level-3 request with type 3 and page_3; its response updates only the level-3 list,
        // adapter and empty text.
        Map map = new HashMap();
        map.put("uid", Hawk.get("uid"));
        map.put("page", page_3);
        map.put("rows", rows);
        map.put("type", 3);
        map.put("method", "Exyqyqhaoyou");
        final RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.FriendList(), params, this, new LoadingResponseHandler(this, true, refreshLayout, "friendList_3") {
            @Override
            protected void success(String result) {
                String resultData = StringUtil.convertResultData(result, "friendList_3");
                List<FriendBean> list = JSONObject.parseArray(resultData, FriendBean.class);

                // Same page-1 versus append rule.
                if (page_3 == 1) {
                    mList_3.clear();
                    if (list != null) {
                        mList_3.addAll(list);
                    }
                    adapter_3 = new FriendListAdapter(mContext, mList_3);
                    listview_3.setAdapter(adapter_3);
                    listview_3.setVisibility(View.VISIBLE);
                    tv_no_3.setVisibility(View.GONE);

                    if (mList_3.size() == 0) {
                        tv_no_3.setVisibility(View.VISIBLE);
                        listview_3.setVisibility(View.GONE);
                    }
                } else {
                    listview_3.setVisibility(View.VISIBLE);
                    if (list != null) {
                        mList_3.addAll(list);
                        if (adapter_3 == null) {
                            adapter_3 = new FriendListAdapter(mContext, mList_3);
                            listview_3.setAdapter(adapter_3);
                        } else {
                            adapter_3.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(mContext, "没有更多数据了");
                    }
                }
            }
        });
    }

    @Override
    protected void onClickEvent(View v) {
        // Tab clicks only set `type` and restyle; the data loaded at startup stays in place. The
        // top bar's right text opens the inviter dialog.
        switch (v.getId()) {
            case R.id.topbar_tv_right:
                showShifuDialog();
                break;
            case R.id.tv_share:
                /**分享赚钱树**/
                UserInfoUtil.showMoneyTreeSharePopWindow(mContext);
                break;
            case R.id.tv_friend_1:
                type = 1;
                changeStyle(type);
                break;
            case R.id.tv_friend_2:
                type = 2;
                changeStyle(type);
                break;
            case R.id.tv_friend_3:
                type = 3;
                changeStyle(type);
                break;
        }
    }

    /**
     * Fills the fans dialog from one FriendBean: avatar, nickname, activation state and WeChat id.
     * When a WeChat id exists it also offers copying, a QR code and saving that code. The
     * set-WeChat button hands over to showSetWXDialog.
     */
    private void showFansDialog(final FriendBean friendBean) {
        final Dialog mDialog = DialogUtil.initDialog(mContext, R.layout.dialog_fans, true);
        ImageView iv_close = mDialog.findViewById(R.id.iv_close);
        ImageView iv_header = mDialog.findViewById(R.id.iv_header);
        TextView tv_name = mDialog.findViewById(R.id.tv_name);
        TextView tv_wx = mDialog.findViewById(R.id.tv_wx);
        ImageView iv_wx_copy = mDialog.findViewById(R.id.iv_wx_copy);
        ImageView iv_code = mDialog.findViewById(R.id.iv_code);
        TextView tv_save = mDialog.findViewById(R.id.tv_save);
        TextView tv_wx_set = mDialog.findViewById(R.id.tv_wx_set);
        iv_close.setOnClickListener(v -> mDialog.dismiss());
        TextView tv_state = mDialog.findViewById(R.id.tv_state);
        // An activation of 0 shows the state label; any other value leaves the label's layout
        // visibility.
        if (friendBean.activation == 0) {
            tv_state.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext)
                .load(friendBean.headimgurl)
                .placeholder(R.mipmap.icon_header_default)
                .error(R.mipmap.icon_header_default)
                .bitmapTransform(new GlideCircleTransform(mContext))
                .into(iv_header);
        tv_name.setText(friendBean.nickname);
        // With a blank WeChat id, the id text, copy button, QR code and save button keep their
        // layout state and get no listeners.
        if (!StringUtil.isBlank(friendBean.wx)) {
            iv_wx_copy.setVisibility(View.VISIBLE);
            iv_code.setVisibility(View.VISIBLE);
            tv_save.setVisibility(View.VISIBLE);
            tv_wx.setText(friendBean.wx);
            iv_wx_copy.setOnClickListener(view -> StringUtil.copyToClipboard(mContext, friendBean.wx, "微信已复制到粘贴板"));
            // The QR code encodes the WeChat id as a 150 dp square, converted to pixels for this
            // screen's density.
            iv_code.setImageBitmap(CodeImageUtil.createQRImage(friendBean.wx, StringUtil.dip2px(mContext, 150), StringUtil.dip2px(mContext, 150)));
            // Saving runs on a new thread and takes the bitmap currently shown in iv_code, which
            // is the QR code set just above.
            tv_save.setOnClickListener(view -> new Thread(() -> {
                BitmapHelper.saveImageToGallery(
                        mContext,
                        ((BitmapDrawable) iv_code.getDrawable().getCurrent()).getBitmap());
            }).start());
        }
        // Opening the set form closes this dialog, so only one of the two is shown at a time.
        tv_wx_set.setOnClickListener(v -> {
            showSetWXDialog();
            mDialog.dismiss();
        });
    }

    private void showShifuDialog() {
        // Without a loaded profile there is no inviter data to show, so the tap is ignored.
        if (userInfoBean == null) {
            return;
        }
        final Dialog mDialog = DialogUtil.initDialog(mContext, R.layout.dialog_shifu, true);
        ImageView iv_close = mDialog.findViewById(R.id.iv_close);
        ImageView iv_header = mDialog.findViewById(R.id.iv_header);
        TextView tv_boss_id = mDialog.findViewById(R.id.tv_boss_id);
        TextView tv_boss_name = mDialog.findViewById(R.id.tv_boss_name);
        TextView tv_boss_wx = mDialog.findViewById(R.id.tv_boss_wx);
        TextView tv_boss_qq = mDialog.findViewById(R.id.tv_boss_qq);
        TextView tv_wx_set = mDialog.findViewById(R.id.tv_wx_set);
        TextView tv_commit = mDialog.findViewById(R.id.tv_commit);
        iv_close.setOnClickListener(v -> mDialog.dismiss());
        Glide.with(mContext)
                .load(userInfoBean.bosheadimgurl)
                .placeholder(R.mipmap.icon_header_default)
                .error(R.mipmap.icon_header_default)
                .bitmapTransform(new GlideCircleTransform(mContext))
                .into(iv_header);
        // A blank WeChat or QQ id for the inviter is shown as "未设置" (not set).
        tv_boss_id.setText(userInfoBean.bosuid);
        tv_boss_name.setText(userInfoBean.bosnickname);
        tv_boss_wx.setText(StringUtil.isBlank(userInfoBean.boswechat) ? "未设置" : userInfoBean.boswechat);
        tv_boss_qq.setText(StringUtil.isBlank(userInfoBean.bosqqcode) ? "未设置" : userInfoBean.bosqqcode);
        tv_wx_set.setOnClickListener(v -> {
            showSetWXDialog();
            mDialog.dismiss();
        });
    }

    private void showSetWXDialog() {
        // The builder's dialog is given a custom layout, so the builder itself receives no view.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_wx_set, null);
        Dialog dialog = builder.create();
        // The content is replaced after show() because AlertDialog installs its own layout when
        // shown. Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts bring up the soft keyboard.
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        EditText et_wx_set = dialog.findViewById(R.id.et_wx_set);
        EditText et_qq_set = dialog.findViewById(R.id.et_qq_set);
        TextView tv_commit = dialog.findViewById(R.id.tv_commit);
        iv_close.setOnClickListener(v -> dialog.dismiss());
        // "0" is what socialInfoCommit stores for a blank field, so such fields start empty
        // instead of showing "0".
        if (userInfoBean != null && !"0".equals(userInfoBean.wechat)) {
            et_wx_set.setText(userInfoBean.wechat);
        }

        if (userInfoBean != null && !"0".equals(userInfoBean.qqcode)) {
            et_qq_set.setText(userInfoBean.qqcode);
        }
        tv_commit.setOnClickListener(v -> {
            String wx = et_wx_set.getText().toString().trim();
            String qq = et_qq_set.getText().toString().trim();
            // At least one field must be non-blank. Example: wx "abc" with qq "" passes and is
            // sent as wechat "abc" and qqcode "0".
            if (StringUtil.isBlank(wx) && StringUtil.isBlank(qq)) {
                ToastUtils.showToast(mContext, "请至少提交一种社交信息");
            } else {
                socialInfoCommit(dialog, wx, qq);
                dialog.dismiss();
            }
        });
    }

    /**
     * 社交信息
     */
    private void socialInfoCommit(Dialog dialog, String wx, String qq) {
        // Posts the user's social ids. The headimgurl and nickname parameters are fixed at "0";
        // the method name selects the server action.
        Map map = new HashMap();
        map.put("uid", Hawk.get("uid"));
        map.put("headimgurl", "0");
        map.put("nickname", "0");
        // A blank input becomes "0", the same value showSetWXDialog treats as unset when
        // prefilling.
        map.put("wechat", StringUtil.isBlank(wx) ? "0" : wx);
        map.put("qqcode", StringUtil.isBlank(qq) ? "0" : qq);
        map.put("method", "ExeUserNotSocia");
        final RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.userInfoCommit(), params, mContext, new LoadingResponseHandler(mContext, false, refreshLayout, "socialInfoCommit") {
            @Override
            protected void success(String result) {
                ToastUtils.showToast(mContext, "您的信息提交成功");
                if (userInfoBean != null) {
                    // The cached profile is updated from the same map values that were sent, so
                    // the next form prefills them. This happens only if a profile was already
                    // loaded.
                    userInfoBean.wechat = (String) map.get("wechat");
                    userInfoBean.qqcode = (String) map.get("qqcode");
                    Hawk.put("userinfo", userInfoBean);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Applies tab styling: the chosen tab gets the red text color, a visible underline and a
     * visible container. The other tabs get the default color, an INVISIBLE underline that keeps
     * its space, and a GONE container.
     */
    private void changeStyle(int position) {
        switch (position) {
            case 1:
                tv_friend_1.setTextColor(getResources().getColor(R.color.red_f));
                tv_friend_2.setTextColor(getResources().getColor(R.color.colorTabButtonText));
                tv_friend_3.setTextColor(getResources().getColor(R.color.colorTabButtonText));
                view_friend_1.setVisibility(View.VISIBLE);
                view_friend_2.setVisibility(View.INVISIBLE);
                view_friend_3.setVisibility(View.INVISIBLE);
                rlt_1.setVisibility(View.VISIBLE);
                rlt_2.setVisibility(View.GONE);
                rlt_3.setVisibility(View.GONE);
                break;
            case 2:
                tv_friend_1.setTextColor(getResources().getColor(R.color.colorTabButtonText));
                tv_friend_2.setTextColor(getResources().getColor(R.color.red_f));
                tv_friend_3.setTextColor(getResources().getColor(R.color.colorTabButtonText));
                view_friend_1.setVisibility(View.INVISIBLE);
                view_friend_2.setVisibility(View.VISIBLE);
                view_friend_3.setVisibility(View.INVISIBLE);
                rlt_1.setVisibility(View.GONE);
                rlt_2.setVisibility(View.VISIBLE);
                rlt_3.setVisibility(View.GONE);
                break;
            case 3:
                tv_friend_1.setTextColor(getResources().getColor(R.color.colorTabButtonText));
                tv_friend_2.setTextColor(getResources().getColor(R.color.colorTabButtonText));
                tv_friend_3.setTextColor(getResources().getColor(R.color.red_f));
                view_friend_1.setVisibility(View.INVISIBLE);
                view_friend_2.setVisibility(View.INVISIBLE);
                view_friend_3.setVisibility(View.VISIBLE);
                rlt_1.setVisibility(View.GONE);
                rlt_2.setVisibility(View.GONE);
                rlt_3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Posts a bind request with the given id as childid and state 2. On success it reloads the
     * user profile, so the cached inviter fields reflect the new binding.
     */
    private void bossBind(String bossid) {
        Map map = new HashMap();
        map.put("uid", Hawk.get("uid"));
        map.put("childid", bossid);
        map.put("state", 2);
        final RequestParams params = StringUtil.convertParams(map);
        RestClient.post(UrlUtils.bossBind("1"), params, mContext, new LoadingResponseHandler(mContext, true, null) {
            @Override
            protected void success(String result) {
                Map map = new HashMap();
                map.put("uid", Hawk.get("uid"));
                final RequestParams params = StringUtil.convertParams(map);
                // The second request starts only after the bind succeeds, so the reloaded profile
                // includes the new inviter.
                RestClient.post(UrlUtils.userInfo(), params, mContext, new LoadingResponseHandler(mContext, false, null) {
                    @Override
                    protected void success(String result) {
                        String resultData = StringUtil.convertResultData(result);
                        userInfoBean = JSONObject.parseObject(resultData, UserInfoBean.class);
                        if (userInfoBean != null) {
                            ToastUtils.showToast(mContext, "您已成功绑定邀请人!");
                            Hawk.put("userinfo", userInfoBean);
                            // The screen closes only after a non-null profile has been parsed and
                            // cached; a null parse leaves it open with no toast.
                            FriendListActivity.this.finish();
                        }

                    }
                });
            }
        });
    }

}
