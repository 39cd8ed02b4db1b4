/*
 * Runs the account screens under Robolectric against the in-process Backend. Tests type into
 * fields, click buttons, then check toasts, dialogs, started activities and the Hawk store. Most
 * tests prepare accounts with direct backend calls, act through the UI, and confirm the result
 * with backend calls again. Each account uses a fresh newPhone number. WeChat login is reproduced
 * by building the intent the WeChat app hands to WXEntryActivity. The helpers at the end find the
 * shown dialog holding a given view and pair a click with the toast it must raise.
 */
package com.wellatro.molimh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wellatro.molimh.activity.FindPwdActivity;
import com.wellatro.molimh.activity.LoginActivity;
import com.wellatro.molimh.activity.LoginFromPhoneNewActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.bean.ButtonBean;
import com.wellatro.molimh.bean.UserInfoBean;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.wxapi.WXEntryActivity;

import backend.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** WeChat login with phone and inviter binding, phone login, SMS login, registration, recovery, logout. */
public class AccountJobsTest extends Harness {

    /** A returning WeChat user; WeChat's answer comes back through WXEntryActivity and signs the user in. */
    @Test
    public void weChatLogin() {
        String wx = "wx" + newPhone();
        // The same code string is later given back as WeChat's answer, so the login reaches the
        // user this ExeUserReg call created.
        JSONObject first = call("ExeUserReg", "type", "android", "code", wx);
        String uid = field(first, "data");
        // The new account's uid and token authorise the phone binding and inviter calls that
        // follow.
        String token = field(first, "token");
        String phone = newPhone();
        call("ExeUserPhoneSmsSend", "phone", phone, "state", 4);
        // A bound phone (this call) plus a named inviter (the next call) make this a returning
        // user, so the login skips both dialogs that weChatPhoneBinding meets.
        call("ExeBankPhone", "uid", uid, "token", token, "phone", phone, "smscode", Backend.smsCode(phone));
        call("ExeShareUserUid", "uid", uid, "token", token, "childid", field(first, "wuboosid"));

        LoginActivity login = weChat(wx);
        assertStartedMain(login);
        // Login stores the session under "uid" and "userinfo" in Hawk; the phone shows that the
        // server's user info was kept.
        assertEquals(uid, Hawk.get("uid"));
        assertEquals(phone, ((UserInfoBean) Hawk.get("userinfo")).phone);
    }

    /** A new WeChat user binds a phone with an SMS code; the inviter dialog follows. */
    @Test
    public void weChatPhoneBinding() {
        // This code was never registered, so the new WeChat user has no phone and the binding
        // dialog opens.
        weChat("wx" + newPhone());
        // The binding dialog is the only one holding an et_code field, which is how showing finds
        // it.
        Dialog bind = showing(R.id.et_code);
        String phone = newPhone();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        TextView send = bind.findViewById(R.id.tv_send_code);
        click(send);
        // The send button turns disabled at once, which is the start of the countdown checked in
        // sendCodeCountdown.
        assertFalse(send.isEnabled());
        ((EditText) bind.findViewById(R.id.et_code)).setText(Backend.smsCode(phone));
        click(bind.findViewById(R.id.tv_commit));
        assertFalse(bind.isShowing());
        // The backend's phone lookup answers "0" once the dialog has bound this phone.
        assertEquals("0", field(call("ExeUserPhoneSelect", "phone", phone), "data"));
        // The inviter dialog (the one holding et_boss_id) appears only after a successful binding.
        assertTrue(showing(R.id.et_boss_id).isShowing());
    }

