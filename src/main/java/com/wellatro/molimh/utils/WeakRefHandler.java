/*
 * Forwards each message to a Callback held only through a weak reference, so a pending message
 * does not keep the callback reachable.
 */
package com.wellatro.molimh.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakRefHandler extends Handler {
    private WeakReference<Callback> mWeakReference;

    public WeakRefHandler(Callback callback) {
        mWeakReference = new WeakReference<>(callback);
    }

    public WeakRefHandler(Callback callback, Looper looper) {
        super(looper);

        mWeakReference = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(final Message msg) {
        // Once the callback has been collected, messages are dropped silently.
        if (mWeakReference != null && mWeakReference.get() != null)
            mWeakReference.get().handleMessage(msg);
    }
}
