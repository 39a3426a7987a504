/*
 * Builds a small untitled dialog with a spinner beside a line of text, and returns it unshown, so
 * the caller decides when to show and dismiss it.
 */
package com.mj.payment.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUtils {

    // A loading dialog: a spinner beside the message; cancelable says whether back dismisses it.
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText(msg);
        layout.addView(message);

        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, because Android throws
        // if a window feature is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
