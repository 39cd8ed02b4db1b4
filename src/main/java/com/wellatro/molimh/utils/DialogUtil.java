package com.wellatro.molimh.utils;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.wellatro.molimh.R;

public class DialogUtil {

    /**
     * Shows a dialog holding the layout and returns it; its views come from dialog.findViewById.
     */
    public static Dialog initDialog(Context context, int layoutId, boolean cancelable) {
        Dialog dialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        dialog.setCancelable(cancelable);
        // The content view is set after show(), as in MainActivity.showSystemGGDialog.
        dialog.show();
        dialog.getWindow().setContentView(layoutId);
        return dialog;
    }
}
