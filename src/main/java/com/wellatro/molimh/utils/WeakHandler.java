/*
 * Handler bound to the main looper that forwards messages to an IHandler held only through a weak
 * reference, so a pending message does not keep a screen in memory. Once the IHandler has been
 * collected, messages are dropped without a callback.
 */
package com.wellatro.molimh.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，弱引用持有 IHandler，页面销毁后不再回调。
 */
public class WeakHandler extends Handler {
    private WeakReference<IHandler> mWeakReference;

    public interface IHandler {
        void handleMsg(Message msg);
    }

    public WeakHandler(IHandler handler) {
        super(Looper.getMainLooper());
        mWeakReference = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mWeakReference.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
