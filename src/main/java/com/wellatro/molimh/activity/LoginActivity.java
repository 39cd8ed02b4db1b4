/*
 * Login screen that puts phone login, phone registration and WeChat authorization behind the
 * agreement checkbox, and opens the two agreement pages in a web view. WeChat login sends a
 * SendAuth request, and the authorization code is expected back as a message with what 1 on
 * loginHandler. That message posts the code to the registration endpoint and decrypts the response
 * into this activity's fields. The decrypted flags then choose a phone-binding step, an
 * inviter-binding step, or neither, before userInfo stores the session in Hawk and opens
 * MainActivity. loginHandler also runs the SMS resend countdown and, on what 102, closes the
 * screen.
 */
package com.wellatro.molimh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wellatro.molimh.AES.AES;
import com.wellatro.molimh.MagicShopApplication;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.UserInfoBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.DialogUtil;
import com.wellatro.molimh.utils.PermissionUtil;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.btn_login)
    TextView btn_login;

    @BindView(R.id.iv_login_wx)
    ImageView iv_login_wx;

    @BindView(R.id.cb_xieyi)
    CheckBox cb_xieyi;

    @BindView(R.id.tv_xieyi_yonghu)
    TextView tv_xieyi_yonghu;

    @BindView(R.id.tv_xieyi_yinsi)
    TextView tv_xieyi_yinsi;

    @BindView(R.id.btn_phone_reg)
    TextView btn_phone_reg;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Session values decrypted from the registration response; uid and token are sent with every
     * later request made here, and token is replaced after a successful phone binding.
     */
    String uid;

    String token;

    String jusername;

    String jpassword;

    /**
     * Flags from the registration response; only the exact string "1" selects the phone-binding or
     * inviter-binding step, so null or any other value skips it.
     */
    String isBankPhone;

    String isbosuid;

    String wuboosid;

    String uservolume;

    /**
     * Static reference assigned in processLogic; it is null until that method has run.
     */
    public static LoginActivity loginActivityInstance;

    /**
     * Created in processLogic; sendCode posts countdown messages to it, so processLogic must have
     * run before the send-code button can be used.
     */
    public LoginHandler loginHandler;

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        StringUtil.setStatusBarFullTransparent(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void setListener() {
        iv_login_wx.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_xieyi_yonghu.setOnClickListener(this);
        tv_xieyi_yinsi.setOnClickListener(this);
        btn_phone_reg.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        //开启权限
        PermissionUtil.PermissionForMain(mContext);
        loginActivityInstance = LoginActivity.this;
        loginHandler = new LoginHandler();
    }

    @Override
    protected void onClickEvent(View view) {
        // Every login or registration path first checks cb_xieyi and only shows a toast when it is
        // unchecked; both phone buttons open the same activity and differ only by the action
        // extra, 0 for login and 1 for registration.
        switch (view.getId()) {
            case R.id.btn_phone_reg:
                if (cb_xieyi.isChecked()) {
                    Intent intentPhone = new Intent(LoginActivity.this, LoginFromPhoneNewActivity.class);
                    intentPhone.putExtra("action", 1);
                    startActivity(intentPhone);
                } else {
                    ToastUtils.showToast(mContext, "请点击同意用户协议和隐私政策");
                }
                break;
            case R.id.tv_xieyi_yinsi:
                Intent intentYinshi = new Intent(mContext, WebViewActivity.class);
                intentYinshi.putExtra("url", UrlUtils.privacyXieyi());
                intentYinshi.putExtra("title", "隐私政策");
                startActivity(intentYinshi);
                break;
            case R.id.tv_xieyi_yonghu:

                Intent intentYonghu = new Intent(mContext, WebViewActivity.class);
                intentYonghu.putExtra("url", UrlUtils.userXieyi());
                intentYonghu.putExtra("title", "用户协议");
                startActivity(intentYonghu);
                break;
            case R.id.iv_login_wx:
                if (cb_xieyi.isChecked()) {
                    loginFromWx();
                } else {
                    ToastUtils.showToast(mContext, "请点击同意用户协议和隐私政策");
                }
                break;
            case R.id.btn_login:
                if (cb_xieyi.isChecked()) {
                    Intent intentLoginPhone = new Intent(LoginActivity.this, LoginFromPhoneNewActivity.class);
                    intentLoginPhone.putExtra("action", 0);
                    startActivity(intentLoginPhone);
                } else {
                    ToastUtils.showToast(mContext, "请点击同意用户协议和隐私政策");
                }
                break;
            case R.id.iv_close:
                finish();
            default:
                break;
        }
    }

    /**
     * Sends the authorization request through the application's shared API object and returns at
     * once; the result does not come back through this method. The scope asks for user info and
     * state is the fixed string "login".
     */
    private void loginFromWx() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        MagicShopApplication.wxapi.sendReq(req);
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates it in processLogic, and its messages run on that thread.
     */
    public class LoginHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // For what 1, obj must be the authorization code as a String; any other type fails
                // this cast with a ClassCastException.
                String code = (String) msg.obj;

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("type", "android");
                map.put("method", "ExeUserReg");
                map.put("code", code);

                RequestParams requestParams = StringUtil.convertParams2(map, mContext);
                RestClient.post(UrlUtils.reg(), requestParams, mContext, new LoadingResponseHandler(mContext, true, null, "loginFromWX") {

                    @Override
                    protected void success(String response) {
                        // Each value re-parses the whole response, reads one key, passes it
                        // through aesReplaceResp and then decrypts it; getString returns null for
                        // a key that is absent.
                        uid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("data")));
                        token = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("token")));
                        jusername = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("jusername")));
                        jpassword = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("jpassword")));
                        isBankPhone = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("isBankPhone")));
                        isbosuid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("isbosuid")));
                        wuboosid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("wuboosid")));
                        uservolume = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("uservolume")));

                        // Phone binding wins over inviter binding; if both flags are "1",
                        // phoneBind checks isbosuid afterwards and opens the inviter dialog after
                        // the phone step. With neither flag set the profile is fetched right away.
                        if ("1".equals(isBankPhone)) {
                            showPhoneBindDialog(uid);
                        } else if ("1".equals(isbosuid)) {
                            showBossBindDialog();
                        } else {
                            userInfo();
                        }
                    }
                });
            } else if (msg.what == 102) {

                // what 102 finishes this screen and then calls the application's exitActivity.
                finish();
                MagicShopApplication.getInstance().exitActivity();

            } else if (msg.what == 103) {
                // what 103 is one countdown tick: obj is the phone-bind dialog and arg1 the
                // seconds left before this tick.
                Dialog dialog = (Dialog) msg.obj;
                // Once the dialog is no longer showing, no new tick is queued, so the countdown
                // chain stops here.
                if (dialog.isShowing()) {
                    TextView tv_send_code = dialog.findViewById(R.id.tv_send_code);
                    int seconds = msg.arg1;
                    // Example: the first tick arrives with arg1 60 and shows "59s"; the tick with
                    // arg1 1 shows "0s"; the next one, with arg1 0, restores the label and
                    // re-enables the button, about 61 seconds after the send.
                    if (seconds > 0) {
                        seconds--;
                        tv_send_code.setText(seconds + "s");
                        Message message = Message.obtain();
                        message.what = 103;
                        message.obj = dialog;
                        message.arg1 = seconds;
                        loginHandler.sendMessageDelayed(message, 1000);
                    } else {
                        tv_send_code.setText("发送验证码");
                        tv_send_code.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Last step of every login path here: it needs uid and token already set. It parses the
     * decrypted result data into UserInfoBean and stores it in Hawk with uid, token, jusername and
     * jpassword. Only then does it open MainActivity and finish this screen.
     */
    private void userInfo() {

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("uid", uid);
        map.put("method", "ExeUserInfo");
        map.put("token", token);

        RequestParams requestParams = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.userInfo(), requestParams, mContext, new LoadingResponseHandler(mContext, true, null, "userInfo") {

            @Override
            protected void success(String response) {
                UserInfoBean userInfoBean = JSONObject.parseObject(StringUtil.convertResultData(response), UserInfoBean.class);
                Hawk.put("userinfo", userInfoBean);
                Hawk.put("uid", uid);
                Hawk.put("token", token);
                Hawk.put("jusername", jusername);
                Hawk.put("jpassword", jpassword);
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * The send button requests an SMS for whatever number is typed at click time. Commit needs
     * both phone and code to be non-blank before it calls phoneBind with the uid passed in here.
     */
    private void showPhoneBindDialog(String uid) {

        final Dialog dialog = DialogUtil.initDialog(LoginActivity.this, R.layout.dialog_phone_bind, false);
        EditText et_phone = dialog.findViewById(R.id.et_phone);
        EditText et_code = dialog.findViewById(R.id.et_code);
        TextView tv_send_code = dialog.findViewById(R.id.tv_send_code);
        tv_send_code.setOnClickListener(v -> sendCode(et_phone.getText().toString().trim(), tv_send_code, dialog));

        TextView tv_commit = dialog.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(v -> {
            String phone = et_phone.getText().toString().trim();
            String code = et_code.getText().toString().trim();
            if (StringUtil.isBlank(phone) || StringUtil.isBlank(code)) {
                ToastUtils.showToast(mContext, "请输入手机号和验证码");
            } else {
                phoneBind(dialog, code, phone, uid);
            }
        });
    }

    /**
     * Sends the code and phone with the current token. On success the dialog is dismissed and
     * token is overwritten with the decrypted token from this response, which the following
     * bossBind or userInfo call then sends.
     */
    private void phoneBind(Dialog dialog, String code, String phone, String uid) {

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("uid", uid);
        map.put("token", token);
        map.put("smscode", code);
        map.put("phone", phone);
        map.put("method", "ExeBankPhone");

        RequestParams requestParams = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.phoneBind(), requestParams, mContext, new LoadingResponseHandler(mContext, true, null, "phoneBind") {

            @Override
            protected void success(String data) {
                dialog.dismiss();
                token = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(data).getString("token")));
                if ("1".equals(isbosuid)) {
                    showBossBindDialog();
                } else {
                    userInfo();
                }
            }
        });
    }

    /**
     * Blank numbers are rejected before any request is made. The button is disabled only inside
     * the success callback, so it is never disabled if the send does not succeed.
     */
    private void sendCode(String phone, TextView tv_send_code, Dialog dialog) {
        if (StringUtil.isBlank(phone)) {
            ToastUtils.showToast(mContext, "请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("state", 4);
        map.put("method", "ExeUserPhoneSmsSend");
        map.put("phone", phone);

        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.sendPhoneCode(), params, mContext, new LoadingResponseHandler(mContext, true, null, "sendCode") {

            @Override
            protected void success(String data) {
                // Start a 60 second countdown on the send button
                Message message = Message.obtain();
                message.what = 103;
                message.obj = dialog;
                message.arg1 = 60;
                // The first tick fires one second later with arg1 60, while the button is disabled
                // at once on the next line.
                loginHandler.sendMessageDelayed(message, 1000);
                tv_send_code.setEnabled(false);
            }
        });
    }

    /**
     * A blank inviter id makes commit do nothing, with no toast. Otherwise bossBind gets the fixed
     * method "ExeShareUserUid", which is also passed to UrlUtils.bossBind to build the URL.
     */
    private void showBossBindDialog() {
        final Dialog bossBindDialog = DialogUtil.initDialog(LoginActivity.this, R.layout.dialog_boss_bind, false);

        TextView tv_tip = bossBindDialog.findViewById(R.id.tv_tip);
        EditText et_boss_id = bossBindDialog.findViewById(R.id.et_boss_id);
        TextView tv_commit = bossBindDialog.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(v -> {
            String boosid = et_boss_id.getText().toString().trim();
            if (!StringUtil.isBlank(boosid)) {
                bossBind(boosid, bossBindDialog, "ExeShareUserUid");
            }
        });
    }

    /**
     * On success the dialog is dismissed, a toast confirms the binding, and userInfo completes the
     * login with the current uid and token.
     */
    private void bossBind(String boosid, Dialog dialog, String method) {
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("uid", uid);
        map.put("childid", boosid);
        map.put("method", method);
        map.put("token", token);

        RequestParams requestParams = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.bossBind(method), requestParams, mContext, new LoadingResponseHandler(mContext, true, null, "bossBind") {

            @Override
            protected void success(String data) {
                dialog.dismiss();
                ToastUtils.showToast(mContext, "您已成功绑定邀请人!");
                userInfo();
            }
        });
    }

    /**
     * No TopView is supplied for this screen.
     */
    @Override
    protected TopView getTopViews() {
        return null;
    }
}
