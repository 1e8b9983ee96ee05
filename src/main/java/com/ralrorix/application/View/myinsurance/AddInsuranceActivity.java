/*
 * Form screen for one insurance card. onCreate binds the fields and reads the stored user from
 * shared preferences. In edit mode it fills the form from the shared insurance list and starts two
 * background image loads. loadTypes then fetches the insurance types into the spinner and, when
 * editing, preselects the card's type. Tapping either image starts a picker, and onActivityResult
 * shows the chosen bitmap and keeps an encoded copy for the request. Save checks the required
 * fields, the type and the network before save() builds one request.
 */
package com.ralrorix.application.View.myinsurance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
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
import com.ralrorix.application.model.request.AddInsuranceRequest;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.myinsurance.InsuranceTypeList;
import com.ralrorix.application.model.response.myinsurance.MyInsuranceInner;
import com.ralrorix.application.model.response.myinsurance.MyInsuranceInnerType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds an insurance card ("EDIT" = 0) or edits the one at "Position" of the loaded list
 * ("EDIT" = 1): its type, details and the pictures of both sides. Save sends AddInsurance or
 * EditInsurance; the list reloads when it comes back.
 */
public class AddInsuranceActivity extends AppCompatActivity implements View.OnClickListener, LoadImageTask.Listener {

    /**
     * Request codes for the picker, so onActivityResult can tell which side of the card a result
     * belongs to.
     */
    static final int PICK_FRONT = 1;
    static final int PICK_BACK = 2;

