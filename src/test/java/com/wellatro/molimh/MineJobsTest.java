/*
 * Robolectric tests that drive the Mine tab of MainActivity and the screens it opens, checking
 * them against server state. Each test signs in a fresh user and often seeds the server through
 * call(...), using me(...) for the signed-in user's credentials. It then taps views and menu rows
 * and checks texts, toasts, dialogs, popups and the intents started. Several tests share state
 * outside the views: the Hawk keys "jusername" and "userinfo", the clipboard, the ShadowLog
 * entries and a system property read by the update check.
 */
package com.wellatro.molimh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.activity.AboutActivity;
import com.wellatro.molimh.activity.CouponActivity;
import com.wellatro.molimh.activity.FriendListActivity;
import com.wellatro.molimh.activity.GreenStoneBuyActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.activity.MessageDetailActivity;
import com.wellatro.molimh.activity.MyBoxsActivity;
import com.wellatro.molimh.activity.MyInfoActivity;
import com.wellatro.molimh.activity.MyOrdersActivity;
import com.wellatro.molimh.activity.ShareActivity;
import com.wellatro.molimh.activity.SuggestActivity;
import com.wellatro.molimh.activity.WebViewActivity;
import com.wellatro.molimh.bean.UserInfoBean;
import com.wellatro.molimh.service.UpdateService;
import com.wellatro.molimh.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The Mine tab, its menu and the screens it opens. */
public class MineJobsTest extends TabJobs {

    /**
     * Expected default nickname: the prefix plus the last four characters of the phone stored
     * under "jusername" at sign-in. For example, a phone ending in 5678 gives "用户5678". A value
     * shorter than four characters would make substring throw.
     */
    private static String nickname() {
        String phone = Hawk.get("jusername");
        return "用户" + phone.substring(phone.length() - 4);
    }

