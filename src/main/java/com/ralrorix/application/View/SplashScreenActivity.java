/*
 * Shows the splash layout, then after a short delay opens the home screen when a stored session
 * exists and the login screen otherwise, finishing itself either way. The session is read from the
 * preferences file whose name UhidApp exposes.
 */
package com.ralrorix.application.View;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.View.home.HomeScreenActivity;
import com.ralrorix.application.View.login.LoginActivity;
import com.ralrorix.application.model.response.login.SignupResponse;

public class SplashScreenActivity extends Activity
{

    /**
     * Delay, in milliseconds, before the routing runnable runs.
     */
    private static int SPLASH_TIME_OUT = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        try
        {
            // The runnable starts the next screen and then finishes this activity, so Back never
            // returns to the splash.
            new Handler().postDelayed(new Runnable()
            {
            /*
             * Showing splash screen with a timer.
             */
                @Override
                public void run() {
                    Gson gson = new Gson();
                    SharedPreferences prefs =  UhidApp.getInstance().getSharedPreference(UhidApp.getInstance().MY_PREFS_NAME);
                    String json = prefs.getString("UserObj", "");
                    // Gson returns null for the empty default, so a missing UserObj counts as no
                    // session.
                    SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
                    String loginType = prefs.getString("CHECK", "");
                    boolean isVerified = prefs.getBoolean("IsVerified",false);
                    // The home screen needs all three: a non-empty CHECK value, a parsed user
                    // object and IsVerified true; failing any one sends the user to login.
                    if(loginType.equalsIgnoreCase("") || signupResponse == null || !isVerified) {
                        Intent i = new Intent(SplashScreenActivity.this, LoginActivity.class);
                        SplashScreenActivity.this.startActivity(i);
                    }
                    else {
                        Intent i = new Intent(SplashScreenActivity.this, HomeScreenActivity.class);
                        SplashScreenActivity.this.startActivity(i);
                    }
                    // close this activity
                    finish();
                }
            }, SPLASH_TIME_OUT);
        }
        catch(NullPointerException e)
        {
            e.printStackTrace();
        }

    }


}