    EditText edt_nickname, edt_insurance_name, edt_plan_type, edt_company, edt_mobileNo, edt_policy_no,
            edt_insurance_date, edt_expire_date, edt_nominee, edt_no_years;
    TextInputLayout input_layout_nickname, input_layout_insurance_name;
    Spinner spinner_insurance_type;
    ImageView img_front, img_back;
    ProgressDialog progress;
    SignupResponse userDetails;
    MyInsuranceInner editing;
    /**
     * Stay empty unless a picture is picked on this screen. In edit mode the pictures shown from
     * the server go only into the ImageViews, so an edit sends an empty string for any side not
     * picked again.
     */
    String encodedFront = "", encodedBack = "";
    /**
     * Replaced by the server's list once it arrives. Until then the spinner has no adapter.
     */
    List<MyInsuranceInnerType> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_insurance);
        edt_nickname = (EditText) findViewById(R.id.edt_nickname);
        edt_insurance_name = (EditText) findViewById(R.id.edt_insurance_name);
        edt_plan_type = (EditText) findViewById(R.id.edt_plan_type);
        edt_company = (EditText) findViewById(R.id.edt_company);
        edt_mobileNo = (EditText) findViewById(R.id.edt_mobileNo);
        edt_policy_no = (EditText) findViewById(R.id.edt_policy_no);
        edt_insurance_date = (EditText) findViewById(R.id.edt_insurance_date);
        edt_expire_date = (EditText) findViewById(R.id.edt_expire_date);
        edt_nominee = (EditText) findViewById(R.id.edt_nominee);
        edt_no_years = (EditText) findViewById(R.id.edt_no_years);
        input_layout_nickname = (TextInputLayout) findViewById(R.id.input_layout_nickname);
        input_layout_insurance_name = (TextInputLayout) findViewById(R.id.input_layout_insurance_name);
        spinner_insurance_type = (Spinner) findViewById(R.id.spinner_insurance_type);
        img_front = (ImageView) findViewById(R.id.img_front);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_front.setOnClickListener(this);
        img_back.setOnClickListener(this);
        findViewById(R.id.txt_cancel).setOnClickListener(this);
        findViewById(R.id.txt_save).setOnClickListener(this);
        progress = new ProgressDialog(this);
        // If no "UserObj" is stored, Gson gets "" and returns null. Saving then returns early
        // without any message.
        userDetails = new Gson().fromJson(UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", ""), SignupResponse.class);

        // Edit mode reads the card from the shared list at "Position" (default 0), so that list
        // must already hold the loaded insurances.
        if (getIntent().getIntExtra("EDIT", 0) == 1) {
            editing = UserController.getInstance().getMyInsuranceInnersList().get(getIntent().getIntExtra("Position", 0));
            edt_nickname.setText(editing.getCard_nickname());
            edt_insurance_name.setText(editing.getInsurance_name());
            edt_plan_type.setText(editing.getPlan_type());
            edt_company.setText(editing.getCompany());
            edt_mobileNo.setText(editing.getMobile_no());
            edt_policy_no.setText(editing.getPolicy_no());
            edt_insurance_date.setText(editing.getInsurance_date());
            edt_expire_date.setText(editing.getExpire_date());
            edt_nominee.setText(editing.getNominee_name());
            edt_no_years.setText(editing.getNo_years());
            // The "front" and "back" tags come back through onImageLoaded and decide which
            // ImageView gets each bitmap.
            new LoadImageTask(this, "front").execute(editing.getDoc_front());
            new LoadImageTask(this, "back").execute(editing.getDoc_back());
        }
        // Called after editing is set, so the callback can match the card's type once the list
        // arrives.
        loadTypes();
    }

    private void loadTypes() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.GetInsuranceType().enqueue(new Callback<InsuranceTypeList>() {
            @Override
            public void onResponse(Call<InsuranceTypeList> call, Response<InsuranceTypeList> response) {
                if (response.body() != null) {
                    types = response.body().getRelationList();
                    spinner_insurance_type.setAdapter(new ArrayAdapter<>(AddInsuranceActivity.this, R.layout.spinner_item, types));
                    // The editing check in the loop condition skips preselection when adding. If
                    // several types share the id, the last one wins.
                    for (int i = 0; editing != null && i < types.size(); i++) {
                        if (types.get(i).getInsurance_type_id().equals(editing.getInsurance_type_id())) {
                            spinner_insurance_type.setSelection(i);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InsuranceTypeList> call, Throwable t) {
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String check) {
        (check.equals("front") ? img_front : img_back).setImageBitmap(bitmap);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_front:
                Utility.pickImage(this, PICK_FRONT);
                break;
            case R.id.img_back:
                Utility.pickImage(this, PICK_BACK);
                break;
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_save:
                // Both errors are set or cleared on every tap, so a field that has been filled
                // loses its old message.
                boolean noNickname = edt_nickname.getText().toString().trim().isEmpty();
                boolean noName = edt_insurance_name.getText().toString().trim().isEmpty();
                input_layout_nickname.setError(noNickname ? "Please enter the card nickname" : null);
                input_layout_insurance_name.setError(noName ? "Please enter the insurance name" : null);
                if (noNickname || noName || userDetails == null) {
                    return;
                }
                // The selected item is null while the types are not loaded or the request failed,
                // because the spinner then has no adapter.
                if (spinner_insurance_type.getSelectedItem() == null) {
                    ToastUtil.showToast("Please select the insurance type");
                } else if (!UhidApp.getInstance().isNetworkAvailable()) {
                    ToastUtil.showToast(getString(R.string.netconnection));
                } else {
                    save();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or data that readImage cannot turn into a bitmap, gives null. Nothing
        // changes in that case.
        Bitmap bitmap = resultCode == RESULT_OK ? Utility.readImage(this, data) : null;
        if (bitmap == null) {
            return;
        }
        if (requestCode == PICK_FRONT) {
            img_front.setImageBitmap(bitmap);
            encodedFront = Utility.encodeImage(bitmap);
        } else if (requestCode == PICK_BACK) {
            img_back.setImageBitmap(bitmap);
            encodedBack = Utility.encodeImage(bitmap);
        }
    }

    private void save() {
        AddInsuranceRequest request = new AddInsuranceRequest();
        request.setUser_id(userDetails.getUserId());
        // The cast holds because the spinner's adapter is built from the MyInsuranceInnerType list
        // in loadTypes.
        request.setInsurance_type_id(((MyInsuranceInnerType) spinner_insurance_type.getSelectedItem()).getInsurance_type_id());
        request.setCard_nickname(edt_nickname.getText().toString().trim());
        request.setInsurance_name(edt_insurance_name.getText().toString().trim());
        request.setPlan_type(edt_plan_type.getText().toString().trim());
        request.setCompany(edt_company.getText().toString().trim());
        request.setMobile_no(edt_mobileNo.getText().toString().trim());
        request.setPolicy_no(edt_policy_no.getText().toString().trim());
        request.setInsurance_date(edt_insurance_date.getText().toString().trim());
        request.setExpire_date(edt_expire_date.getText().toString().trim());
        request.setNominee_name(edt_nominee.getText().toString().trim());
        request.setNo_years(edt_no_years.getText().toString().trim());
        request.setDoc_front(encodedFront);
        request.setDoc_back(encodedBack);
        progress.setMessage("Loading.....");
        // The dialog cannot be dismissed, so it blocks the form until one of the callbacks below
        // cancels it.
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<LoginResponse> call;
        // Whether a card is being edited picks the endpoint. Only an edit carries insurance_id.
        if (editing != null) {
            request.setInsurance_id(editing.getInsurance_id());
            call = apiService.EditInsurance(userDetails.getAuthKey(), request);
        } else {
            call = apiService.AddInsurance(userDetails.getAuthKey(), request);
        }
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    ToastUtil.showToast(response.body().getResponseObject());
                    // The server message is shown either way, but the screen closes only on
                    // success. On failure the form stays filled for another try.
                    if (response.body().getIsSuccess()) {
                        finish();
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
}
