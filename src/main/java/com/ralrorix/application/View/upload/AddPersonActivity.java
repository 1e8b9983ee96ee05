/*
 * Person form used in three modes, chosen by the "profilemessage" extra. onCreate fills the gender
 * and marital spinners from fixed lists. In the two edit modes it copies existing values in with
 * fill() and sets editUserId. It loads the relationship list only while the relation row is
 * visible. On save, onClick checks the names and the relation, and read() copies the form into
 * either request type. With no editUserId the request goes to UhidNoScanActivity, otherwise
 * saveEdit posts it. After a successful edit, and on back outside the family flow, the profile
 * screen is opened again.
 */
package com.ralrorix.application.View.upload;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.login.UhidNoScanActivity;
import com.ralrorix.application.View.myprofile.FamilyDetailsViewActivity;
import com.ralrorix.application.View.myprofile.MyProfileViewActivity;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.request.AddPersonRequest;
import com.ralrorix.application.model.request.Editprofilerequest;
import com.ralrorix.application.model.response.Invite.FamilyDetail;
import com.ralrorix.application.model.response.Invite.GetRelationshipList;
import com.ralrorix.application.model.response.Invite.MyProfileViewResponse;
import com.ralrorix.application.model.response.Invite.ParentDetail;
import com.ralrorix.application.model.response.Invite.RelationList;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a family member or edits a person, by the "profilemessage" extra:
 * "addfuctionprofile" fills a new member and hands it to UhidNoScanActivity, which adds it with the
 * Aadhaar number or an auto-generated UHID; "editfuction" edits the user's own details (the
 * Serializable "editobject"); "editfuctionfamilydetails" edits the family member at "Position".
 * An edit is saved with EditPersonDetails and goes back to the profile.
 */
