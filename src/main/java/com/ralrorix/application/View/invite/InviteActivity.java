/*
 * Reads the signed-in user from the "UHID" preferences, routes three buttons to one click handler
 * and shows two fragment tabs below. A search calls SearchUHID; on success it stores the found
 * UHID and shows the result row. The send button then invites that UHID, while the invite button
 * sends the typed text. Both invitation calls share sentCallback, which on success hides the
 * result row and clears both fields. Each call shows a progress dialog that only its callback
 * closes.
 */
package com.ralrorix.application.View.invite;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.Invite.ResponseObject;
import com.ralrorix.application.model.response.Invite.SearchUHIDResponse;
import com.ralrorix.application.model.response.Invite.SentInviteResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds a member by UHID and sends an invitation, invites a non-member by e-mail ID or mobile
 * number, and shows the friends (AccceptFriend) and the invitations sent (PendingFriends).
 */
public class InviteActivity extends AppCompatActivity implements View.OnClickListener {

    EditText edt_search_uhid;
    EditText edt_invite_username;
    View rl_search_result;
    TextView txt_result_name;
    TextView txt_result_uhid;
    ProgressDialog progress;
    SignupResponse userDetails;
    /**
     * Set only by a successful search. Sending an invitation clears the fields but leaves this
     * value as it was.
     */
    String foundUhid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edt_search_uhid = (EditText) findViewById(R.id.edt_search_uhid);
        edt_invite_username = (EditText) findViewById(R.id.edt_invite_username);
        rl_search_result = findViewById(R.id.rl_search_result);
        txt_result_name = (TextView) findViewById(R.id.txt_result_name);
        txt_result_uhid = (TextView) findViewById(R.id.txt_result_uhid);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_send_invitation).setOnClickListener(this);
        findViewById(R.id.btn_invite).setOnClickListener(this);
        progress = new ProgressDialog(this);
        // Gson returns null for an empty stored string. userDetails is then null and onClick
        // ignores the three buttons.
        userDetails = new Gson().fromJson(UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", ""), SignupResponse.class);

        ViewPager pager = (ViewPager) findViewById(R.id.invite_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Tab 0 holds the friends and tab 1 the invitations sent; getPageTitle gives the
                // TabLayout the same order.
                return position == 0 ? new AccceptFriend() : new PendingFriends();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Friends" : "Invitations sent";
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public void onClick(View v) {
        // Every request needs the stored auth key and user id.
        if (userDetails == null) {
            return;
        }
        if (!UhidApp.getInstance().isNetworkAvailable()) {
            ToastUtil.showToast(getString(R.string.netconnection));
            return;
        }
        // A service object is created from ApiClient's client on each click.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        switch (v.getId()) {
            case R.id.btn_search:
                // Hides the last result before a new search, so a failed search shows no old name.
                rl_search_result.setVisibility(View.GONE);
                showProgress();
                apiService.SearchUHID(userDetails.getAuthKey(), edt_search_uhid.getText().toString().trim(), userDetails.getUserId())
                        .enqueue(new Callback<SearchUHIDResponse>() {
                            @Override
                            public void onResponse(Call<SearchUHIDResponse> call, Response<SearchUHIDResponse> response) {
                                progress.cancel();
                                SearchUHIDResponse body = response.body();
                                // Retrofit gives a null body for an unsuccessful HTTP answer. Only
                                // the progress dialog is closed then, with no message.
                                if (body == null) {
                                    return;
                                }
                                if (body.getIsSuccess()) {
                                    ResponseObject user = body.getResponseObject();
                                    // Kept for the send-invitation button, which sends this UHID
                                    // rather than the text in the search field.
                                    foundUhid = user.getUHID();
                                    txt_result_name.setText(user.getFirstName() + " " + user.getLastName());
                                    txt_result_uhid.setText(user.getUHID());
                                    rl_search_result.setVisibility(View.VISIBLE);
                                } else {
                                    // The server's error text is shown, and the result row stays
                                    // hidden.
                                    ToastUtil.showToast(body.getErrorObject());
                                }
                            }

                            @Override
                            public void onFailure(Call<SearchUHIDResponse> call, Throwable t) {
                                progress.cancel();
                                ToastUtil.showToast("Something went wrong please try again later");
                            }
                        });
                break;
            case R.id.btn_send_invitation:
                showProgress();
                // The invitation goes to the UHID from the last successful search, not to the
                // search field's current text.
                apiService.SendInvitation(userDetails.getAuthKey(), foundUhid, userDetails.getUserId()).enqueue(sentCallback);
                break;
            case R.id.btn_invite:
                showProgress();
                // The typed e-mail ID or mobile number is sent after trimming only.
                apiService.SendIvite(userDetails.getAuthKey(), edt_invite_username.getText().toString().trim()).enqueue(sentCallback);
                break;
        }
    }

    private void showProgress() {
        progress.setMessage("Loading.....");
        // Not cancelable, so back does not dismiss it; only the callbacks close it.
        progress.setCancelable(false);
        progress.show();
    }

    /**
     * Both kinds of invitation answer alike: the server's message is shown, and a sent
     * invitation clears the form it came from.
     */
    private final Callback<SentInviteResponse> sentCallback = new Callback<SentInviteResponse>() {
        // Runs for both send-invitation and invite.
        @Override
        public void onResponse(Call<SentInviteResponse> call, Response<SentInviteResponse> response) {
            progress.cancel();
            SentInviteResponse body = response.body();
            if (body == null) {
                return;
            }
            if (body.getIsSuccess()) {
                ToastUtil.showToast(body.getResponseObject());
                // Clears both forms whichever button sent the request, since one callback serves
                // both.
                rl_search_result.setVisibility(View.GONE);
                edt_search_uhid.setText("");
                edt_invite_username.setText("");
            } else {
                ToastUtil.showToast(body.getErrorObject());
            }
        }

        @Override
        public void onFailure(Call<SentInviteResponse> call, Throwable t) {
            progress.cancel();
            ToastUtil.showToast("Something went wrong please try again later");
        }
    };
}
