/*
 * Wraps an async HTTP callback so that each request can show a loading dialog when it starts, and
 * closes it when a response or failure arrives. On close it also ends any refresh or load-more on
 * the given refresh layout. A successful body is decoded as text. For most requests, a JSON "code"
 * of 200 or 201, or no code at all, goes to the subclass's success; any other code goes to fail.
 * fail handles 202 by deleting stored user data and opening the login screen, handles 203 by
 * calling the application's clear() and showing the message, and shows a toast for anything else.
 */
package com.wellatro.molimh.net;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.MagicShopApplication;
import com.wellatro.molimh.activity.LoginActivity;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.view.LoadingDialog;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public abstract class LoadingResponseHandler extends AsyncHttpResponseHandler {
    /**
     * The dialog is only created when showLoading is true, and dismissLoading nulls it, so each
     * handler instance shows its dialog at most once.
     */
    private boolean mShowLoading = true;
    private LoadingDialog dialog;
    private Context mContext;
    private RefreshLayout smartRefreshLayout;
    /**
     * Tags log lines and picks the raw pass-through path; the first constructor leaves it null, so
     * those requests always take the JSON path.
     */
    private  String methodName;

    public LoadingResponseHandler(Context context, boolean showLoading, RefreshLayout smartRefreshLayout) {
        mContext = context;
        mShowLoading = showLoading;
        this.smartRefreshLayout = smartRefreshLayout;
        if (showLoading) {
            dialog = new LoadingDialog(context);
        }
    }
    public LoadingResponseHandler(Context context, boolean showLoading, RefreshLayout smartRefreshLayout,String methodName) {
        mContext = context;
        mShowLoading = showLoading;
        this.smartRefreshLayout = smartRefreshLayout;
        if (showLoading) {
            dialog = new LoadingDialog(context);
        }
        this.methodName = methodName;
    }

    @Override
    public void onStart() {
        super.onStart();
        showLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        String res = new String(response);
        Log.d("request_result "+methodName, res);
        // These three names skip JSON parsing entirely, so their bodies need not be JSON and
        // success receives them unchecked.
        if("tiBi".equals(methodName)||"sellOrSendDialogInfo".equals(methodName)||"toPay".equals(methodName)){
            success(res);
            dismissLoading();
        }else {

            try {
                JSONObject jsonObject = new JSONObject(res);

                if (jsonObject.has("code")) {
                    String code = jsonObject.getString("code");
                    // getString turns a numeric code into text, so both {"code":200} and
                    // {"code":"200"} match here.
                    if ("200".equals(code) || "201".equals(code)) {
                        success(res);
                    } else {
                        // The text test scans the whole body, so "msg" appearing anywhere picks
                        // the msg key; if that key is then absent, the JSONException lands in the
                        // catch below and neither callback runs.
                        fail(code, res.contains("msg") ? jsonObject.getString("msg") : jsonObject.getString("message"));
                    }
                } else {
                    success(res);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dismissLoading();
            }
        }
    }

    protected abstract void success(String result);

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        // Subclasses get no callback on transport or HTTP failure; only the loading UI is closed.
        dismissLoading();
        Log.e("onFailure "+methodName, statusCode + " 请求失败");
    }

    protected void fail(String statusCode, String msg) {
        if ("202".equals(statusCode)) {
            // The three Hawk keys are removed before login opens; CLEAR_TOP with SINGLE_TOP reuses
            // a LoginActivity already in the task and drops the activities above it.
            Hawk.delete("userinfo");
            Hawk.delete("uid");
            Hawk.delete("token");
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }else if ("203".equals(statusCode)) {
            MagicShopApplication.getInstance().clear();
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            Log.e(msg);
        }
    }

    /**
     * 展示加载框
     */
    public void showLoading() {
        // Exceptions from show() are printed and ignored so that a request still proceeds without
        // its dialog.
        try {
            if (mShowLoading && dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoading() {
        try {
            // Both refresh and load-more are finished, whichever one started the request.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
