/*
 * Uploads a picked image as a health record for the signed-in user, a chosen family member, or the
 * friend whose records are open. onCreate reads the stored login object and the "from" extra, then
 * fills the person spinner through loadPersons unless the upload is for a friend. The chosen image
 * comes back in onActivityResult, which sets encoded. onClick's upload branch runs upload only
 * after the name, the image, the network and userDetails have all passed. The fields hold the
 * state that these callbacks share, so they stay valid for the screen's whole life.
 */
package com.ralrorix.application.View.upload;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.Utility.Utility;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.Invite.MyFamilyList;
import com.ralrorix.application.model.response.Invite.MyRelativeObject;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads a health document: its name, a tag and the picture, for the user or one of the family
 * (chosen in the spinner). With the int extra "from" = 1 it is for the friend whose records are
 * open (UserController's user id), and the screen answers RESULT_OK once the upload is stored.
 */
public class UploadActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code passed to Utility.pickImage and checked again in onActivityResult, so only this
     * pick's result can set the image.
     */
    static final int PICK_DOCUMENT = 1;

    EditText edt_record_name;
    EditText edt_tag_name;
    TextInputLayout input_layout_record_name;
    Spinner spinner_person;
    ImageView img_document;
    ProgressDialog progress;
    SignupResponse userDetails;
    /**
     * Index 0 is always the "Myself" entry and family members follow it. upload casts the selected
     * item straight to MyRelativeObject, so only that type may go in.
     */
    List<MyRelativeObject> persons = new ArrayList<>();
    /**
     * Null until an image has been read, and a null value blocks upload. Each later pick replaces
     * it.
     */
    String encoded;
    boolean forFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edt_record_name = (EditText) findViewById(R.id.edt_record_name);
        edt_tag_name = (EditText) findViewById(R.id.edt_tag_name);
        input_layout_record_name = (TextInputLayout) findViewById(R.id.input_layout_record_name);
        spinner_person = (Spinner) findViewById(R.id.spinner_person);
        img_document = (ImageView) findViewById(R.id.img_document);
        findViewById(R.id.btn_choose).setOnClickListener(this);
        findViewById(R.id.btn_upload).setOnClickListener(this);
        progress = new ProgressDialog(this);
        // userDetails can be null, which is why both loadPersons and the upload branch are gated
        // on it.
        userDetails = new Gson().fromJson(UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", ""), SignupResponse.class);
        // A missing extra falls back to 0, so only an explicit 1 means the friend case.
        forFriend = getIntent().getIntExtra("from", 0) == 1;
        if (forFriend) {
            // With the picker hidden, upload takes the owner id from UserController instead of the
            // spinner.
            findViewById(R.id.rl_person).setVisibility(View.GONE);
        } else if (userDetails != null) {
            loadPersons();
        }
    }

    /**
     * The user first, then each family member.
     */
    private void loadPersons() {
        // "Myself" goes in before the network call, so the spinner has a valid selection even if
        // the family request fails or is slow.
        MyRelativeObject myself = new MyRelativeObject();
        myself.setFirstName("Myself");
        myself.setUserId(userDetails.getUserId());
        persons.add(myself);
        spinner_person.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, persons));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Sends the auth key and the user's own id. A failed call, a null body or IsSuccess false
        // all leave the list holding only "Myself".
        apiService.familymembersonly(userDetails.getAuthKey(), userDetails.getUserId()).enqueue(new Callback<MyFamilyList>() {
            @Override
            public void onResponse(Call<MyFamilyList> call, Response<MyFamilyList> response) {
                if (response.body() != null && response.body().getIsSuccess()) {
                    persons.addAll(response.body().getResponseObject());
                    // A new adapter is set over the grown list so the spinner shows the added
                    // members.
                    spinner_person.setAdapter(new ArrayAdapter<>(UploadActivity.this, R.layout.spinner_item, persons));
                }
            }

            // Failure is silent, and the spinner keeps just the "Myself" entry.
            @Override
            public void onFailure(Call<MyFamilyList> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choose:
                Utility.pickImage(this, PICK_DOCUMENT);
                break;
            case R.id.btn_upload:
                // The checks run in order and the first one that fails stops the upload. A name of
                // only spaces trims to empty and counts as missing.
                if (edt_record_name.getText().toString().trim().isEmpty()) {
                    input_layout_record_name.setError("Please enter the record name");
                } else if (encoded == null) {
                    // The name is valid by this point, so the earlier error is cleared before the
                    // toast about the missing image.
                    input_layout_record_name.setError(null);
                    ToastUtil.showToast("Please choose a document");
                } else if (!UhidApp.getInstance().isNetworkAvailable()) {
                    ToastUtil.showToast(getString(R.string.netconnection));
                } else if (userDetails != null) {
                    input_layout_record_name.setError(null);
                    upload();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the previous image and encoded as they
        // were.
        if (requestCode == PICK_DOCUMENT && resultCode == RESULT_OK) {
            Bitmap bitmap = Utility.readImage(this, data);
            // If the image can't be read, the screen and encoded keep their earlier values.
            if (bitmap != null) {
                img_document.setImageBitmap(bitmap);
                encoded = Utility.encodeImage(bitmap);
            }
        }
    }

    private void upload() {
        // The owner of the record, which is separate from the uploader id sent below. For example,
        // choosing "Myself" sends the signed-in user's id in both places.
        String sharedUserId = forFriend ? UserController.getInstance().getUserId()
                : ((MyRelativeObject) spinner_person.getSelectedItem()).getUserId();
        progress.setMessage("Loading.....");
        // The dialog can't be dismissed; only the callbacks cancel it.
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Arguments are auth key, uploader id, trimmed name, trimmed tag (may be empty), encoded
        // image and owner id.
        apiService.UploadUserDoc(userDetails.getAuthKey(), userDetails.getUserId(), edt_record_name.getText().toString().trim(),
                edt_tag_name.getText().toString().trim(), encoded, sharedUserId).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The dialog is closed first in both callbacks, whatever the outcome.
                progress.cancel();
                if (response.body() != null) {
                    // The server's message is shown whether or not it succeeded. Only success
                    // returns RESULT_OK and closes the screen; otherwise the form stays for a
                    // retry.
                    ToastUtil.showToast(response.body().getResponseObject());
                    if (response.body().getIsSuccess()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
                // Reached when there is no usable response at all, for example a network error.
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }
}
