/*
 * Shows a bare progress spinner in the R.style.Dialog theme; a tap outside does not close it, but
 * the back key still can.
 */
package com.wellatro.molimh.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.wellatro.molimh.R;

/**
 * The spinner LoadingResponseHandler shows while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(new ProgressBar(getContext()));
        setCanceledOnTouchOutside(false);
    }
}
