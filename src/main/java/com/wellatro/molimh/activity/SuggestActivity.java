/*
 * Shows a feedback form whose commit button posts the trimmed text, the stored user id and a
 * server method name to the suggestion endpoint. A blank entry only shows a toast. A successful
 * response shows a confirmation and closes the screen. The layout is set and bound in
 * loadViewLayout, the click listener is attached in setListener, and the title bar is filled in
 * processLogic.
 */
package com.wellatro.molimh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.R;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

//意见反馈
public class SuggestActivity extends BaseActivity {

    @BindView(R.id.et_suggestion)
    EditText et_suggestion;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_suggest);
        // Binding has to come after setContentView, because the annotated fields are looked up in
        // the layout that was just set.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        // The activity itself is the listener, and taps reach onClickEvent below, which only
        // reacts to the commit button's id.
        tv_commit.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        initView();
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("意见反馈");
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                suggestionCommit();
                break;
        }
    }

    private void suggestionCommit() {
        // The text is trimmed before the blank check, so input made only of spaces is rejected
        // rather than sent.
        String suggestion = et_suggestion.getText().toString().trim();
        if (StringUtil.isBlank(suggestion)) {
            ToastUtils.showToast(mContext, "请填写意见反馈后提交");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("content", suggestion);
        // The server method name travels in the same map as the data, and
        // StringUtil.convertParams2 turns the whole map into request parameters.
        map.put("method", "ExeAddUserSuggestion");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        // Only the success path is handled here. The response content is not parsed: any success
        // shows the toast and finishes the activity.
        RestClient.post(UrlUtils.suggestionCommit(), params, this, new LoadingResponseHandler(this, true, null, "suggestionCommit") {
            @Override
            protected void success(String content) {
                ToastUtils.showToast(mContext, "提交成功");
                SuggestActivity.this.finish();
            }
        });
    }
}