public class AddPersonActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to the newest instance in onCreate and never cleared here.
     */
    public static Activity addPersonActivity;

    /**
     * The order of these lists fixes the spinner positions that fill() looks up by value.
     */
    static final List<String> GENDERS = Arrays.asList("Male", "Female");
    static final List<String> MARITAL_STATUSES = Arrays.asList("Unmarried", "Married", "Divorced", "Widowed");

    EditText edt_firstname, edt_lastname, edt_dob, edt_email, edt_mobileNo, edt_address;
    TextInputLayout input_layout_firstname, input_layout_lastname;
    Spinner spinner_relation, spinner_gender, spinner_marital_status;
    ProgressDialog progress;
    SignupResponse userDetails;
    String profilemessage;
    /**
     * Stays null in add mode. onClick uses this to choose between adding and editing.
     */
    String editUserId;
    /**
     * Set only when editing a family member, and used to preselect that member's relation once the
     * list loads.
     */
    String relationshipId;
    List<RelationList> relations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_person);
        addPersonActivity = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        edt_firstname = (EditText) findViewById(R.id.edt_firstname);
        edt_lastname = (EditText) findViewById(R.id.edt_lastname);
        edt_dob = (EditText) findViewById(R.id.edt_dob);
        edt_email = (EditText) findViewById(R.id.edt_email);
        edt_mobileNo = (EditText) findViewById(R.id.edt_mobileNo);
        edt_address = (EditText) findViewById(R.id.edt_address);
        input_layout_firstname = (TextInputLayout) findViewById(R.id.input_layout_firstname);
        input_layout_lastname = (TextInputLayout) findViewById(R.id.input_layout_lastname);
        spinner_relation = (Spinner) findViewById(R.id.spinner_relation);
        spinner_gender = (Spinner) findViewById(R.id.spinner_gender);
        spinner_marital_status = (Spinner) findViewById(R.id.spinner_marital_status);
        spinner_gender.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, GENDERS));
        spinner_marital_status.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, MARITAL_STATUSES));
        findViewById(R.id.btn_save).setOnClickListener(this);
        progress = new ProgressDialog(this);
        userDetails = new Gson().fromJson(UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", ""), SignupResponse.class);

        profilemessage = getIntent().getStringExtra("profilemessage");
        // The constant is on the left, so a missing extra gives false here and the screen stays in
        // add mode.
        if ("editfuction".equalsIgnoreCase(profilemessage)) {
            MyProfileViewResponse profile = (MyProfileViewResponse) getIntent().getSerializableExtra("editobject");
            // The user's own details are taken from the first parent detail of the passed profile.
            ParentDetail me = profile.getResponseObject().getParentDetails().get(0);
            editUserId = userDetails.getUserId();
            fill(me.getFirst_name(), me.getLast_name(), me.getGender(), me.getMatrial_status(), me.getEmail_id(), me.getMobile_no(), me.getAddress());
            // Hiding the row for the user's own profile also skips loading relations and stops
            // onClick from requiring one.
            findViewById(R.id.rl_relation).setVisibility(View.GONE);
        } else if ("editfuctionfamilydetails".equalsIgnoreCase(profilemessage)) {
            // Reads the member from the shared family list at "Position" (default 0), so that list
            // must already be loaded.
            FamilyDetail member = UserController.getInstance().getFamily_details().get(getIntent().getIntExtra("Position", 0));
            editUserId = member.getUserId();
            relationshipId = member.getRelationshipId();
            fill(member.getFirstName(), member.getLastName(), member.getGender(), member.getMatrial_status(), member.getEmail_id(), member.getMobile_no(), member.getAddress());
        }
        if (findViewById(R.id.rl_relation).getVisibility() == View.VISIBLE) {
            loadRelations();
        }
    }

    private void fill(String first, String last, String gender, String marital, String email, String mobile, String address) {
        edt_firstname.setText(first);
        edt_lastname.setText(last);
        edt_email.setText(email);
        edt_mobileNo.setText(mobile);
        edt_address.setText(address);
        // A value not in the list gives indexOf -1, which is raised to 0. For example, a null
        // gender selects "Male".
        spinner_gender.setSelection(Math.max(0, GENDERS.indexOf(gender)));
        spinner_marital_status.setSelection(Math.max(0, MARITAL_STATUSES.indexOf(marital)));
    }

    private void loadRelations() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.GetRelationList().enqueue(new Callback<GetRelationshipList>() {
            @Override
            public void onResponse(Call<GetRelationshipList> call, Response<GetRelationshipList> response) {
                if (response.body() != null) {
                    // The placeholder takes position 0, so position 0 means no relation chosen.
                    // Only its name is set.
                    RelationList placeholder = new RelationList();
                    placeholder.setRelationshipName("Relationship");
                    relations.clear();
                    relations.add(placeholder);
                    relations.addAll(response.body().getRelationList());
                    spinner_relation.setAdapter(new ArrayAdapter<>(AddPersonActivity.this, R.layout.spinner_item, relations));
                    // Starts at 1 to skip the placeholder. When relationshipId is null, as in add
                    // mode, nothing matches and the placeholder stays selected.
                    for (int i = 1; i < relations.size(); i++) {
                        if (relations.get(i).getRelationshipId().equals(relationshipId)) {
                            spinner_relation.setSelection(i);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetRelationshipList> call, Throwable t) {
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }

    @Override
    public void onClick(View v) {
        String first = edt_firstname.getText().toString().trim();
        String last = edt_lastname.getText().toString().trim();
        input_layout_firstname.setError(first.isEmpty() ? getString(R.string.signup_first_name_Error) : null);
        input_layout_lastname.setError(last.isEmpty() ? getString(R.string.signup_last_name_Error) : null);
        // A missing stored user stops the save silently, after the name errors are shown.
        if (first.isEmpty() || last.isEmpty() || userDetails == null) {
            return;
        }
        // When the row is hidden the spinner has no adapter, so the position is -1 and relation
        // stays null.
        String relation = spinner_relation.getSelectedItemPosition() > 0
                ? ((RelationList) spinner_relation.getSelectedItem()).getRelationshipId() : null;
        // The relation is required only while its row is visible, that is, in add mode and when
        // editing a family member.
        if (findViewById(R.id.rl_relation).getVisibility() == View.VISIBLE && relation == null) {
            ToastUtil.showToast("Please select the relationship");
            return;
        }
        if (editUserId == null) {
            AddPersonRequest request = read(new AddPersonRequest(), first, last, relation);
            Intent intent = new Intent(this, UhidNoScanActivity.class);
            // Without a mode extra, add mode passes "addfuctionprofile" on as the message.
            intent.putExtra("message", profilemessage == null ? "addfuctionprofile" : profilemessage);
            intent.putExtra("object", request);
            startActivity(intent);
        } else {
            Editprofilerequest request = read(new Editprofilerequest(), first, last, relation);
            request.setUser_id(editUserId);
            saveEdit(request);
        }
    }

    /**
     * Editprofilerequest can pass through here because the bound requires a subtype of
     * AddPersonRequest, so both paths share one copy of the form.
     */
    private <T extends AddPersonRequest> T read(T request, String first, String last, String relation) {
        request.setFirst_name(first);
        request.setLast_name(last);
        request.setDob(edt_dob.getText().toString().trim());
        // Never null, because both spinners get fixed, non-empty adapters in onCreate and start at
        // position 0.
        request.setGender(spinner_gender.getSelectedItem().toString());
        request.setMatrial_status(spinner_marital_status.getSelectedItem().toString());
        request.setEmail_id(edt_email.getText().toString().trim());
        request.setMobile_no(edt_mobileNo.getText().toString().trim());
        request.setAddress(edt_address.getText().toString().trim());
        request.setRelationship_id(relation);
        return request;
    }

    private void saveEdit(Editprofilerequest request) {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.EditPersonDetails(userDetails.getAuthKey(), request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    ToastUtil.showToast(response.body().getResponseObject());
                    if (response.body().getIsSuccess()) {
                        // When the edit came from the family details screen, that screen is
                        // finished if still alive, so the reopened profile is not stacked above
                        // it.
                        if (getIntent().getStringExtra("fromFamily") != null && FamilyDetailsViewActivity.familyDetailsActivity != null) {
                            FamilyDetailsViewActivity.familyDetailsActivity.finish();
                        }
                        backToProfile();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }

    /**
     * The profile finished itself when it opened this screen, so it is opened again.
     */
    private void backToProfile() {
        startActivity(new Intent(this, MyProfileViewActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Inside the family flow, back works as usual. Anywhere else it reopens the profile
        // instead of returning to a screen that has already finished.
        if (getIntent().getStringExtra("fromFamily") != null) {
            super.onBackPressed();
        } else {
            backToProfile();
        }
    }
}
