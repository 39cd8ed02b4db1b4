/*
 * Runs phone-number login with two modes, password or SMS code, which are switched by swapping the
 * visibility of the matching fields and buttons. Before a password login or sending a login code,
 * the phone is checked with ExeUserPhoneSelect, and a reply of "1" sends a WeChat authorization
 * request instead. Each successful login decrypts uid, token, jusername, jpassword and isbosuid
 * into fields, may pass through a phone-bind and/or boss-bind dialog, and then userInfo fetches
 * the profile, saves everything to Hawk and opens MainActivity. The inner LoginHandler receives
 * the WeChat auth code (what 1) and a finish request (102), and drives the 60-second resend
 * countdowns (103 for the dialog, 104 for the main screen).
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

public class LoginFromPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_login_phone_code)
    Button btn_login_phone_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_find_pwd)
    Button btn_find_pwd;
    @BindView(R.id.llt_send_code)
    LinearLayout llt_send_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.btn_login_phone_no)
    Button btn_login_phone_no;
    /**
     * Assigned in processLogic, so other code can reach this activity and its public loginHandler
     * through a static field while it is alive.
     */
    public static LoginFromPhoneActivity loginActivityInstance;

    /**
     * Created in processLogic, so it is null until that runs; every countdown and WeChat message
     * is posted to or handled by this instance.
     */
    public LoginHandler loginHandler;
    @BindView(R.id.btn_login_when_phone_code)
    Button btn_login_when_phone_code;
    @BindView(R.id.tv_login_wel)
    TextView tv_login_wel;

    /**
     * Session values filled from the decrypted login response and read later by bossBind,
     * phoneBind and userInfo; they reach Hawk only when userInfo succeeds.
     */
    String uid;
    String token;
    String jusername;
    String jpassword;
    /**
     * Set only on the WeChat path (message 1); the phone and password paths leave it untouched.
     */
    String isBankPhone;
    String isbosuid;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the views
        // annotated with @BindView in the inflated content.
        setContentView(R.layout.activity_login_from_phone);

        ButterKnife.bind(this);
        StringUtil.setStatusBarFullTransparent(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        // Every clickable view routes to this activity, and onClickEvent then dispatches on the
        // view id.
        iv_back.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_login_phone_code.setOnClickListener(this);
        btn_find_pwd.setOnClickListener(this);
        btn_login_phone_no.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        btn_login_when_phone_code.setOnClickListener(this);
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void processLogic() {
        // The handler is built with the no-argument Handler constructor, so its messages run on
        // the looper of the thread that calls processLogic.
        loginActivityInstance = this;
        loginHandler = new LoginHandler();
        tv_login_wel.setText(getString(R.string.login_wel));
    }

    @Override
    protected TopView getTopViews() {
        return null;
    }

    /**
     * iv_back finishes the activity, the two mode buttons switch between password and SMS-code
     * layouts, and the remaining ids start a login or a code request.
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
            case R.id.btn_login_phone_code:
                loginPhoneFromCodeOrNO(0);
                break;
            case R.id.btn_login_phone_no:
                loginPhoneFromCodeOrNO(1);
                break;
            case R.id.tv_send_code:
                // The phone is trimmed here, so input made only of spaces counts as blank and
                // triggers the toast instead of a request.
                final String phoneForCode = et_phone.getText().toString().trim();
                if (StringUtil.isBlank(phoneForCode)) {
                    ToastUtils.showToast(mContext, "请输入手机号");
                } else {
                    Map map = new HashMap();
                    // Sends whatever uid Hawk currently holds, which may be absent before the
                    // first login.
                    map.put("uid", Hawk.get("uid"));
                    map.put("method", "ExeUserPhoneSelect");
                    map.put("phone", phoneForCode);

                    RequestParams params = StringUtil.convertParams2(map, mContext);
                    RestClient.post(UrlUtils.checkPhoneIsReg(), params, mContext, new LoadingResponseHandler(mContext, true, null, "checkPhoneIsReg") {
                        @Override
                        protected void success(String response) {
                            // The reply's data field is passed through aesReplaceResp and then
                            // decrypted; only the exact string "1" selects the WeChat route, and
                            // any other value sends the SMS code.
                            String data = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("data")));
                            if ("1".equals(data)) {
                                loginFromWx();
                            } else {
                                sendCodeWhenLoginByPhoneCode(phoneForCode);
                            }
                        }
                    });
                }
                break;
            case R.id.btn_login_when_phone_code:
                String phone = et_phone.getText().toString().trim();
                String authCode = et_code.getText().toString().trim();
                // Both the phone and the code must be non-blank after trimming, or only the toast
                // is shown and no request is made.
                if(StringUtil.isBlank(phone) || StringUtil.isBlank(authCode)){
                    ToastUtils.showToast(mContext, "请输入手机号和手机验证码");
                }else{
                    loginWhenPhoneCode(phone, authCode);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Logs in with the phone and SMS code. On success it keeps the decrypted credentials in fields
     * and continues to the boss-bind dialog when isbosuid is "1", or straight to userInfo
     * otherwise.
     */
    private void loginWhenPhoneCode(String phone, String authCode) {
        Map map = new HashMap();
        map.put("method", "ExeUserPhoneSmsLogin");
        map.put("phone", phone);
        map.put("smscode", authCode);

        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.loginWhenPhoneCode(), params, mContext, new LoadingResponseHandler(mContext, true, null, "loginWhenPhoneCode") {
            @Override
            protected void success(String response) {
                // Each field is read separately from the response JSON and decrypted the same way;
                // uid comes from the data key.
                uid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("data")));
                token = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("token")));
                jusername = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("jusername")));
                jpassword = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("jpassword")));
                isbosuid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("isbosuid")));

                if ("1".equals(isbosuid)) {
                    showBossBindDialog();
                } else {
                    userInfo();
                }
            }
        });
    }

    /**
     * Requests a login SMS code with state 3, then starts the main-screen countdown and disables
     * tv_send_code until it ends.
     */
    private void sendCodeWhenLoginByPhoneCode(String phone) {
        Map map = new HashMap();
        map.put("method", "ExeUserPhoneSmsSend");
        map.put("phone", phone);
        map.put("state", 3);

        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.sendPhoneCode(), params, mContext, new LoadingResponseHandler(mContext, true, null, "sendCodeWhenLoginByPhoneCode") {
            @Override
            protected void success(String response) {
                Message msg = Message.obtain();
                msg.what = 104;
                // arg1 carries the seconds left; the first message is delayed one second, so with
                // 60 the label first reads "59s".
                msg.arg1 = 60;

                loginHandler.sendMessageDelayed(msg, 1000L);
                tv_send_code.setEnabled(false);
            }
        });
    }

    /**
     * Flag 0 shows the SMS-code inputs and hides the password ones, and flag 1 does the reverse;
     * any other flag changes nothing.
     */
    private void loginPhoneFromCodeOrNO(int flag) {
        switch (flag) {
            case 0:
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
     * Password login begins with the same registration check as the send-code button, so a "1"
     * reply opens WeChat authorization instead of calling loginByPhoneNo.
     */
    private void loginFromPhone() {
        final String phone = et_phone.getText().toString();
        final String pwd = et_pwd.getText().toString();

        // A blank phone or password stops here with a toast, and no request is sent.
        if (StringUtil.isBlank(phone) || StringUtil.isBlank(pwd)) {
            ToastUtils.showToast(LoginFromPhoneActivity.this, "请输入手机号或密码");
        } else {

            Map map = new HashMap();
            map.put("uid", Hawk.get("uid"));
            map.put("method", "ExeUserPhoneSelect");
            map.put("phone", phone);

            RequestParams params = StringUtil.convertParams2(map, mContext);
            RestClient.post(UrlUtils.checkPhoneIsReg(), params, mContext, new LoadingResponseHandler(mContext, true, null, "checkPhoneIsReg") {
                @Override
                protected void success(String response) {
                    String data = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("data")));
                    if ("1".equals(data)) {
                        loginFromWx();
                    } else {
                        loginByPhoneNo(phone, pwd);
                    }
                }
            });
        }
    }

    /**
     * Submits phone and password with ExeUserPhoneLogin and then follows the same isbosuid branch
     * as loginWhenPhoneCode.
     */
    private void loginByPhoneNo(String phone, String pwd) {
        Map map = new HashMap();
        map.put("uid", Hawk.get("uid"));
        map.put("method", "ExeUserPhoneLogin");
        map.put("phone", phone);
        map.put("pwd", pwd);

        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.loginByPhoneNo(), params, mContext, new LoadingResponseHandler(mContext, true, null, "loginByPhoneNo") {
            @Override
            protected void success(String response) {
                uid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("data")));
                token = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("token")));
                jusername = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("jusername")));
                jpassword = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("jpassword")));
                isbosuid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("isbosuid")));

                if ("1".equals(isbosuid)) {
                    showBossBindDialog();
                } else {
                    userInfo();
                }
            }
        });
    }

    /**
     * The dialog is built with DialogUtil.initDialog using false as its third argument; the submit
     * listener ignores a blank boss id, so the dialog stays open until a non-blank id is bound.
     */
    private void showBossBindDialog() {
        final Dialog bossBindDialog = DialogUtil.initDialog(LoginFromPhoneActivity.this, R.layout.dialog_boss_bind, false);

        final EditText et_boss_id = (EditText) bossBindDialog.findViewById(R.id.et_boss_id);
        TextView tv_commit = (TextView) bossBindDialog.findViewById(R.id.tv_commit);

        tv_commit.setOnClickListener((view) -> {
            String bossid = et_boss_id.getText().toString().trim();
            if (StringUtil.isBlank(bossid)) {
                return;
            }
            // The method name is passed through both to the request body and to UrlUtils.bossBind,
            // which builds the endpoint from it.
            bossBind(bossid, bossBindDialog, "ExeShareUserUid");
        });
    }

    /**
     * Relies on uid and token already holding the values from the latest login response; the
     * dialog closes only on success, so a failed request leaves it open for a retry.
     */
    private void bossBind(String bossid, final Dialog bossBindDialog, String method) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("childid", bossid);
        map.put("method", method);
        map.put("token", token);

        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.bossBind(method), params, mContext, new LoadingResponseHandler(mContext, true, null, "bossBind") {
            @Override
            protected void success(String response) {
                bossBindDialog.dismiss();
                ToastUtils.showToast(mContext, "您已成功绑定邀请人!");
                // Binding counts as the last step before the profile fetch, so userInfo finishes
                // the login flow.
                userInfo();
            }
        });
    }

    /**
     * Sends a WeChat SendAuth request through the application-wide wxapi; the state string marks
     * which screen asked for it, and the reply is expected back as a what-1 message on
     * loginHandler.
     */
    private void loginFromWx() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "loginFromPhoneActivity";
        MagicShopApplication.wxapi.sendReq(req);
    }

    /**
     * The final step of every login path: fetches the profile with the uid and token in fields,
     * and only when that succeeds stores the profile and credentials in Hawk.
     */
    private void userInfo() {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("method", "ExeUserInfo");
        map.put("token", token);

        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.userInfo(), params, mContext, new LoadingResponseHandler(mContext, true, null, "userInfo") {
            @Override
            protected void success(String response) {
                // The profile is parsed from convertResultData's output into a UserInfoBean, and
                // the bean itself is stored.
                Hawk.put("userinfo", JSONObject.parseObject(StringUtil.convertResultData(response), UserInfoBean.class));

                Hawk.put("uid", uid);
                Hawk.put("token", token);
                Hawk.put("jusername", jusername);
                Hawk.put("jpassword", jpassword);

                // Calling finish after startActivity removes this screen from the back stack, so
                // Back from MainActivity does not return to login.
                Intent intent = new Intent(LoginFromPhoneActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Used only after a WeChat login whose isBankPhone is "1"; the dialog has its own phone, code
     * and send views, which shadow the activity fields of the same names inside this method.
     */
    private void showPhoneBindDialog(final String uid) {
        final Dialog phoneBindDialog = DialogUtil.initDialog(LoginFromPhoneActivity.this, R.layout.dialog_phone_bind, false);

        EditText et_phone = (EditText) phoneBindDialog.findViewById(R.id.et_phone);
        final EditText et_code = (EditText) phoneBindDialog.findViewById(R.id.et_code);
        final TextView tv_send_code = (TextView) phoneBindDialog.findViewById(R.id.tv_send_code);
        TextView tv_commit = (TextView) phoneBindDialog.findViewById(R.id.tv_commit);

        tv_send_code.setOnClickListener((view) -> {
            String phone = et_phone.getText().toString().trim();
            // Blank checking for this phone is left to sendCode, while commit checks both fields
            // itself.
            sendCode(phone, tv_send_code, phoneBindDialog);
        });

        tv_commit.setOnClickListener((view) -> {
            String phone = et_phone.getText().toString().trim();
            String code = et_code.getText().toString().trim();
            if (StringUtil.isBlank(phone) || StringUtil.isBlank(code)) {
                ToastUtils.showToast(mContext, "请输入手机号和验证码");
            } else {
                phoneBind(phoneBindDialog, code, phone, uid);
            }
        });
    }

    /**
     * The uid comes from the parameter, but the token comes from the field set by the WeChat
     * response. After binding, the flow continues exactly as a login without phone binding would.
     */
    private void phoneBind(final Dialog phoneBindDialog, String code, String phone, String uid) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("smscode", code);
        map.put("phone", phone);
        map.put("token", token);
        map.put("method", "ExeBankPhone");

        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.phoneBind(), params, mContext, new LoadingResponseHandler(mContext, true, null, "phoneBind") {
            @Override
            protected void success(String response) {
                phoneBindDialog.dismiss();
                // isbosuid still holds the value decrypted from the WeChat response that opened
                // this dialog.
                if ("1".equals(isbosuid)) {
                    showBossBindDialog();
                } else {
                    userInfo();
                }
            }
        });
    }

    /**
     * Requests a binding code without the state parameter and starts the dialog countdown; the
     * dialog rides along in msg.obj so the handler can find its own tv_send_code.
     */
    private void sendCode(final String phone, final TextView tv_send_code, final Dialog phoneBindDialog) {
        if (StringUtil.isBlank(phone)) {
            ToastUtils.showToast(mContext, "请输入手机号");
        } else {
            Map map = new HashMap();
            map.put("method", "ExeUserPhoneSmsSend");
            map.put("phone", phone);

            RequestParams params = StringUtil.convertParams2(map, mContext);
            RestClient.post(UrlUtils.sendPhoneCode(), params, mContext, new LoadingResponseHandler(mContext, true, null, "sendCode") {
                @Override
                protected void success(String response) {
                    Message msg = Message.obtain();
                    // What 103 is the dialog countdown, as opposed to 104 for the activity's own
                    // send button.
                    msg.what = 103;
                    msg.obj = phoneBindDialog;
                    msg.arg1 = 60;

                    loginHandler.sendMessageDelayed(msg, 1000L);
                    tv_send_code.setEnabled(false);
                }
            });
        }
    }

    /**
     * All branches pick a case by msg.what; what values without a branch are passed to super and
     * otherwise ignored.
     */
    public class LoginHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The WeChat auth code is exchanged with ExeUserReg; the response may ask for phone
            // binding first, then boss binding, before userInfo.
            if (msg.what == 1) {
                // msg.obj carries the WeChat auth code
                String code = (String) msg.obj;
                Map map = new HashMap();
                map.put("type", "android");
                map.put("method", "ExeUserReg");
                map.put("code", code);

                RequestParams params = StringUtil.convertParams2(map, mContext);
                RestClient.post(UrlUtils.reg(), params, mContext, new LoadingResponseHandler(mContext, true, null, "loginFromWX") {
                    @Override
                    protected void success(String response) {
                        uid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("data")));
                        token = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("token")));
                        jusername = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("jusername")));
                        jpassword = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("jpassword")));
                        isBankPhone = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("isBankPhone")));
                        isbosuid = AES.Decrypt(StringUtil.aesReplaceResp(JSON.parseObject(response).getString("isbosuid")));

                        // Phone binding takes priority, and isbosuid is checked again after the
                        // phone is bound.
                        if ("1".equals(isBankPhone)) {
                            showPhoneBindDialog(uid);
                        } else {
                            if ("1".equals(isbosuid)) {
                                showBossBindDialog();
                            } else {
                                userInfo();
                            }
                        }
                    }
                });
            } else if (msg.what == 102) {
                // The activity finishes, and then the application's exitActivity is called.
                finish();
                MagicShopApplication.getInstance().exitActivity();
            } else if (msg.what == 103) {
                // Each tick reads the dialog's own tv_send_code, so the activity's field of the
                // same name is not touched by this countdown.
                Dialog dialog = (Dialog) msg.obj;
                // If the dialog has been dismissed, no next tick is posted, so the countdown stops
                // without resetting or re-enabling the label.
                if (dialog.isShowing()) {
                    TextView tv_send_code = (TextView) dialog.findViewById(R.id.tv_send_code);
                    int time = msg.arg1;
                    // Starting from 60, the label goes from "59s" down to "0s" once per second,
                    // and the reset happens one tick later, 61 seconds after the send.
                    if (time > 0) {
                        tv_send_code.setText((--time) + "s");
                        Message nextTick = Message.obtain();
                        nextTick.what = 103;
                        nextTick.obj = dialog;
                        nextTick.arg1 = time;

                        // Each tick posts a freshly obtained message, because a handled message
                        // goes back to the pool and must not be reused.
                        loginHandler.sendMessageDelayed(nextTick, 1000L);
                    } else {
                        tv_send_code.setText("发送验证码");
                        tv_send_code.setEnabled(true);
                    }
                }
            } else if (msg.what == 104) {
                // This countdown uses the activity's bound tv_send_code and never checks whether
                // the activity is still showing.
                int time = msg.arg1;
                // Each tick shows the decremented value and reposts it, so the first tick, one
                // second after the send with arg1 60, shows "59s". Once arg1 is zero the
                // label is reset and the button re-enabled.
                if (time > 0) {
                   tv_send_code.setText((--time) + "s");
                    Message nextTick = Message.obtain();
                    nextTick.what = 104;
                    nextTick.arg1 = time;

                    loginHandler.sendMessageDelayed(nextTick, 1000L);
                } else {
                    tv_send_code.setText("发送验证码");
                    tv_send_code.setEnabled(true);
                }
            }
        }
    }
}
