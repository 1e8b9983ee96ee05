/*
 * Shows the user's UHID and then moves on to OTP verification. onCreate binds the views and reads
 * the SignupResponse stored as JSON under "UserObj" in the "UHID" preferences. It puts that
 * response's UHID in uhid_no and sets the next button to open OTPActivity with "Check" set to
 * "UHIDNO".
 */
package com.ralrorix.application.View.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.model.response.login.SignupResponse;

public class UhidNoActivity extends Activity {

    @Bind(R.id.rl_next)
    RelativeLayout rl_next;
    @Bind(R.id.uhid_no)
    TextView uhid_no;

    String UHIDNO="", MobileNo = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uhidno);
        // Must come after setContentView, because binding looks the ids up in the layout that was
        // just set.
        ButterKnife.bind(this);


        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        uhid_no.setText(signupResponse.getUHID());

        rl_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UhidNoActivity.this, OTPActivity.class);
                intent.putExtra("Check", "UHIDNO");
                startActivity(intent);
                // Finishing here takes this screen off the back stack, so backing out of
                // OTPActivity does not return to it.
                finish();
            }
        });
    }
}
