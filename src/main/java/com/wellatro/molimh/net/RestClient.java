/*
 * Sends every request through one shared static AsyncHttpClient, so all calls use the same client
 * settings. post forwards the context, which loopj uses to group requests so they can be cancelled
 * together.
 */
package com.wellatro.molimh.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 所有接口都以表单 POST 发送，回调在主线程。
 */
public class RestClient {
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void post(String url, RequestParams params, Context context, AsyncHttpResponseHandler responseHandler) {
        client.post(context, url, params, responseHandler);
    }
}