    /** At a first login the user names an inviter; the session is stored and the main screen opens. */
    @Test
    public void inviterBinding() {
        // The inviter is just another registered account; its uid, the "data" of the answer, is
        // what the user types.
        String inviter = field(register(newPhone(), "pw123456"), "data");
        String phone = newPhone();
        String uid = field(register(phone, "pw123456"), "data");
        // This account has named no inviter, so the password login stops at the inviter dialog
        // instead of opening main.
        LoginFromPhoneNewActivity screen = passwordLogin(phone, "pw123456");
        Dialog boss = showing(R.id.et_boss_id);
        assertEquals("提示:如无邀请人,请填写 100000", ((TextView) boss.findViewById(R.id.tv_tip)).getText().toString());
        ((EditText) boss.findViewById(R.id.et_boss_id)).setText(" " + inviter + " ");
        // The inviter's uid was typed with spaces on both sides, and the binding must still
        // succeed, as the stored bosuid below proves.
        click(boss.findViewById(R.id.tv_commit));
        assertFalse(boss.isShowing());
        assertEquals("您已成功绑定邀请人!", toast());
        assertStartedMain(screen);
        assertEquals(uid, Hawk.get("uid"));
        assertEquals(inviter, ((UserInfoBean) Hawk.get("userinfo")).bosuid);
    }

    /** Phone and password login from the login screen; the AES login fields are stored decrypted. */
    @Test
    public void passwordLoginFromTheLoginScreen() {
        String phone = newPhone();
        JSONObject answer = registeredWithInviter(phone, "pw123456");
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        // Without the ticked agreement box this click would only toast (see agreementCheckRule).
        click(login, R.id.btn_login);
        Intent intent = nextStarted();
        // Action 0 opens the phone screen in login mode; the tests that use action 1 get
        // registration mode.
        assertEquals(0, intent.getIntExtra("action", -1));
        LoginFromPhoneNewActivity screen = start(intent);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("pw123456");
        click(screen, R.id.btn_login);
        assertStartedMain(screen);
        String uid = field(answer, "data");
        assertEquals(uid, Hawk.get("uid"));
        assertEquals(phone, ((UserInfoBean) Hawk.get("userinfo")).phone);
        // The stored chat user name is "molimh_" followed by the uid; for example, uid 123 gives
        // molimh_123.
        assertEquals("molimh_" + uid, Hawk.get("jusername"));
        // A code of 200 from ExeUserInfo confirms the login from the backend's side as well.
        assertEquals(200, call("ExeUserInfo", me()).getIntValue("code"));
    }

