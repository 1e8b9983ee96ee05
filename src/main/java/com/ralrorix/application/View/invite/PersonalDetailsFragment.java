/*
 * Fragment that shows the first parent detail of a profile: name, gender, mobile number, marital
 * status, address and email. Work starts when it is visible and attached. The first time,
 * setUserVisibleHint fetches the profile from the server. Every time, it fills the fields from the
 * profile cached in UserController and calls ShowHideButton on the hosting activity, which must be
 * an InviteDetailActivity because of the cast. A successful fetch caches the response, sends the
 * UHID, full name and profile picture to the activity and fills the fields again.
 */
package com.ralrorix.application.View.invite;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.Invite.MyProfileViewResponse;
import com.ralrorix.application.model.response.Invite.ParentDetail;
import com.ralrorix.application.model.response.login.SignupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDetailsFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.txt_name)
    TextView txt_name;
    @Bind(R.id.txt_gender)
    TextView txt_gender;
    @Bind(R.id.txt_mobile_number)
    TextView txt_mobile_number;
    @Bind(R.id.txt_marital_status)
    TextView txt_marital_status;
    @Bind(R.id.txt_address)
    TextView txt_address;
    @Bind(R.id.txt_emailId)
    TextView txt_emailId;
    ProgressDialog progress;
    /**
     * Set as soon as the first fetch starts and never reset here, so later visibility changes only
     * redraw from the cache.
     */
    boolean isLoaded;

    /**
     * The profile last read from or written to UserController.
     */
    MyProfileViewResponse myProfileViewResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_details, container, false);

        ButterKnife.bind(this, view);


        return view;
    }

    /**
     * Fills the fields from the profile cached in UserController, never from the network, and uses
     * only entry 0 of the parent details. Any exception, such as an empty details list, is caught
     * and ignored, and the fields keep their earlier text.
     */
    private void UpdateData() {
        try {
            myProfileViewResponse = UserController.getInstance().getMyProfileViewResponse();

            if (myProfileViewResponse != null) {
                txt_name.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getFirst_name() + " " +
                        myProfileViewResponse.getResponseObject().getParentDetails().get(0).getLast_name());

                txt_gender.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getGender());
                txt_mobile_number.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getMobile_no());
                txt_marital_status.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getMatrial_status());
                txt_address.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getAddress());
                txt_emailId.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getEmail_id());

            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaying the stored hint means a page that was already visible before attachment loads
        // now.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The pager gives the first page its hint before the fragment is attached; the hint is then
     * acted on once the activity is there (onActivityCreated).
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {

            // isLoaded becomes true when the request starts, not when it succeeds, so a failed
            // fetch is not retried when the page becomes visible again.
            if (!isLoaded)
            {
                FetchViewMyProfile();
                isLoaded = true;
            }
            // Runs at once with whatever the cache holds, possibly nothing yet. The fetch callback
            // calls it again once fresh data arrives.
            UpdateData();
            ((InviteDetailActivity) getActivity()).ShowHideButton();
        }
    }

    /**
     * Fetches the profile with the auth key from the stored signup object. The user id comes from
     * UserController, not from that stored object.
     */
    private void FetchViewMyProfile() {
        progress = new ProgressDialog(getActivity());
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        Call<MyProfileViewResponse> call = apiService.ViewMyProfile(signupResponse.getAuthKey(), UserController.getInstance().getUserId());
        call.enqueue(new Callback<MyProfileViewResponse>() {
                         @Override
                         public void onResponse(Call<MyProfileViewResponse> call, Response<MyProfileViewResponse> response) {
                             progress.cancel();
                             if (response.body() != null) {
                                 // The body is cached even when it does not report success, so
                                 // UpdateData shows it on later visits.
                                 UserController.getInstance().setMyProfileViewResponse(response.body());
                                 myProfileViewResponse = response.body();
                                 // All three checks are needed before get(0): a success flag, an
                                 // attached activity to cast and call, and at least one parent
                                 // detail.
                                 if (response.body().getIsSuccess() && getActivity() != null
                                         && !myProfileViewResponse.getResponseObject().getParentDetails().isEmpty()) {
                                     ((InviteDetailActivity) getActivity()).SetUhidNo(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getUhid(),
                                             myProfileViewResponse.getResponseObject().getParentDetails().get(0).getFirst_name() + " "
                                                     + myProfileViewResponse.getResponseObject().getParentDetails().get(0).getLast_name(), myProfileViewResponse.getResponseObject().getParentDetails().get(0).getProfile_pic());
                                     UpdateData();

                                 }
                             }
                         }

                         @Override
                         public void onFailure(Call<MyProfileViewResponse> call, Throwable t) {
                             // On failure the cache and the fields stay as they were, and only a
                             // toast is shown.
                             progress.cancel();
                             ToastUtil.showToast("Something went wrong please try again later");

                         }
                     }
        );
    }
}
