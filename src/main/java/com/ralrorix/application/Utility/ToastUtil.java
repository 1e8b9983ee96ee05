/*
 * Shows short user messages, either as a long toast at the top center or as a yellow-text snackbar
 * that closes itself after one second.
 */
package com.ralrorix.application.Utility;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrorix.application.R;
import com.ralrorix.application.View.UhidApp;

public class ToastUtil {

    public static void showToast(final String message) {
        // Uses the application context, so no activity is needed, but the call must run on a
        // thread with a looper, normally the main thread.
        Toast toast = Toast.makeText(UhidApp.getAppContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    public static void showSnackBarAlert(View coordinatorLayout, String msg) {
        try {
            final Snackbar snackbar = Snackbar.make(coordinatorLayout, msg,Snackbar.LENGTH_INDEFINITE);
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
            // The handler binds to the calling thread's looper, and dismissing after 1000 ms turns
            // the indefinite snackbar into a one-second message.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    snackbar.dismiss();
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
