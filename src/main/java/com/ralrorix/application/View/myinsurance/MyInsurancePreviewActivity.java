/*
 * Shows one saved insurance record in full and lets the user enlarge its card images, edit it or
 * delete it. onCreate binds the views, reads the record index from the launching intent and takes
 * the shared list from UserController. UpdatePreview then fills every field from the entry at that
 * index. The image, edit and delete handlers all read that same list and index, so the list has to
 * stay in place while the screen is open. Deleting asks for confirmation, then sends an
 * asynchronous request with the stored user's credentials and closes the screen when the server
 * reports success.
 */
package com.ralrorix.application.View.myinsurance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.Utility.Utility;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.Invite.MyRelativeObject;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.myinsurance.MyInsuranceInner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyInsurancePreviewActivity extends AppCompatActivity {
    Toolbar toolbar;
    @Bind(R.id.txt_name)
    TextView txt_name;
    @Bind(R.id.img_delete)
    ImageView img_delete;
    @Bind(R.id.img_edit)
    ImageView img_edit;
    @Bind(R.id.img_front)
    ImageView img_front;
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.txt_nick_name)
    TextView txt_nick_name;
    @Bind(R.id.txt_insur_name)
    TextView txt_insur_name;
    @Bind(R.id.txt_insur_type)
    TextView txt_insur_type;
    @Bind(R.id.txt_plan_provider)
    TextView txt_plan_provider;
    @Bind(R.id.txt_plan_type)
    TextView txt_plan_type;
    @Bind(R.id.txt_phone_no)
    TextView txt_phone_no;
    @Bind(R.id.txt_policy_number)
    TextView txt_policy_number;
    private Animation slideLeft;
    private Animation slideRight;
    /**
     * Holds the most recent full-image dialog so its close button can dismiss it. Each image tap
     * replaces it.
     */
    Dialog dialog;
    /**
     * Created once in onCreate and reused for every delete request.
     */
    ProgressDialog progress;
    private static final String DATE_PICKER = "Date Picker";


    private List<MyInsuranceInner> myInsuranceInnersList = new ArrayList<>();
    List<MyRelativeObject> myRelativeObjectsList = new ArrayList<>();
    /**
     * Index of the shown record in myInsuranceInnersList, taken from the launching intent. It is 0
     * when the extra is absent.
     */
    int Position = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the system to rebuild the options menu each time the screen returns, which runs
        // onCreateOptionsMenu again.
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_insurance_preview);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.getContentInsetStart();
        setSupportActionBar(toolbar);
        Position = getIntent().getIntExtra("Position", 0);
        progress=new ProgressDialog(this);
        // The list is taken by reference from UserController. It must already hold an entry at
        // Position before UpdatePreview runs, or get throws an IndexOutOfBoundsException.
        myInsuranceInnersList = UserController.getInstance().getMyInsuranceInnersList();
        UpdatePreview();

        img_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The front and back images each open the full-screen viewer with their own URL
                // from the same record.
                OpenAlertDialogimage(myInsuranceInnersList.get(Position).getDoc_front());
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenAlertDialogimage(myInsuranceInnersList.get(Position).getDoc_back());
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                finish();
            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenAlertDialog();
            }
        });
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyInsurancePreviewActivity.this, AddInsuranceActivity.class);
                // Passes EDIT as 1 and the same Position to the edit screen. Finishing here
                // removes this preview from the back stack, so leaving the edit screen does not
                // return to the values shown before the edit.
                intent.putExtra("EDIT", 1);
                intent.putExtra("Position", Position);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_insurance, menu);
        // Returning false keeps the inflated menu from being displayed.
        return false;
    }


    /**
     * Fills the two images and eight text fields from the record at Position. The name field shows
     * the nominee name; the insurance name goes to txt_insur_name.
     */
    private void UpdatePreview() {
        Utility.loadImage(MyInsurancePreviewActivity.this, myInsuranceInnersList.get(Position).getDoc_front(), img_front, R.drawable.ic_account_circle_black_24dp);
        Utility.loadImage(MyInsurancePreviewActivity.this, myInsuranceInnersList.get(Position).getDoc_back(), img_back, R.drawable.ic_account_circle_black_24dp);
        txt_name.setText(myInsuranceInnersList.get(Position).getNominee_name());
        txt_nick_name.setText(myInsuranceInnersList.get(Position).getCard_nickname());
        txt_insur_name.setText(myInsuranceInnersList.get(Position).getInsurance_name());
        txt_insur_type.setText(myInsuranceInnersList.get(Position).getInsurance_type_name());
        txt_plan_provider.setText(myInsuranceInnersList.get(Position).getCompany());
        txt_plan_type.setText(myInsuranceInnersList.get(Position).getPlan_type());
        txt_phone_no.setText(myInsuranceInnersList.get(Position).getMobile_no());
        txt_policy_number.setText(myInsuranceInnersList.get(Position).getPolicy_no());
    }


    private void OpenAlertDialogimage(String imagepath) {
        // Each call builds a new translucent, untitled dialog and keeps it in the dialog field for
        // the close button.
        dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_fullimageview);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Starts from the window's current attributes so that only width and height are overridden
        // below.
        lp.copyFrom(window.getAttributes());
        // Set width,height according to screen dimension
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        ImageView dialogButtonCancel = (ImageView) dialog.findViewById(R.id.iv_close);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.image_fullview);
        Utility.loadImage(MyInsurancePreviewActivity.this, imagepath, imageView, R.drawable.ic_account_circle_black_24dp);
        // Touch gestures on the image go to the pinch-to-zoom handler, which lets the user zoom
        // and pan the card.
        imageView.setOnTouchListener(new ImageMatrixTouchHandler(dialog.getContext()));
        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void OpenAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyInsurancePreviewActivity.this);
        String message = "Are you sure you want to delete this insurance record?";
        builder.setMessage(message);
        String positiveText = "YES";
        // Only YES leads to DeleteInsurance. NO just cancels the dialog.
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // positive button logic
                        DeleteInsurance();
                    }
                });
        String negativeText = "NO";
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // negative button logic
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void DeleteInsurance() {
        Gson gson = new Gson();
        // The logged-in user is stored as JSON under UserObj in the UHID preferences. If it parses
        // to null, nothing happens: no spinner and no request.
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            // The user cannot dismiss the spinner, so it stays until one of the callbacks below
            // cancels it.
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The request carries the stored auth key, the user id and the insurance id of the
            // record at Position.
            Call<LoginResponse> call = apiService.DeleteIndurance(signupResponse.getAuthKey(),signupResponse.getUserId(),myInsuranceInnersList.get(Position).getInsurance_id());
            // enqueue runs the call off the main thread. Retrofit on Android delivers these
            // callbacks on the main thread, so they can update the UI.
            call.enqueue(new retrofit2.Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    progress.cancel();
                    // A null body, as with an error status, only removes the spinner and leaves
                    // the screen open with no message.
                    if (response.body() != null) {
                        // In both outcomes the server's responseObject text is shown. Only success
                        // closes the screen, returning to whichever screen started it.
                        if (response.body().getIsSuccess()) {
                            ToastUtil.showToast(response.body().getResponseObject());
                            finish();
                        } else {
                            ToastUtil.showToast(response.body().getResponseObject());
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    progress.cancel();
                    // Network and parsing failures reach here. The user sees a generic message and
                    // stays on the screen, so they can try again.
                    ToastUtil.showToast("Something went wrong please try again later");
                }
            });
        }

    }

}
