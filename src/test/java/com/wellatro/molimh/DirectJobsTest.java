/*
 * Starts screens directly by intent, as a caller outside the app's own navigation would. It checks
 * each one against its views and against what the backend stored. A typical test signs in, builds
 * an intent with extras, types text and clicks, then reads the outcome from toasts, result codes,
 * started intents, Hawk storage or a server call. Login paths are followed across dialogs and the
 * WeChat callback screen, whose onResp is called directly. Work with no screen of its own, the
 * device upload, is checked through the server's log on standard output.
 */
package com.wellatro.molimh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wellatro.molimh.activity.AboutActivity;
import com.wellatro.molimh.activity.AccountBindActivity;
import com.wellatro.molimh.activity.CaptureActivity;
import com.wellatro.molimh.activity.ImagesActivity;
import com.wellatro.molimh.activity.LoginFromPhoneActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.activity.MessageActivity;
import com.wellatro.molimh.activity.MessageDetailActivity;
import com.wellatro.molimh.bean.UserInfoBean;
import com.wellatro.molimh.utils.FileUtils;
import com.wellatro.molimh.utils.UserInfoUtil;
import com.wellatro.molimh.wxapi.WXEntryActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

/** Screens and calls that no other screen opens, started as a caller would. */
public class DirectJobsTest extends Harness {

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * setText fires the field's text watchers as typing would, but sends no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns the data of the bound account of one kind, or null when none is bound (see the
     * unbind test). State 1 is Alipay, 2 WeChat and 3 bank card, as the screen titles show.
     */
    private static JSONObject account(int state) {
        return call("ExeAccountdetail", me("state", state)).getJSONObject("data");
    }

    // bind WeChat; the receipt QR is the gallery's newest picture, uploaded first
    @Test
    public void bindsWechatAccountWithUploadedQr() throws Exception {
        signIn();
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A 40×40 PNG in the app's external pictures directory gives the upload a picture to pick.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "qr.png"));
        AccountBindActivity a = start(intent(AccountBindActivity.class).putExtra("state", 2));
        assertEquals("绑定微信", text(a, R.id.topbar_tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llt_bind_wx).getVisibility());

        click(a, R.id.btn_wx_bind);
        assertEquals("请输入姓名", toast());
        type(a, R.id.et_wx_name, "张三");
        type(a, R.id.et_wx_account, "zhangsan_wx");
        click(a, R.id.btn_wx_bind);
        // Name and account pass, so the next check is the missing QR.
        assertEquals("请上传微信收款码", toast());

        click(a, R.id.iv_wx_upload);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_wx_close).getVisibility());
        click(a, R.id.btn_wx_bind);
        assertEquals("绑定成功", toast());
        // Result code 100 tells the caller the binding changed; the screen finishes after a
        // successful bind.
        assertEquals(100, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        JSONObject acc = account(2);
        assertEquals("zhangsan_wx", acc.getString("subacctno"));
        // The stored QR address points under the server's files/ path, so the picture was uploaded
        // rather than kept on the device.
        assertTrue(acc.getString("qrcode").startsWith(System.getProperty("molimh.server") + "files/"));
    }

    // an Alipay binding shown, changed with its stored QR, and unbound
    @Test
    public void showsChangesAndUnbindsAlipayAccount() {
        signIn();
        // The binding is created on the server first, so the screen opens in its edit mode with
        // isBind 1 and the account's id.
        call("ExeAccountaddedit", me("state", 1, "subacctname", "李四", "subacctno", "lisi@pay", "qrcode", "http://127.0.0.1/qr.png"));
        Intent shown = intent(AccountBindActivity.class).putExtra("state", 1).putExtra("isBind", 1)
                .putExtra("id", account(1).getString("id"));
        AccountBindActivity a = start(shown);
        assertEquals("李四", text(a, R.id.et_alipay_name));
        assertEquals("lisi@pay", text(a, R.id.et_alipay_account));
        assertEquals("修改绑定", text(a, R.id.btn_alipay_bind));
        assertEquals("解除绑定", text(a, R.id.topbar_tv_right));

        type(a, R.id.et_alipay_account, "lisi2@pay");
        click(a, R.id.btn_alipay_bind);
        assertEquals("绑定成功", toast());
        assertEquals("lisi2@pay", account(1).getString("subacctno"));
        // A change that keeps the shown QR sends the stored address unchanged.
        assertEquals("http://127.0.0.1/qr.png", account(1).getString("qrcode"));

        // dropping the QR makes the change wait for a new one
        a = start(shown);
        click(a, R.id.iv_alipay_close);
        click(a, R.id.btn_alipay_bind);
        assertEquals("请上传支付宝收款码", toast());

        click(a, R.id.topbar_tv_right);
        assertEquals("解除绑定成功", toast());
        assertEquals(100, shadowOf(a).getResultCode());
        // Unbinding leaves no Alipay account, so account returns null.
        assertNull(account(1));
    }

    // bind a bank card, its fields checked in order
    @Test
    public void bindsBankCard() {
        signIn();
        AccountBindActivity a = start(intent(AccountBindActivity.class).putExtra("state", 3));
        assertEquals("绑定银行卡", text(a, R.id.topbar_tv_title));
        type(a, R.id.et_bank_name, "王五");
        click(a, R.id.btn_bank_bind);
        // The name is accepted, so the account number is the next field required.
        assertEquals("请输入银行账户", toast());
        type(a, R.id.et_bank_account, "6222000011112222");
        click(a, R.id.btn_bank_bind);
        assertEquals("请输入开户行", toast());
        type(a, R.id.et_bank_bankname, "工商银行");
        click(a, R.id.btn_bank_bind);
        assertEquals("绑定成功", toast());
        assertEquals("工商银行", account(3).getString("bankname"));
        // The branch field was never filled in and is stored as an empty string.
        assertEquals("", account(3).getString("bank_branch_name"));
    }

    // the older phone login: password, then the inviter, then the main screen
    @Test
    public void oldPhoneLoginWithPasswordAndInviter() {
        String phone = newPhone();
        // The "data" field of the registration answer is the user's uid, which later ends up under
        // Hawk's "uid".
        String uid = field(register(phone, "pw123456"), "data");
        LoginFromPhoneActivity a = start(LoginFromPhoneActivity.class);
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_login);
        // The same toast covers a missing password as well as a missing phone.
        assertEquals("请输入手机号或密码", toast());
        type(a, R.id.et_pwd, "pw123456");
        click(a, R.id.btn_login);

        // A user with no inviter gets the inviter dialog after the password is accepted.
        Dialog boss = dialog();
        assertTrue(boss.isShowing());
        ((EditText) boss.findViewById(R.id.et_boss_id)).setText("100000");
        click(boss.findViewById(R.id.tv_commit));
        assertEquals("您已成功绑定邀请人!", toast());
        started(MainActivity.class);
        assertEquals(uid, Hawk.get("uid"));
        assertEquals("100000", ((UserInfoBean) Hawk.get("userinfo")).bosuid);
        assertTrue(a.isFinishing());
    }

    // SMS-code login on the older screen
    @Test
    public void oldPhoneLoginWithSmsCode() {
        String phone = newPhone();
        JSONObject reg = register(phone, "pw123456");
        // The inviter is bound in advance, so this login goes straight to the main screen without
        // the inviter dialog.
        call("ExeShareUserUid", "uid", field(reg, "data"), "token", field(reg, "token"), "childid", "100000");
        LoginFromPhoneActivity a = start(LoginFromPhoneActivity.class);
        click(a, R.id.btn_login_phone_code);
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_login_when_phone_code).getVisibility());
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_send_code);
        countDown(a.findViewById(R.id.tv_send_code));
        // Backend.smsCode returns the code the server sent to that phone.
        type(a, R.id.et_code, Backend.smsCode(phone));
        click(a, R.id.btn_login_when_phone_code);
        started(MainActivity.class);
        assertEquals(field(reg, "data"), Hawk.get("uid"));
    }

    // an unknown phone goes to WeChat; its answer, then phone and inviter binding, sign the user in
    @Test
    public void oldPhoneLoginGoesToWechatForUnknownPhone() {
        String phone = newPhone();
        LoginFromPhoneActivity a = start(LoginFromPhoneActivity.class);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pwd, "pw123456");
        click(a, R.id.btn_login);
        // No SMS was sent for the unknown phone; the screen turned to WeChat instead.
        assertNull(Backend.smsCode(phone));

        // WeChat answers the login request through its callback screen
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "loginFromPhoneActivity";
        resp.code = "wx-" + phone;
        // The callback screen only has to be created for onResp to run; settle lets the login
        // answer come back.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        settle();

        Dialog bind = dialog();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        click(bind.findViewById(R.id.tv_send_code));
        countDown(bind.findViewById(R.id.tv_send_code));
        ((EditText) bind.findViewById(R.id.et_code)).setText(Backend.smsCode(phone));
        click(bind.findViewById(R.id.tv_commit));
        assertFalse(bind.isShowing());

        Dialog boss = dialog();
        ((EditText) boss.findViewById(R.id.et_boss_id)).setText("100000");
        click(boss.findViewById(R.id.tv_commit));
        started(MainActivity.class);
        assertEquals(phone, ((UserInfoBean) Hawk.get("userinfo")).phone);
    }

    // the message centre lists the user's messages; a row opens its kind of messages
    @Test
    public void messageCentreRowOpensItsMessages() {
        signIn();
        MessageActivity a = start(MessageActivity.class);
        assertEquals("消息", text(a, R.id.topbar_tv_title));
        LinearLayout rows = a.findViewById(R.id.llt_message);
        // A new user has exactly one message.
        assertEquals(1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("欢迎来到魔力盲盒", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        click(row);
        Intent next = started(MessageDetailActivity.class);
        // The row opens the detail screen with fromtype 4.
        assertEquals(4, next.getIntExtra("fromtype", 0));
    }

    // the image viewer pages through the given pictures, starting at position
    @Test
    public void imageViewerOpensAtPosition() {
        String img = System.getProperty("molimh.server") + "img/";
        ImagesActivity a = start(intent(ImagesActivity.class)
                .putStringArrayListExtra("imgurls", new ArrayList<>(Arrays.asList(img + "a.png", img + "b.png", img + "c.png")))
                .putExtra("position", 1));
        ViewPager pager = a.findViewById(R.id.vp_images);
        assertEquals(3, pager.getAdapter().getCount());
        // The position extra selects the starting page: 1 is the second of the three.
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    // the scan screen shows the preview with the green frame in its middle
    @Test
    public void scanScreenShowsItsFrame() {
        CaptureActivity a = start(CaptureActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.preview_view).getVisibility());
        View finder = a.findViewById(R.id.viewfinder_view);
        assertTrue(finder.isShown() && finder.getWidth() > 0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(finder.getWidth(), finder.getHeight(), Bitmap.Config.ARGB_8888));
        finder.draw(canvas);
        // four dimmed bands around the frame, then the frame
        assertEquals(5, shadowOf(canvas).getRectPaintHistoryCount());
        ShadowCanvas.RectPaintHistoryEvent frame = shadowOf(canvas).getLastDrawnRect();
        assertEquals(Color.GREEN, frame.paint.getColor());
        assertEquals(Paint.Style.STROKE, frame.paint.getStyle());
        // The frame's centre must lie within 1 px of the view's centre, both across and down.
        assertEquals(finder.getWidth() / 2f, (frame.left + frame.right) / 2, 1);
        assertEquals(finder.getHeight() / 2f, (frame.top + frame.bottom) / 2, 1);
    }

    // refresh the cached profile and upload the device profile
    @Test
    public void userInfoRefreshAndDeviceUpload() {
        signIn();
        // The nickname is changed on the server only; refreshUserInfo must then pull it into
        // Hawk's cached userinfo.
        call("ExeUserNotSocia", me("headimgurl", "0", "nickname", "新昵称", "wechat", "0", "qqcode", "0"));
        AboutActivity a = start(AboutActivity.class);
        UserInfoUtil.refreshUserInfo(a);
        settle();
        assertEquals("新昵称", ((UserInfoBean) Hawk.get("userinfo")).nickname);

        // the app shows nothing for it: what the server took in is read from its log
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard output is captured while the upload runs and restored in finally, so a failing
        // call does not leave System.out redirected.
        System.setOut(new PrintStream(log, true));
        try {
            UserInfoUtil.uploadUserInfo(a, "push-42");
            settle();
        } finally {
            System.setOut(out);
        }
        // The first logged line for Exelgnlat holds the request's fields and its status, or an
        // empty string when there is none.
        String line = log.toString().lines().filter(l -> l.contains("Exelgnlat")).findFirst().orElse("");
        // The uid must be preceded by { or a space and followed by , or }, so a longer uid that
        // merely starts with it does not match.
        assertTrue(line, line.endsWith("-> 200") && line.contains("jpushid=push-42") && line.matches(".*[{ ]uid=" + Hawk.get("uid") + "[,}].*"));
    }

    // the link share window and the invite card, each closed by its share
    @Test
    public void shareWindowsShareAndClose() throws Exception {
        String uid = signIn();
        AboutActivity a = start(AboutActivity.class);
        // Tapping the WeChat friend entry both shares and closes the link window.
        UserInfoUtil.showShareWindow(a, "http://127.0.0.1/invite/", "魔力盲盒", "一起开盒");
        assertTrue(popup().isShowing());
        click(popup().getContentView().findViewById(R.id.tv_wx_friend));
        assertFalse(popup().isShowing());

        UserInfoUtil.showMoneyTreeSharePopWindow(a);
        advance(100); // the card is laid out before the user taps
        View card = popup().getContentView();
        assertTrue(popup().isShowing());
        assertEquals("Hi~我是" + ((UserInfoBean) Hawk.get("userinfo")).nickname,
                ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // The QR on the card decodes to the user's share address with uid and wstate=2 added.
        assertEquals(call("ExeUserInfo", me()).getJSONObject("data").getString("shareurl") + "?uid=" + uid + "&wstate=2",
                qrText(card.findViewById(R.id.iv_share_image)));
        click(card.findViewById(R.id.tv_wx_friends));
        assertFalse(popup().isShowing());
        // Sharing the card writes it as myShareCard.jpg, which must not be empty.
        assertTrue(FileUtils.getFileFromName("YPP", "myShareCard.jpg").length() > 0);
    }
}