    /**
     * Text of the first item of the primary clip; it is only meaningful after a copy action, since
     * with no clip the chain throws.
     */
    private static String clipboard() {
        return RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Requests the WeChat SDK was handed (it refuses them here: no WeChat app is installed). */
    private static long wechatRequests() {
        // Each attempt is counted by its log line, so the tag must start with the SDK's prefix and
        // the message with "sendReq"; other SDK log lines are ignored.
        return ShadowLog.getLogs().stream().filter(l -> l.tag.startsWith("MicroMsg.SDK") && l.msg.startsWith("sendReq")).count();
    }

    @Test
    public void mineTabShowsProfileCountersAndTheServersMenu() {
        // signIn returns the new user's uid, which later checks compare with the cached profile
        // and the invite-code row.
        String uid = signIn();
        earnBlue();
        MainActivity main = tab(R.id.tab_mine);
        // The Mine page is the fragment at index 4; its root view holds the name and counter
        // fields.
        View mine = main.mFragments[4].getView();
        assertEquals(nickname(), text(mine, R.id.tv_name));
        // The stone counters must match the server's own asset numbers, read after the blue stones
        // were earned.
        JSONObject assets = call("ExeGetRmbAssets", me()).getJSONObject("data");
        assertEquals(assets.getString("balance_integral"), text(mine, R.id.tv_stone_green_num));
        assertEquals(assets.getString("balance_hit_integral"), text(mine, R.id.tv_stone_blue_num));
        assertEquals("1", text(mine, R.id.tv_coupon)); // the gift's other coupon; the free one opened a box
        assertEquals("2", text(mine, R.id.tv_recycle)); // both won items recycled
        assertEquals("0", text(mine, R.id.tv_tihuo));
        // Opening the tab caches the profile in Hawk under "userinfo", keyed to the same uid
        // signIn returned.
        assertEquals(uid, ((UserInfoBean) Hawk.get("userinfo")).uid);

        ListView menu = shown(main, R.id.lv_btn);
        // The menu is built from the server's ExeWebConfigure list: one row per entry, so the
        // counts must match.
        assertEquals(call("ExeWebConfigure").getJSONArray("data").size(), menu.getAdapter().getCount());
        // rowWith gives the index of the row whose text contains the label; that row must also
        // show the user's uid.
        int code = rowWith(menu, "我的邀请码");
        assertTrue(texts(row(menu, code)).contains(uid));

        tap(main, R.id.llt_stone_green);
        started(GreenStoneBuyActivity.class);
        tap(main, R.id.tv_order_fahuo);
        // The "to ship" shortcut starts its screen at index 1; only the extra is checked, not the
        // target class.
        assertEquals(1, nextStarted().getIntExtra("currentIndex", -1));
        tap(main, R.id.llt_recycle);
        Intent boxes = started(MyBoxsActivity.class);
        // The recycle counter opens the boxes screen directly on its recycled page, index 3.
        assertEquals(3, boxes.getIntExtra("currentIndex", -1));
        // The blue stone tile starts no screen; it switches MainActivity to tab index 3 instead.
        tap(main, R.id.llt_stone_blue);
        assertEquals(3, main.currentIndex);
    }

    /** The menu actions no other test takes (address, msg, share, suggestion, about, kefu, qq, xieyi and logout have theirs). */
    @Test
    public void eachMenuAction() {
        String uid = signIn();
        MainActivity main = tab(R.id.tab_mine);
        tapButton(main, "my_setup");
        started(MyInfoActivity.class);
        tapButton(main, "my_coupon");
        // Coupons opened from the menu carry mine=1, which the default of 0 would not show.
        assertEquals(1, nextStarted().getIntExtra("mine", 0));
        tapButton(main, "my_rule");
        Intent web = started(WebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/boxrule.html"));
        tapButton(main, "my_share_code");
        // The share-code action copies the bare uid, with a confirming toast.
        assertEquals(uid, clipboard());
        assertEquals("邀请码已成功复制到粘贴板", toast());
    }

    @Test
    public void editTheProfileAndUploadTheGalleryAvatar() throws Exception {
        signIn();
        MainActivity main = tab(R.id.tab_mine);
        // The header tap's intent is captured, not followed, so the test can start the screen
        // itself and later route its result back with answer().
        tap(main, R.id.iv_header);
        Intent request = nextStarted();
        // External storage must read as mounted for the pictures directory to be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A 60x60 solid red PNG is written into the app's pictures directory before the profile
        // screen opens; the test later expects an uploaded avatar URL.
        File picture = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "me.png");
        Bitmap bmp = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        MyInfoActivity info = start(request);
        // The edit field starts with the same default nickname that the Mine tab shows.
        assertEquals(nickname(), text(info.getWindow().getDecorView(), R.id.et_name));
        click(info, R.id.iv_header);
        click(popup().getContentView().findViewById(R.id.item_popupwindows_Photo));
        ((EditText) info.findViewById(R.id.et_name)).setText("开盒小王");
        ((EditText) info.findViewById(R.id.et_wx)).setText("wang_wx");
        click(info, R.id.btn_commit);
        assertEquals("修改信息成功", toast());
        // A successful commit finishes the screen; its result only reaches MainActivity through
        // answer(), which then refreshes the name.
        assertTrue(info.isFinishing());
        answer(main, request, info);

        assertEquals("开盒小王", text(main.mFragments[4].getView(), R.id.tv_name));
        UserInfoBean saved = Hawk.get("userinfo");
        assertEquals("wang_wx", saved.wechat);
        // The URL is the failure message, so a wrong avatar path shows up in the report.
        assertTrue(saved.headimgurl, saved.headimgurl.contains("/files/upload_"));
        // Opening the saved URL proves the upload stored a non-empty file on the server.
        try (InputStream in = new URL(saved.headimgurl).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void myOrdersAndTheOrderDetail() {
        signIn();
        // addAddress returns the new address id, which the order call below needs.
        String address = addAddress("钱七");
        // Creates one unpaid order for product 1001 on the server, so the orders list has exactly
        // one row.
        call("ExeUnpayOrders", me("product_id", 1001, "address_id", address, "pnumber", 1, "remark", "", "classtype", 2));
        MainActivity main = tab(R.id.tab_mine);
        tap(main, R.id.tv_order_all);
        MyOrdersActivity orders = follow(MyOrdersActivity.class);
        View all = orders.mFragmentList.get(0).getView();
        ListView lv = all.findViewById(R.id.lv_record);
        assertEquals(1, lv.getAdapter().getCount());
        String row = texts(row(lv, 0));
        assertTrue(row, row.contains("无线蓝牙耳机") && row.contains("￥199") && row.contains("共1件"));
        // Cuts the order-number line from the row's joined text, from its label up to the next
        // line break. The detail dialog must then contain that same line; without a following
        // break, indexOf gives -1 and substring throws.
        String orderNo = row.substring(row.indexOf("订单编号: "), row.indexOf('\n', row.indexOf("订单编号: ")));

        tapRow(lv, 0);
        String detail = texts(dialog().getWindow().getDecorView());
        assertTrue(detail, detail.contains(orderNo) && detail.contains("收货人姓名: 钱七") && detail.contains("收货地址: 广东省广州市天河区钱七的家"));
        // 待发货 (status 0) has none: the order is unpaid
        assertEquals(View.VISIBLE, orders.mFragmentList.get(1).getView().findViewById(R.id.tv_no).getVisibility());
    }

    @Test
    public void myCouponsByTab() {
        signIn();
        MainActivity main = tab(R.id.tab_mine);
        openGiftBox(); // the free coupon opens the new-user box
        tap(main, R.id.llt_coupon);
        CouponActivity coupons = follow(CouponActivity.class);
        ListView usable = coupons.findViewById(R.id.listview_1);
        // Only the threshold coupon is still usable; the new-user coupon was spent on the gift
        // box.
        assertEquals(1, usable.getAdapter().getCount());
        assertTrue(texts(row(usable, 0)).contains("开盒满减券"));
        // Each coupon tab shows its own panel and hides the others; the second one lists used
        // coupons.
        click(coupons, R.id.llt_coupon_2);
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.rlt_coupon_2).getVisibility());
        assertEquals(View.GONE, coupons.findViewById(R.id.rlt_coupon_1).getVisibility());
        ListView used = coupons.findViewById(R.id.listview_2);
        assertTrue(texts(row(used, 0)).contains("新人专享券"));
        click(coupons, R.id.llt_coupon_3);
        // The third tab has no coupons, so its empty text shows.
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.tv_no_3).getVisibility());
    }

    /** A list whose first page came back empty takes a later page with rows (no adapter was made for it yet). */
    @Test
    public void emptyFirstPageTakesALaterPage() {
        String uid = signIn();
        // fromtype=1 selects the fans' message list, which is empty for a new user.
        MessageDetailActivity messages = start(new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("fromtype", 1));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tv_no).getVisibility());
        for (int n = 0; n < 11; n++) { // a page of new fans and one more, each with its message
            JSONObject fan = register(newPhone(), "pw123456");
            // Binding a new fan with childid set to this uid makes this user the fan's inviter and
            // adds a message.
            call("ExeShareUserUid", "uid", field(fan, "data"), "token", field(fan, "token"), "childid", uid);
        }
        // Passing true pulls for the next page; the list must get rows even though the first load
        // built no adapter.
        pull(messages.findViewById(R.id.refreshLayout), true);
        assertEquals(1, ((ListView) messages.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void messages() {
        signIn();
        MainActivity main = tab(R.id.tab_mine);
        tapButton(main, "my_msg");
        MessageDetailActivity messages = follow(MessageDetailActivity.class);
        assertEquals("通知消息", text(messages.getWindow().getDecorView(), R.id.topbar_tv_title));
        ListView lv = messages.findViewById(R.id.listview);
        // A non-negative index means a row with that text exists; the two welcome messages come
        // with sign-in.
        assertTrue(rowWith(lv, "新人礼包已到账") >= 0);
        assertTrue(rowWith(lv, "欢迎来到魔力盲盒") >= 0);
    }

    @Test
    public void invitePostersShareAndSave() {
        String uid = signIn();
        // Saving the poster needs external storage to read as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = tab(R.id.tab_mine);
        tapButton(main, "my_share");
        ShareActivity share = follow(ShareActivity.class);
        ViewPager pager = share.findViewById(R.id.viewpager);
        View poster = pager.getChildAt(0);
        // The poster text joins the default nickname and uid in one fixed sentence, line break
        // included.
        assertTrue(texts(poster).contains("Hi~ 我是" + nickname() + "\n我的邀请码:" + uid + "，快来和我一起拼团赚红包!"));
        // The poster image appears only after 1000 ms of clock time have passed.
        advance(1000);
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_share_image)).getDrawable());
        // The right arrow moves the pager to page 1 and brings up the left arrow.
        click(share, R.id.iv_right);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, share.findViewById(R.id.iv_left).getVisibility());

        File image = FileUtils.getFileFromName("YPP", "myShareImg.jpg");
        // Deleting the file first makes a non-zero length prove that this share wrote it.
        image.delete();
        click(share, R.id.tv_wx_friend); // the poster is saved, then handed to the WeChat SDK
        assertTrue(image.length() > 0);
        assertEquals(1, wechatRequests());
        click(share, R.id.iv_save_img);
        // The saved toast arrives later, so it is polled for rather than read once.
        waitFor("the saved toast", () -> "图片已保存到相册".equals(toast()));
        click(share, R.id.topbar_tv_right);
        started(FriendListActivity.class);
    }

    /** The share report: only a screen started with flag=1 reports the share_wx broadcast to the server. */
    @Test
    public void shareIsReportedOnlyWithFlag1() {
        signIn();
        ShareActivity plain = start(ShareActivity.class);
        ShareActivity reporting = start(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("flag", 1));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("share_wx")); // as WXEntryActivity does on a finished share
        // settle runs the queued main-thread work, so both receivers see the broadcast before
        // result codes are read.
        settle();
        // Only the screen started with flag=1 sets result code 1; the plain one keeps the default
        // of canceled.
        assertEquals(1, shadowOf(reporting).getResultCode());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(plain).getResultCode());
    }

    @Test
    public void myTeamMyInviterTheWeChatDialogAndTheShareCard() throws Exception {
        // Seeds a three-level team: childid names the inviter, so boss invites this user and this
        // user invites the fan. Each of the other two gets a WeChat id.
        JSONObject boss = register(newPhone(), "pw123456");
        String bossUid = field(boss, "data");
        JSONObject fan = register(newPhone(), "pw123456");
        String fanUid = field(fan, "data");
        String uid = signIn();
        call("ExeShareUserUid", me("childid", bossUid));
        call("ExeShareUserUid", "uid", fanUid, "token", field(fan, "token"), "childid", uid);
        call("ExeUserNotSocia", "uid", fanUid, "token", field(fan, "token"), "wechat", "fan_wx");
        call("ExeUserNotSocia", "uid", bossUid, "token", field(boss, "token"), "wechat", "boss_wx");
        String bossName = call("ExeUserInfo", "uid", bossUid, "token", field(boss, "token")).getJSONObject("data").getString("nickname");

        MainActivity main = tab(R.id.tab_mine); // refreshes the cached userinfo
        tapButton(main, "my_share");
        ShareActivity share = follow(ShareActivity.class);
        click(share, R.id.topbar_tv_right);
        FriendListActivity team = follow(FriendListActivity.class);
        View screen = team.getWindow().getDecorView();
        assertEquals(bossName, text(screen, R.id.tv_boss_name));
        assertEquals("id:" + bossUid, text(screen, R.id.tv_boss_id));
        ListView fans = team.findViewById(R.id.listview_1);
        // The first team tab lists the one direct fan, labelled by uid.
        assertEquals(1, fans.getAdapter().getCount());
        assertTrue(texts(row(fans, 0)).contains("ID: " + fanUid));
        click(team, R.id.tv_friend_2);
        // The second tab has no members, so its empty text shows.
        assertEquals(View.VISIBLE, team.findViewById(R.id.tv_no_2).getVisibility());

        // Tapping a fan opens a dialog with the fan's WeChat id and a QR image; copy puts that id
        // on the clipboard.
        tapRow(fans, 0);
        Dialog fansDialog = dialog();
        assertEquals("fan_wx", text(fansDialog.getWindow().getDecorView(), R.id.tv_wx));
        assertNotNull(((ImageView) fansDialog.findViewById(R.id.iv_code)).getDrawable());
        click(fansDialog.findViewById(R.id.iv_wx_copy));
        assertEquals("fan_wx", clipboard());
        click(fansDialog.findViewById(R.id.tv_wx_set));
        Dialog wxSet = dialog();
        assertEquals("", text(wxSet.getWindow().getDecorView(), R.id.et_wx_set)); // "0" is shown as empty
        ((EditText) wxSet.findViewById(R.id.et_wx_set)).setText("my_wx");
        click(wxSet.findViewById(R.id.tv_commit));
        assertEquals("您的信息提交成功", toast());
        // The set-WeChat dialog writes the value to the server's profile.
        assertEquals("my_wx", call("ExeUserInfo", me()).getJSONObject("data").getString("wechat"));

        // The title-bar action opens the inviter dialog; an inviter with no QQ shows the "unset"
        // text.
        click(team, R.id.topbar_tv_right);
        View shifu = dialog().getWindow().getDecorView();
        assertEquals(bossName, text(shifu, R.id.tv_boss_name));
        assertEquals("boss_wx", text(shifu, R.id.tv_boss_wx));
        assertEquals("未设置", text(shifu, R.id.tv_boss_qq));

        // The share card popup shows the nickname and a QR code.
        click(team, R.id.tv_share);
        View card = popup().getContentView();
        assertEquals("Hi~我是" + nickname(), text(card, R.id.tv_name));
        // The QR must encode the profile's shareurl followed by this uid and wstate=2.
        assertEquals(call("ExeUserInfo", me()).getJSONObject("data").getString("shareurl") + "?uid=" + uid + "&wstate=2",
                qrText(card.findViewById(R.id.iv_share_image)));
        click(card.findViewById(R.id.tv_wx_friend)); // the card image goes to the WeChat SDK
        // Sharing from the card closes the popup and hands one request to the WeChat SDK.
        assertFalse(popup().isShowing());
        assertEquals(1, wechatRequests());
    }

    /** The team screen before the profile came (it did not: asked without a token): no inviter, an empty set-WeChat dialog. */
    @Test
    public void teamScreenWithoutTheProfile() {
        JSONObject fan = register(newPhone(), "pw123456");
        String uid = signIn();
        call("ExeShareUserUid", "uid", field(fan, "data"), "token", field(fan, "token"), "childid", uid);
        // Removing the cached profile makes the team screen open with no profile.
        Hawk.delete("userinfo");
        FriendListActivity team = start(FriendListActivity.class);
        // Without a profile the inviter action opens nothing: dialog() still returns what it
        // returned before the tap.
        Dialog before = dialog();
        click(team, R.id.topbar_tv_right);
        assertEquals(before, dialog());
        tapRow(team.findViewById(R.id.listview_1), 0);
        click(dialog().findViewById(R.id.tv_wx_set));
        // The set-WeChat field starts empty, since no profile value can be shown.
        assertEquals("", text(dialog().getWindow().getDecorView(), R.id.et_wx_set));
    }

    /** The third team tab loads its next page too, and the load ends. */
    @Test
    public void teamThirdTabLoadsMore() {
        signIn();
        FriendListActivity team = start(FriendListActivity.class);
        click(team, R.id.tv_friend_3);
        View layout = team.findViewById(R.id.refreshLayout);
        // Pulls for more on the third tab, then lets 300 ms pass so the load can finish.
        pull(layout, true);
        advance(300);
        assertEquals(View.VISIBLE, team.findViewById(R.id.listview_3).getVisibility());
        // A zero offset on the layout's first child means the load indicator was put away, so the
        // load ended.
        assertEquals(0f, ((android.view.ViewGroup) layout).getChildAt(0).getTranslationY(), 0f);
    }

    /** The set-WeChat dialog needs at least one of WeChat and QQ. */
    @Test
    public void setWeChatNeedsOneSocialAccount() {
        signIn();
        FriendListActivity team = start(FriendListActivity.class);
        click(team, R.id.topbar_tv_right);
        click(dialog().findViewById(R.id.tv_wx_set));
        Dialog wxSet = dialog();
        ((EditText) wxSet.findViewById(R.id.et_wx_set)).setText("  ");
        click(wxSet.findViewById(R.id.tv_commit));
        assertEquals("请至少提交一种社交信息", toast());
        assertTrue(wxSet.isShowing());
        // The server keeps "0" as the unset WeChat value, which the dialog shows as empty.
        assertEquals("0", call("ExeUserInfo", me()).getJSONObject("data").getString("wechat"));
    }

    @Test
    public void contactSupport() {
        signIn();
        MainActivity main = tab(R.id.tab_mine);
        tapButton(main, "my_kefu");
        Dialog kefu = dialog();
        assertEquals("请通过微信添加客服", text(kefu.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("molimh_kefu", text(kefu.getWindow().getDecorView(), R.id.tv_content));
        // The dialog's right button copies the support id, toasts and closes the dialog.
        click(kefu.findViewById(R.id.tv_right));
        assertEquals("molimh_kefu", clipboard());
        assertEquals("客服微信号已复制到粘贴板", toast());
        assertFalse(kefu.isShowing());

        tapButton(main, "my_qq");
        // The QQ action's data ends with the URL-encoded key parameter, since %3D is '='.
        assertTrue(nextStarted().getDataString().endsWith("k%3Dmolimh_group_key"));
    }

    @Test
    public void feedback() {
        signIn();
        MainActivity main = tab(R.id.tab_mine);
        tapButton(main, "my_suggestion");
        SuggestActivity suggest = follow(SuggestActivity.class);
        ((EditText) suggest.findViewById(R.id.et_suggestion)).setText("希望多上新品");
        click(suggest, R.id.tv_commit);
        assertEquals("提交成功", toast());
        assertTrue(suggest.isFinishing());
    }

    /** Feedback rule: blank text (spaces too) is not sent. */
    @Test
    public void blankFeedbackIsNotSent() {
        signIn();
        SuggestActivity suggest = start(SuggestActivity.class);
        // An empty field is refused with a toast and nothing is sent.
        click(suggest, R.id.tv_commit);
        assertEquals("请填写意见反馈后提交", toast());
        ((EditText) suggest.findViewById(R.id.et_suggestion)).setText("   ");
        click(suggest, R.id.tv_commit);
        assertEquals("请填写意见反馈后提交", toast());
        // A refused feedback leaves the screen open.
        assertFalse(suggest.isFinishing());
    }

    @Test
    public void aboutVersionPagesAndUpdateCheck() {
        signIn();
        MainActivity main = tab(R.id.tab_mine);
        tapButton(main, "my_about");
        AboutActivity about = follow(AboutActivity.class);
        assertEquals("当前版本: 1.0.0", text(about.getWindow().getDecorView(), R.id.tv_version));
        // The two arrays pair by index, so they must keep the same length and order.
        int[] links = {R.id.tv_xieyi_yonghu, R.id.tv_xieyi_yinsi, R.id.tv_xieyi_recharge, R.id.tv_xieyi_sevice};
        String[] pages = {"userAgreement.html", "privacy.html", "payAgreement.html", "serviceAgreement.html"};
        for (int i = 0; i < links.length; i++) {
            click(about, links[i]);
            assertTrue(nextStarted().getStringExtra("url").endsWith("/" + pages[i]));
        }
        click(about, R.id.tv_version);
        // With the default version code the check reports the app is up to date.
        assertEquals("已是最新版本", toast());

        // With this property set, the check finds a newer version and opens the update dialog. The
        // property is cleared in finally so later tests see the default again.
        System.setProperty("molimh.version.code", "21101602");
        try {
            click(about, R.id.tv_version);
        } finally {
            System.clearProperty("molimh.version.code");
        }
        AlertDialog update = (AlertDialog) dialog();
        // Confirming starts UpdateService with the APK's download URL instead of an activity.
        click(update.getButton(DialogInterface.BUTTON_POSITIVE)); // 立即更新
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("downloadurl").endsWith("/download/molimh-1.0.0.apk"));
    }

    @Test
    public void agreementPopupInMine() {
        signIn();
        MainActivity main = tab(R.id.tab_mine);
        tapButton(main, "my_xieyi");
        View pop = popup().getContentView();
        // This popup opens for reading only, so its agree/decline button row is hidden.
        assertEquals(View.GONE, pop.findViewById(R.id.llt_button).getVisibility());
        TextView agree = pop.findViewById(R.id.tv_privacy_agree);
        Spanned text = (Spanned) agree.getText();
        // Offsets 21 to 27 cover the bracketed user-agreement link, and 28 to 34 the privacy link
        // just after it. Any change to the sentence's wording moves them.
        assertEquals("《用户协议》", text.subSequence(21, 27).toString());
        // Calling the span's onClick directly stands in for tapping that part of the text; each
        // link opens the web page with its title.
        text.getSpans(21, 27, ClickableSpan.class)[0].onClick(agree);
        Intent user = nextStarted();
        assertTrue(user.getStringExtra("url").endsWith("/userAgreement.html"));
        assertEquals("用户协议", user.getStringExtra("title"));
        text.getSpans(28, 34, ClickableSpan.class)[0].onClick(agree);
        Intent privacy = nextStarted();
        assertTrue(privacy.getStringExtra("url").endsWith("/privacy.html"));
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        // The close icon dismisses the popup.
        click(pop.findViewById(R.id.iv_close));
        assertFalse(popup().isShowing());
    }
}
