/*
 * Signs a user in by phone number: with a password, with an SMS code, by SMS registration, or with
 * a WeChat authorization code that arrives as a message to LoginHandler. Each path posts a
 * parameter map through StringUtil.convertParams2 and RestClient, and its success callback
 * decrypts response fields with AES into the shared session fields uid, token, jusername,
 * jpassword, isbosuid and wuboosid. The results are checked in a fixed order: the phone-bind
 * dialog is shown first, and only on the WeChat path; the inviter-bind dialog comes next;
 * otherwise userInfo runs. userInfo saves the profile and credentials to Hawk and opens
 * MainActivity. LoginHandler also runs the one-second countdowns that keep the send-code labels
 * disabled after a code is requested.
 */
package com.wellatro.molimh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;

import java.util.HashMap;
import java.util.Map;

public class LoginFromPhoneNewActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_login_wel)
    TextView tv_login_wel;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_login_phone_code)
    Button btn_login_phone_code;
    @BindView(R.id.btn_login_phone_no)
    Button btn_login_phone_no;
    @BindView(R.id.btn_find_pwd)
    Button btn_find_pwd;
    @BindView(R.id.llt_send_code)
    LinearLayout llt_send_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.btn_login_when_phone_code)
    Button btn_login_when_phone_code;
    @BindView(R.id.btn_phone_reg)
    Button btn_phone_reg;

    /**
     * Created in processLogic. The send-code success callbacks post countdown ticks to it, so it
     * must exist before any SMS request returns.
     */
    public LoginHandler loginHandler;
    @Override
    protected void findViewById() {

    }

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_from_phone_new);
        ButterKnife.bind(this);
        StringUtil.setStatusBarFullTransparent(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    /**
     * Each button uses the activity itself as its listener, and onClickEvent switches on these
     * same view ids. A new button needs an entry both here and there.
     */
    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_login_phone_code.setOnClickListener(this);
        btn_find_pwd.setOnClickListener(this);
        btn_login_phone_no.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        btn_login_when_phone_code.setOnClickListener(this);
        btn_phone_reg.setOnClickListener(this);
    }

    /**
     * No TopView is supplied for this screen, which draws its own back arrow (iv_back).
     */
    @Override
    protected TopView getTopViews() {
        return null;
    }

    /**
     * Reads the "action" extra with a default of 0, so an intent without it opens the
     * password-login layout. An action of 1 opens registration mode.
     */
    @Override
    protected void processLogic() {
        loginActivityInstance =this;
        loginHandler = new LoginHandler();
        tv_login_wel.setText(getString(R.string.login_wel));
        action = getIntent().getIntExtra("action",0);
        initView(action);
    }

    /**
     * Login mode is 0 and registration mode is 1. The value also sets the SMS "state" parameter: 0
     * sends 3, and any other value sends 1.
     */
    int action;
    /**
     * Only action 1 changes the layout. It shows the code row and the register button and hides
     * the code-login toggle and the password-login button. Any other value keeps the layout's own
     * visibility.
     */
    private void initView(int action){
        if(action==1){
            llt_send_code.setVisibility(View.VISIBLE);
            btn_phone_reg.setVisibility(View.VISIBLE);
            btn_login_phone_code.setVisibility(View.GONE);
            btn_login.setVisibility(View.GONE);

        }
    }

    /**
     * Code login, registration and code sending trim the fields and check them for blanks before
     * any request is made. Password login does the same check in loginFromPhone, but without
     * trimming.
     */
    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                loginFromPhone();
                break;
            case R.id.btn_login_when_phone_code:
                // If the phone field holds " 13800000000 " and the code field is empty, the phone
                // trims to a non-blank value but the code is blank. The toast is shown and no
                // request is sent.
                String phone = et_phone.getText().toString().trim();
                String phonecode = et_code.getText().toString().trim();
                if(StringUtil.isBlank(phone)||StringUtil.isBlank(phonecode)){
                    ToastUtils.showToast(mContext,"请输入手机号和手机验证码");
                }else{
                    loginWhenPhoneCode(phone,phonecode);
                }
                break;
            case R.id.btn_login_phone_code:
                loginPhoneFromCodeOrNO(0);
                break;
            case R.id.btn_phone_reg:
                String regPhone = et_phone.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                String regCode = et_code.getText().toString().trim();
                if(StringUtil.isBlank(regPhone)||StringUtil.isBlank(pwd)||StringUtil.isBlank(regCode)){
                    ToastUtils.showToast(mContext,"请输入手机号密码和手机验证码");
                }else{
                    regByPhone(regPhone,pwd,regCode);
                }
                break;
            case R.id.btn_login_phone_no:
                loginPhoneFromCodeOrNO(1);
                break;
            case R.id.btn_find_pwd:
                startActivity(new Intent(mContext,FindPwdActivity.class));
                break;
            // A blank phone only shows a toast. Otherwise the request is sent, and the label
            // becomes disabled only once the server replies with success.
            case R.id.tv_send_code:
                String phoneForCode = et_phone.getText().toString().trim();
                if (StringUtil.isBlank(phoneForCode)) {
                    ToastUtils.showToast(mContext, "请输入手机号");
                }else{
                    sendCodeWhenLoginByPhoneCode(phoneForCode);
                }
                break;
            default:
                break;
        }
    }
    /**
     * The SMS code is sent as "smscode". The success handling is the same as in the password login
     * and the registration.
     */
    private void loginWhenPhoneCode(String phone ,String phonecode){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("method", "ExeUserPhoneSmsLogin");
        map.put("phone", phone);
        map.put("smscode", phonecode);
        RequestParams params = StringUtil.convertParams2(map,mContext);
        RestClient.post(UrlUtils.loginWhenPhoneCode(), params, mContext, new LoadingResponseHandler(mContext, true,null, "loginWhenPhoneCode") {
            @Override
            protected void success(final String result) {
                // Each field goes through the same steps: the response is parsed again, the
                // encrypted string is read, it is transformed by aesReplaceResp, and then it is
                // decrypted. If isbosuid is "1", the inviter dialog is shown before any profile is
                // loaded, and userInfo runs only after the bind succeeds.
                uid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("data")));
                token = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("token")));
                jusername = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("jusername")));
                jpassword = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("jpassword")));
                isbosuid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("isbosuid")));
                wuboosid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("wuboosid")));
                uservolume = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("uservolume")));
                if ("1".equals(isbosuid)) {
                    showBossBindDialog();
                } else {
                    userInfo();
                }
            }
        });
    }
    /**
     * Unlike sendCode, which is used from the bind dialog, this request carries a "state" derived
     * from action, and the countdown it starts drives the activity's own tv_send_code label.
     */
    private void sendCodeWhenLoginByPhoneCode(String phone) {

        Map<String,Object> map = new HashMap<String,Object>();
        map.put("method", "ExeUserPhoneSmsSend");
        map.put("phone", phone);
        map.put("state", action==0?3:1);

        RequestParams params = StringUtil.convertParams2(map,mContext);
        RestClient.post(UrlUtils.sendPhoneCode(), params, mContext, new LoadingResponseHandler(mContext, true,null, "sendCodeWhenLoginByPhoneCode") {
            @Override
            protected void success(final String result) {
                // First tick: arg1 60 is delivered after 1 s and shows "59s". The tick with arg1 1
                // shows "0s", and arg1 0 arrives at about 61 s, which restores the label and
                // enables it. Disabling the label right away is safe because the handler only runs
                // after this callback returns.
                Message msg = Message.obtain();
                msg.what = 104;
                msg.arg1 = 60;
                loginHandler.sendMessageDelayed(msg, 1000);
                tv_send_code.setEnabled(false);
            }
        });
    }
    /**
     * The parameter shadows the action field. Case 0 switches to the SMS-code form and case 1
     * switches back to the password form; the two cases set the same eight views to opposite
     * states. Any other value does nothing.
     */
    private void loginPhoneFromCodeOrNO(int action) {
        switch (action){
            case 0:
                //隐藏密码框，显示验证码，发送验证码
                et_pwd.setVisibility(View.GONE);
                et_code.setVisibility(View.VISIBLE);
                btn_login_phone_code.setVisibility(View.GONE);
                btn_login_phone_no.setVisibility(View.VISIBLE);
                llt_send_code.setVisibility(View.VISIBLE);
                btn_find_pwd.setVisibility(View.GONE);
                btn_login_when_phone_code.setVisibility(View.VISIBLE);
                btn_login.setVisibility(View.GONE);
                break;
            case 1:
                //显示密码框，隐藏验证码和发送验证码
                et_pwd.setVisibility(View.VISIBLE);
                et_code.setVisibility(View.GONE);
                btn_login_phone_code.setVisibility(View.VISIBLE);
                btn_login_phone_no.setVisibility(View.GONE);
                llt_send_code.setVisibility(View.GONE);
                btn_find_pwd.setVisibility(View.VISIBLE);
                btn_login_when_phone_code.setVisibility(View.GONE);
                btn_login.setVisibility(View.VISIBLE);
                break;


        }
    }
    /**
     * The fields are read without trim, so spaces typed around the phone number or password are
     * sent as they are.
     */
    private void loginFromPhone() {
        String phone = et_phone.getText().toString();
        String pwd = et_pwd.getText().toString();
        if (StringUtil.isBlank(phone) || StringUtil.isBlank(pwd)) {
            ToastUtils.showToast(this, "请输入手机号或密码");
            return;
        }
        loginByPhoneNo(phone, pwd);
    }
    /**
     * Registration returns the same encrypted session fields as a login, so the user goes directly
     * into the inviter check or userInfo without logging in again.
     */
    private void regByPhone(String phone,String pwd,String phonecode) {

        Map<String,Object> map = new HashMap<String,Object>();
        map.put("method", "ExeUserPhoneReg");
        map.put("phone", phone);
        map.put("pwd", pwd);
        map.put("smscode", phonecode);
        RequestParams params = StringUtil.convertParams2(map,mContext);
        RestClient.post(UrlUtils.regByPhone(), params, mContext, new LoadingResponseHandler(mContext, true,null, "loginByPhoneNo") {
            @Override
            protected void success(final String result) {
                uid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("data")));
                token = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("token")));
                jusername = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("jusername")));
                jpassword = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("jpassword")));
                isbosuid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("isbosuid")));
                wuboosid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("wuboosid")));
                uservolume = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("uservolume")));
                if ("1".equals(isbosuid)) {
                    showBossBindDialog();
                } else {
                    userInfo();
                }
            }
        });
    }
    /**
     * Sends the uid held in Hawk, which userInfo writes after an earlier successful sign-in,
     * together with the phone number and password.
     */
    private void loginByPhoneNo(String phone, String pwd) {

        Map<String,Object> map = new HashMap<String,Object>();
        map.put("uid", Hawk.get("uid"));
        map.put("method", "ExeUserPhoneLogin");
        map.put("phone", phone);
        map.put("pwd", pwd);
        RequestParams params = StringUtil.convertParams2(map,mContext);
        RestClient.post(UrlUtils.loginByPhoneNo(), params, mContext, new LoadingResponseHandler(mContext, true,null, "loginByPhoneNo") {
            @Override
            protected void success(final String result) {
                uid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("data")));
                token = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("token")));
                jusername = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("jusername")));
                jpassword = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("jpassword")));
                isbosuid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("isbosuid")));
                wuboosid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("wuboosid")));
                uservolume = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("uservolume")));
                if ("1".equals(isbosuid)) {
                    showBossBindDialog();
                } else {
                    userInfo();
                }
            }
        });
    }
    /**
     * The tip shows the server's wuboosid as the id to enter when there is no inviter. Tapping
     * commit with a blank field does nothing, so the dialog stays open until a non-blank id is
     * bound.
     */
    private void showBossBindDialog() {
        Dialog dialog = DialogUtil.initDialog(this, R.layout.dialog_boss_bind, false);
        TextView tv_tip = (TextView) dialog.findViewById(R.id.tv_tip);
        tv_tip.setText("提示:如无邀请人,请填写 " + wuboosid);
        final EditText et_boss_id = (EditText) dialog.findViewById(R.id.et_boss_id);
        TextView tv_commit = (TextView) dialog.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(v -> {
            String bossid = et_boss_id.getText().toString().trim();
            if (!StringUtil.isBlank(bossid)) {
                bossBind(bossid, dialog, "ExeShareUserUid");
            }
        });
    }
    /**
     * The method name is used twice: it is sent as the "method" parameter and it also selects the
     * URL through UrlUtils.bossBind. Only the success path dismisses the dialog and continues to
     * userInfo.
     */
    private void bossBind(String bossid, Dialog dialog, String method) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("uid", uid);
        map.put("childid", bossid);
        map.put("method", method);
        map.put("token", token);
        RequestParams params = StringUtil.convertParams2(map,mContext);
        RestClient.post(UrlUtils.bossBind(method), params, mContext, new LoadingResponseHandler(mContext, true,null, "bossBind") {
            @Override
            protected void success(final String result) {
                dialog.dismiss();
                ToastUtils.showToast(mContext, "您已成功绑定邀请人!");
                userInfo();
            }
        });
    }
    /**
     * Builds a WeChat authorization request with the user-info scope and a state tag naming this
     * screen, and sends it through the application's wxapi.
     */
    private void loginFromWx(){
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "loginFromPhoneActivity";
        MagicShopApplication.wxapi.sendReq(req);
    }
    /**
     * Holds the instance assigned in processLogic.
     */
    public static LoginFromPhoneNewActivity loginActivityInstance;
    /**
     * These session fields are overwritten by each successful sign-in callback and read later by
     * bossBind, phoneBind, showBossBindDialog and userInfo.
     */
    String uid;
    String token;
    String jusername;
    String jpassword;
    /**
     * Set only on the WeChat path. It stays null otherwise, and "1".equals(null) is false, so the
     * phone-bind dialog never opens on the phone paths.
     */
    String isBankPhone;
    String isbosuid;
    String wuboosid;
    String uservolume;
    /**
     * Built with the no-argument constructor in processLogic, so it uses that thread's Looper, and
     * its branches update views directly. The value of msg.what selects the branch: 1 is the
     * WeChat code, 102 closes the screen, 103 is the dialog countdown and 104 is the screen
     * countdown.
     */
    public class LoginHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Expects msg.obj to be the WeChat authorization code as a String, and exchanges it
            // through the "ExeUserReg" request with type "android".
            if (msg.what == 1) {
                String code = (String) msg.obj;
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("type", "android");
                map.put("method", "ExeUserReg");
                map.put("code", code);
                RequestParams params = StringUtil.convertParams2(map, mContext);
                RestClient.post(UrlUtils.reg(), params, mContext, new LoadingResponseHandler(mContext, true, null, "loginFromWX") {
                    @Override
                    protected void success(final String result) {
                        uid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("data")));
                        token = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("token")));
                        jusername = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("jusername")));
                        jpassword = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("jpassword")));
                        isBankPhone = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("isBankPhone")));
                        isbosuid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("isbosuid")));
                        wuboosid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(result).getString("wuboosid")));
                        // Phone binding comes first. phoneBind checks isbosuid again after it
                        // succeeds, so a user who needs both bindings sees the two dialogs one
                        // after the other.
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
                // Finishes this screen and then calls the application's exitActivity.
                finish();
                MagicShopApplication.getInstance().exitActivity();
            }else if (msg.what == 103) {
                // msg.obj is the bind dialog. If it is no longer showing, the tick does nothing
                // and does not repost, which ends the chain without enabling the dialog's label
                // again.
                final Dialog dialog = (Dialog) msg.obj;
                if (dialog.isShowing()) {
                    TextView tv_send_code = (TextView) dialog.findViewById(R.id.tv_send_code);
                    int time = msg.arg1;
                    // Each tick reposts itself one second later with arg1 lowered by one, until
                    // arg1 reaches zero.
                    if (time > 0) {
                        time -= 1;
                        tv_send_code.setText(time + "s");
                        Message nextTick = Message.obtain();
                        nextTick.what = 103;
                        nextTick.obj = dialog;
                        nextTick.arg1 = time;
                        loginHandler.sendMessageDelayed(nextTick, 1000);
                    } else {
                        tv_send_code.setText("发送验证码");
                        tv_send_code.setEnabled(true);
                    }
                }
            }else if (msg.what == 104) {
                // Works the same way as the 103 branch, but acts on the activity's bound
                // tv_send_code field, not on a view inside a dialog, and has no dialog check.
                int time = msg.arg1;
                if (time > 0) {
                    time -= 1;
                    tv_send_code.setText(time + "s");
                    Message nextTick = Message.obtain();
                    nextTick.what = 104;
                    nextTick.arg1 = time;
                    loginHandler.sendMessageDelayed(nextTick, 1000);
                } else {
                    tv_send_code.setText("发送验证码");
                    tv_send_code.setEnabled(true);
                }
            }
        }
    }
    /**
     * The local et_phone, et_code and tv_send_code shadow the bound fields, so these listeners
     * read and update the dialog's views. The uid parameter is the value just decrypted by the
     * caller.
     */
    private void showPhoneBindDialog(String uid) {
        Dialog dialog = DialogUtil.initDialog(this, R.layout.dialog_phone_bind, false);
        EditText et_phone = (EditText) dialog.findViewById(R.id.et_phone);
        EditText et_code = (EditText) dialog.findViewById(R.id.et_code);
        TextView tv_send_code = (TextView) dialog.findViewById(R.id.tv_send_code);
        tv_send_code.setOnClickListener(v -> {
            String phone = et_phone.getText().toString().trim();
            sendCode(phone, tv_send_code, dialog);
        });

        TextView tv_commit = (TextView) dialog.findViewById(R.id.tv_commit);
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
     * Sends the session token along with the phone number and code. On success it closes this
     * dialog and then follows the same inviter check used after a login.
     */
    private void phoneBind(Dialog dialog, String code, String phone, String uid) {

        Map<String,Object> map = new HashMap<String,Object>();
        map.put("uid", uid);
        map.put("smscode", code);
        map.put("phone", phone);
        map.put("token", token);
        map.put("method", "ExeBankPhone");
        RequestParams params = StringUtil.convertParams2(map,mContext);
        RestClient.post(UrlUtils.phoneBind(), params, mContext, new LoadingResponseHandler(mContext, true,null, "phoneBind") {
            @Override
            protected void success(final String result) {
                dialog.dismiss();
                if ("1".equals(isbosuid)) {
                    showBossBindDialog();
                } else {
                    userInfo();
                }
            }
        });
    }

    /**
     * Blank input is rejected before any request is made. The countdown message carries the
     * dialog, so handler branch 103 can find the dialog's own label.
     */
    private void sendCode(String phone, TextView tv_send_code, Dialog dialog) {
        if (StringUtil.isBlank(phone)) {
            ToastUtils.showToast(mContext, "请输入手机号");
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("method", "ExeUserPhoneSmsSend");
        map.put("phone", phone);
        RequestParams params = StringUtil.convertParams2(map,mContext);
        RestClient.post(UrlUtils.sendPhoneCode(), params, mContext, new LoadingResponseHandler(mContext, true,null, "sendCode") {
            @Override
            protected void success(final String result) {
                Message msg = Message.obtain();
                msg.what = 103;
                msg.obj = dialog;
                msg.arg1 = 60;
                loginHandler.sendMessageDelayed(msg, 1000);
                tv_send_code.setEnabled(false);
            }
        });
    }
    /**
     * Credentials are saved to Hawk only here, after the profile request succeeds, so an abandoned
     * bind dialog leaves no new session stored. finish() drops this screen, so Back from
     * MainActivity does not return to the login form.
     */
    private void userInfo() {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("uid", uid);
        map.put("method", "ExeUserInfo");
        map.put("token", token);
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.userInfo(), params, mContext, new LoadingResponseHandler(mContext, true,null, "userInfo") {
            @Override
            protected void success(final String result) {
                Hawk.put("userinfo", JSONObject.parseObject(StringUtil.convertResultData(result),UserInfoBean.class));
                Hawk.put("uid", uid);
                Hawk.put("token", token);
                Hawk.put("jusername", jusername);
                Hawk.put("jpassword", jpassword);
                startActivity(new Intent(LoginFromPhoneNewActivity.this, MainActivity.class));
                finish();
            }
        });
    }
    /**
     * Gives BaseActivity this activity as its concrete instance.
     */
    @Override
    protected BaseActivity getAct() {
        return this;
    }
}
