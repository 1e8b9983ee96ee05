/*
 * On Lollipop and newer, asks the window to draw the system bar backgrounds and then sets the
 * status bar to colorPrimaryDark. On older versions setStatusBarColor changes nothing.
 */
package com.ralrorix.application.Utility;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.ralrorix.application.R;

/**
 * Paints the status bar in the app's dark primary colour.
 */
public class StatusBarTheme {

    public static void setStatusBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }
}
