/*
 * Handles an incoming link without UI of its own. With no valid stored session it opens login with
 * a deeplink extra and finishes; the test is the same three checks the splash screen uses. With a
 * session and a data URI it opens the notification screen for invite paths and finishes. With a
 * session but no data URI, nothing is launched and the activity stays open.
 */
package com.ralrorix.application.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.View.invite.NotificationActivity;
import com.ralrorix.application.View.login.LoginActivity;
import com.ralrorix.application.model.response.login.SignupResponse;

public class TransparentActivity extends Activity {
    private Context context;
    Intent launcherIntent;
    private  static   String ARG_FROM_SCREEN = "FROM_SCREEN";
    private  static   String ARG_POSITION = "POSITION";
    private  static   String ARG_SHOW_DETAILS = "SHOW_DETAILS";
    private  static   String ARG_PUSH_DATA = "PUSH_DATA";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        Intent receivedIntent = getIntent();
        Gson gson = new Gson();
        SharedPreferences prefs = UhidApp.getInstance().getSharedPreference(UhidApp.getInstance().MY_PREFS_NAME);
        String json = prefs.getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        String loginType = prefs.getString("CHECK", "");
        boolean isVerified = prefs.getBoolean("IsVerified",false);
        if(loginType.equalsIgnoreCase("") || signupResponse == null || !isVerified) {
            Intent i = new Intent(this, LoginActivity.class);
            // Marks this login launch as coming through the link handler.
            i.putExtra("deeplink","deeplink");
            startActivity(i);
            finish();
        }
        else {
            if(receivedIntent.getData() != null)
            {
                String eventPath = receivedIntent.getData().getPath();
                // The match is a case-sensitive substring test, so a path like /app/Invite/7
                // matches and /invite does not.
                if (eventPath.contains("Invite"))
                {

                    launcherIntent = new Intent(this, NotificationActivity.class);
                }
                if(launcherIntent != null) {
                    // REORDER_TO_FRONT brings an existing NotificationActivity forward instead of
                    // stacking another copy.
                    launcherIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(launcherIntent);
                }
                // Runs even when no path matched, so an unrecognized link just closes this
                // activity.
                finish();
            }
        }


    }


}