    /** SMS-code login: switch to code mode, send the code, log in with it. */
    @Test
    public void smsLogin() {
        String phone = newPhone();
        String uid = field(registeredWithInviter(phone, "pw123456"), "data");
        LoginFromPhoneNewActivity screen = start(LoginFromPhoneNewActivity.class);
        // Code mode hides the password field and shows the code field and the separate button that
        // logs in with it.
        click(screen, R.id.btn_login_phone_code);
        assertEquals(View.GONE, screen.findViewById(R.id.et_pwd).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.et_code).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_login_when_phone_code).getVisibility());
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        click(screen, R.id.tv_send_code);
        assertFalse(screen.findViewById(R.id.tv_send_code).isEnabled());
        ((EditText) screen.findViewById(R.id.et_code)).setText(Backend.smsCode(phone));
        // The code login uses its own button; btn_login would still expect a password.
        click(screen, R.id.btn_login_when_phone_code);
        assertStartedMain(screen);
        assertEquals(uid, Hawk.get("uid"));
    }

    /** Registration by phone, password and SMS code; the new account is asked for its inviter. */
    @Test
    public void phoneRegistration() {
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        // The register button opens the phone screen in registration mode, where only the register
        // button and the code row are shown.
        click(login, R.id.btn_phone_reg);
        LoginFromPhoneNewActivity screen = start(nextStarted());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_phone_reg).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llt_send_code).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_login).getVisibility());
        String phone = newPhone();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        click(screen, R.id.tv_send_code);
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("reg12345");
        ((EditText) screen.findViewById(R.id.et_code)).setText(Backend.smsCode(phone));
        click(screen, R.id.btn_phone_reg);
        // A freshly registered account has no inviter, so registration ends at the inviter dialog,
        // not at main.
        assertTrue(showing(R.id.et_boss_id).isShowing());
        // The password typed during registration is the one the backend now accepts.
        assertEquals(200, call("ExeUserPhoneLogin", "phone", phone, "pwd", "reg12345").getIntValue("code"));
    }

    /** Password recovery with an SMS code; the new password logs in, the old one no longer does. */
    @Test
    public void passwordRecovery() {
        String phone = newPhone();
        register(phone, "old12345");
        LoginFromPhoneNewActivity login = start(LoginFromPhoneNewActivity.class);
        click(login, R.id.btn_find_pwd);
        FindPwdActivity screen = start(nextStarted());
        assertEquals("找回密码", ((TextView) screen.findViewById(R.id.topbar_tv_title)).getText().toString());
        View commit = screen.findViewById(R.id.btn_commit);
        // Commit stays disabled until all four fields hold text.
        assertFalse(commit.isEnabled());
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        click(screen, R.id.tv_send_code);
        ((EditText) screen.findViewById(R.id.et_code)).setText(Backend.smsCode(phone));
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("new12345");
        ((EditText) screen.findViewById(R.id.et_pwd_again)).setText("new12345");
        assertTrue(commit.isEnabled());
        click(commit);
        assertEquals("找回密码成功", toast());
        // A successful recovery toasts and closes the screen.
        assertTrue(screen.isFinishing());
        assertEquals(200, call("ExeUserPhoneLogin", "phone", phone, "pwd", "new12345").getIntValue("code"));
        // Recovery replaces the password, so the old one is now refused.
        assertNotEquals(200, call("ExeUserPhoneLogin", "phone", phone, "pwd", "old12345").getIntValue("code"));
    }

    /** Logout from the Mine tab's server menu wipes the stored data and opens the login screen. */
    @Test
    public void logout() {
        signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        ListView menu = main.findViewById(R.id.lv_btn);
        int at = 0;
        // The Mine menu comes from the server, so the exit row is found by its btnid rather than
        // by a fixed position.
        while (!"my_exit".equals(((ButtonBean) menu.getAdapter().getItem(at)).btnid)) {
            at++;
        }
        menu.performItemClick(menu.getAdapter().getView(at, null, menu), at, at);
        AlertDialog ask = (AlertDialog) dialog();
        assertTrue(ask.isShowing());
        // The positive button does not log out: main stays open and only isFirst is set to "1".
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1", Hawk.get("isFirst"));
        assertFalse(main.isFinishing());

        menu.performItemClick(menu.getAdapter().getView(at, null, menu), at, at);
        ask = (AlertDialog) dialog();
        // The 确定 label sits on the negative button, and that button is the one that logs out.
        assertEquals("确定", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        // Logout clears the stored session and isFirst alike, opens the login screen and finishes
        // main.
        assertNull(Hawk.get("uid"));
        assertNull(Hawk.get("isFirst"));
        started(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    /** The agreement box guards WeChat login, phone login and registration; its two pages open regardless. */
    @Test
    public void agreementCheckRule() {
        LoginActivity login = start(LoginActivity.class);
        // Drops activities started while LoginActivity was set up, so the null checks below see
        // only what these clicks start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int id : new int[]{R.id.iv_login_wx, R.id.btn_login, R.id.btn_phone_reg}) {
            // Reset on each pass so each button's own toast is checked, not one left from the pass
            // before.
            ShadowToast.reset();
            click(login, id);
            assertEquals("请点击同意用户协议和隐私政策", toast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        // This link opens the privacy page in a web screen, whatever the state of the agreement
        // box.
        click(login, R.id.tv_xieyi_yinsi);
        Intent page = nextStarted();
        assertEquals(UrlUtils.privacyXieyi(), page.getStringExtra("url"));
        assertEquals("隐私政策", page.getStringExtra("title"));
    }

    /** Empty fields stop each form with its toast before any request. */
    @Test
    public void emptyFieldToasts() {
        LoginFromPhoneNewActivity screen = start(LoginFromPhoneNewActivity.class);
        EditText phone = screen.findViewById(R.id.et_phone);
        phone.setText(newPhone());
        // The phone is set but the password is empty, so login refuses with a toast.
        expectToast(screen, R.id.btn_login, "请输入手机号或密码");
        expectToast(screen, R.id.btn_login_when_phone_code, "请输入手机号和手机验证码");
        // A phone made only of spaces counts as empty for sending a code.
        phone.setText("  ");
        expectToast(screen, R.id.tv_send_code, "请输入手机号");

        // Action 1 opens registration mode; here the SMS code is the missing field.
        screen = start(new Intent(screen, LoginFromPhoneNewActivity.class).putExtra("action", 1));
        ((EditText) screen.findViewById(R.id.et_phone)).setText(newPhone());
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("pw123456");
        expectToast(screen, R.id.btn_phone_reg, "请输入手机号密码和手机验证码");

        FindPwdActivity find = start(FindPwdActivity.class);
        expectToast(find, R.id.tv_send_code, "请输入手机号码");
        ((EditText) find.findViewById(R.id.et_phone)).setText(newPhone());
        ((EditText) find.findViewById(R.id.et_code)).setText("123456");
        ((EditText) find.findViewById(R.id.et_pwd)).setText("a1234567");
        // With et_pwd_again still empty, commit is disabled, so the mismatch check can only run
        // once all four fields are filled.
        assertFalse(find.findViewById(R.id.btn_commit).isEnabled());
        ((EditText) find.findViewById(R.id.et_pwd_again)).setText("b1234567");
        expectToast(find, R.id.btn_commit, "两次密码输入不一致");
        // A mismatch keeps the recovery screen open.
        assertFalse(find.isFinishing());
    }

    /** The server's refusals reach the user as toasts: wrong password, wrong SMS code, phone taken or unknown. */
    @Test
    public void serverRefusals() {
        String phone = newPhone();
        registeredWithInviter(phone, "pw123456");
        LoginFromPhoneNewActivity screen = start(LoginFromPhoneNewActivity.class);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("wrong999");
        expectToast(screen, R.id.btn_login, "手机号或密码错误");
        click(screen, R.id.btn_login_phone_code);
        click(screen, R.id.tv_send_code);
        ((EditText) screen.findViewById(R.id.et_code)).setText("000000".equals(Backend.smsCode(phone)) ? "111111" : "000000");
        // The wrong code is whichever of "000000" and "111111" differs from the real one, so it is
        // wrong whatever code the backend sent.
        expectToast(screen, R.id.btn_login_when_phone_code, "验证码错误");
        assertNull(Hawk.get("uid"));
        // Failed logins store no uid and start no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        screen = start(new Intent(screen, LoginFromPhoneNewActivity.class).putExtra("action", 1));
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        // In registration mode, sending a code to a registered phone is refused, and the button
        // stays enabled because no countdown starts.
        expectToast(screen, R.id.tv_send_code, "该手机号已注册，请直接登录");
        assertTrue(screen.findViewById(R.id.tv_send_code).isEnabled());

        FindPwdActivity find = start(FindPwdActivity.class);
        ((EditText) find.findViewById(R.id.et_phone)).setText(newPhone());
        // Recovery refuses to send a code to a phone that has no account.
        expectToast(find, R.id.tv_send_code, "该手机号未注册");
    }

    /** The binding dialogs: empty fields, a phone already bound, a wrong code, an empty or unknown inviter. */
    @Test
    public void bindingDialogRules() {
        String taken = newPhone();
        register(taken, "pw123456");
        LoginActivity login = weChat("wx" + newPhone());
        Dialog bind = showing(R.id.et_code);
        expectToast(bind.findViewById(R.id.tv_commit), "请输入手机号和验证码");
        expectToast(bind.findViewById(R.id.tv_send_code), "请输入手机号");
        ((EditText) bind.findViewById(R.id.et_phone)).setText(taken);
        // Binding refuses a phone that already belongs to another account before any code is sent.
        expectToast(bind.findViewById(R.id.tv_send_code), "该手机号已绑定其他账号");
        String phone = newPhone();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        click(bind.findViewById(R.id.tv_send_code));
        String code = Backend.smsCode(phone);
        ((EditText) bind.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        // Uses the same trick as serverRefusals to get a code that is surely wrong.
        expectToast(bind.findViewById(R.id.tv_commit), "验证码错误");
        // A wrong code keeps the binding dialog open so the user can retry.
        assertTrue(bind.isShowing());
        ((EditText) bind.findViewById(R.id.et_code)).setText(code);
        click(bind.findViewById(R.id.tv_commit));

        Dialog boss = showing(R.id.et_boss_id);
        ShadowToast.reset();
        click(boss.findViewById(R.id.tv_commit));
        // An empty inviter is ignored without a toast and the dialog stays.
        assertNull(toast());
        ((EditText) boss.findViewById(R.id.et_boss_id)).setText("999999999");
        expectToast(boss.findViewById(R.id.tv_commit), "邀请人不存在");
        // A password login's "data" is the account's uid, which serves as a valid inviter here.
        String inviter = field(call("ExeUserPhoneLogin", "phone", taken, "pwd", "pw123456"), "data");
        ((EditText) boss.findViewById(R.id.et_boss_id)).setText(inviter);
        click(boss.findViewById(R.id.tv_commit));
        assertFalse(boss.isShowing());
        assertStartedMain(login);
    }

    /** The send-code buttons count down from 59s to 0s and then come back. */
    @Test
    public void sendCodeCountdown() {
        LoginFromPhoneNewActivity screen = start(LoginFromPhoneNewActivity.class);
        // The send button is used from code mode, as in smsLogin.
        click(screen, R.id.btn_login_phone_code);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(newPhone());
        TextView send = screen.findViewById(R.id.tv_send_code);
        click(send);
        countDown(send);

        // Recovery sends a code only to a registered phone (see serverRefusals), so one is
        // registered first.
        String phone = newPhone();
        register(phone, "pw123456");
        FindPwdActivity find = start(FindPwdActivity.class);
        ((EditText) find.findViewById(R.id.et_phone)).setText(phone);
        send = find.findViewById(R.id.tv_send_code);
        click(send);
        countDown(send);
    }

    /** Starts WeChat login on the login screen and brings back WeChat's answer with this code. */
    private static LoginActivity weChat(String code) {
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        // The click sends the auth request; the answer below stands in for WeChat's reply to it.
        click(login, R.id.iv_login_wx);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // State "login" makes WXEntryActivity route the code to LoginActivity's handler.
        resp.state = "login";
        Bundle extras = new Bundle();
        // Writes the answer's fields into the extras that handleIntent reads back into a
        // SendAuth.Resp.
        resp.toBundle(extras);
        // the channel fields with which the WeChat app hands an answer to the app's entry screen
        String content = "weixin://sendresp?appid=" + MagicShopApplication.WX_APP_ID;
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // The checksum is computed with the SDK's routine from the same content, version and
        // package that travel alongside it.
        Intent answer = new Intent(login, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        // WXEntryActivity finishes as soon as it has handled the answer.
        assertTrue(start(answer).isFinishing());
        // The code reaches the login screen as a queued handler message, so it is settled before
        // callers check its effects.
        settle();
        return login;
    }

    private static LoginFromPhoneNewActivity passwordLogin(String phone, String pwd) {
        LoginFromPhoneNewActivity screen = start(LoginFromPhoneNewActivity.class);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_pwd)).setText(pwd);
        click(screen, R.id.btn_login);
        return screen;
    }

    /** A registered account that already named its inviter (so a login goes straight on); returns the answer. */
    private static JSONObject registeredWithInviter(String phone, String pwd) {
        JSONObject answer = register(phone, pwd);
        // The same inviter call as in weChatLogin, made with the registration answer's own uid,
        // token and wuboosid.
        call("ExeShareUserUid", "uid", field(answer, "data"), "token", field(answer, "token"), "childid", field(answer, "wuboosid"));
        return answer;
    }

    private static void assertStartedMain(Activity screen) {
        // Every successful login path starts MainActivity and finishes the screen it came from.
        started(MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    /** The showing dialog that holds this view. */
    private static Dialog showing(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Shown dialogs that have since been dismissed still appear in the list, so only those
            // still showing count.
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        // The failure names the view's resource, e.g. the et_boss_id id, to show which dialog was
        // expected.
        throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
    }

    private static void expectToast(Activity screen, int id, String text) {
        expectToast(screen.findViewById(id), text);
    }

    private static void expectToast(View view, String text) {
        // Reset first so a toast from an earlier step cannot satisfy the check, and a click with
        // no toast shows up as a mismatch.
        ShadowToast.reset();
        click(view);
        assertEquals(text, toast());
    }
}
