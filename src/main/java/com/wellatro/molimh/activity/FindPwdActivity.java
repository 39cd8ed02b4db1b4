/*
 * Resets a forgotten password through two server calls: one requests an SMS code for a phone
 * number, the other sends the phone, code and new password. Four text watchers copy the inputs
 * into the phone, code, pwd and pwd_again fields on every change and re-check whether the commit
 * button may be enabled. A successful code request starts a one-second countdown driven by
 * MyHandler messages with what 1, which keeps the send label disabled until it runs out; onDestroy
 * removes pending ticks. processLogic must run before any click, since it creates the handler that
 * sendCode's callback uses.
 */
package com.wellatro.molimh.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.wellatro.molimh.R;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码
 *
 */
public class FindPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd_again)
    EditText et_pwd_again;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    /**
     * Last text seen from each input; they stay null until the matching watcher or the send-code
     * click writes them.
     */
    String phone, code, pwd, pwd_again;
    MyHandler myHandler;
    /**
     * Seconds left in the resend countdown; shared across handler ticks and put back to 60 when
     * the countdown ends.
     */
    int time = 60;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected void setListener() {
        tv_send_code.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        // Each keystroke stores the new text in code and re-runs the button check, and the other
        // three watchers do the same for their fields.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.toString();
                checkBtnCommitCanUse();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwd = s.toString();
                checkBtnCommitCanUse();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_pwd_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwd_again = s.toString();
                checkBtnCommitCanUse();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();
                checkBtnCommitCanUse();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables the commit button only when all four inputs pass StringUtil.isBlank as non-blank and
     * swaps its background to match; clearing any single field disables it again.
     */
    private void checkBtnCommitCanUse() {
        if (!StringUtil.isBlank(phone) && !StringUtil.isBlank(code) && !StringUtil.isBlank(pwd) && !StringUtil.isBlank(pwd_again)) {
            btn_commit.setEnabled(true);
            btn_commit.setBackgroundResource(R.drawable.bg_btn_red_style);
        } else {
            btn_commit.setEnabled(false);
            btn_commit.setBackgroundResource(R.drawable.bg_btn_gary_style2);
        }
    }

    @Override
    protected void processLogic() {
        initView();
        // Starts disabled because nothing has been typed yet; the watchers enable it later.
        btn_commit.setEnabled(false);
        myHandler = new MyHandler();
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.icon_back);
        topbar_tv_title.setText("找回密码");
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    private void sendCode(String phone) {
        Map paramMap = new HashMap();
        paramMap.put("phone", phone);
        paramMap.put("state", 2);
        paramMap.put("method", "ExeUserPhoneSmsSend");
        RequestParams params = StringUtil.convertParams2(paramMap, mContext);
        // No refresh layout is passed here; the loading handler gets null in its place.
        RestClient.post(UrlUtils.sendPhoneCode(), params, mContext, new LoadingResponseHandler(mContext, true, null, "sendCode") {

            @Override
            protected void success(String responseString) {
                // The countdown and the disabled label start only on success, so a failed request
                // leaves the label clickable.
                myHandler.sendEmptyMessageDelayed(1, 1000);
                tv_send_code.setEnabled(false);
            }
        });
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_send_code:
                // The send-code path stores the trimmed number in phone, which commit later sends;
                // typing in et_phone again replaces it with the untrimmed text.
                phone = et_phone.getText().toString().trim();
                if (StringUtil.isBlank(phone)) {
                    ToastUtils.showToast(mContext, "请输入手机号码");
                    return;
                }
                sendCode(phone);
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void commit() {
        // The commit button is enabled only after all four watchers have written non-blank text,
        // so pwd is set by the time this runs; the two passwords must match exactly, with no
        // trimming.
        if (pwd.equals(pwd_again)) {
            Map paramMap = new HashMap();
            paramMap.put("phone", phone);
            paramMap.put("smscode", code);//短信验证码
            paramMap.put("newpwd", pwd);
            paramMap.put("method", "ExeUserRetrievePwd");
            RequestParams params = StringUtil.convertParams2(paramMap, mContext);
            RestClient.post(UrlUtils.findPwd(), params, mContext, new LoadingResponseHandler(mContext, true, null, "commit") {

                @Override
                protected void success(String responseString) {
                    ToastUtils.showToast(BaseActivity.mContext, "找回密码成功");
                    // finish closes this screen only after the server reports success; on failure
                    // the inputs stay in place for another try.
                    FindPwdActivity.this.finish();
                }
            });
        } else {
            ToastUtils.showToast(mContext, "两次密码输入不一致");
        }
    }

    /**
     * Non-static inner handler created in processLogic; it uses the looper of the thread it was
     * created on and reads and writes time and tv_send_code directly.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The decrement comes before the label update, so the first tick shows 59 and
                    // the last 0s; the next message resets the button, about 61 seconds after
                    // the code was sent.
                    if (time > 0) {
                        time--;
                        tv_send_code.setText(time + "s");
                        myHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // The count is reset before the label is re-enabled, so a later send
                        // starts again from 60.
                        time = 60;
                        tv_send_code.setText("发送验证码");
                        tv_send_code.setEnabled(true);
                    }
                    break;
            }
        }
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending what-1 messages stops countdown ticks from updating views after the
        // activity is destroyed.
        myHandler.removeMessages(1);
    }
}
