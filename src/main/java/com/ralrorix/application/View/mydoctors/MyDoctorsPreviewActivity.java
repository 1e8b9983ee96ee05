/*
 * Shows one saved doctor's profile, chosen by its index in the list held by UserController, with
 * edit and back actions. onCreate binds the views, reads the index and calls updateDetails, which
 * shows a progress dialog and starts loading the profile picture. The load ends in onImageLoaded
 * or onError. Both fill the text fields through UpdateFields and close the dialog, so the text
 * appears only once the load is over.
 */
package com.ralrorix.application.View.mydoctors;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.View.myinsurance.LoadImageTask;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.mydoctors.MyDoctorsListInner;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorsPreviewActivity extends AppCompatActivity implements LoadImageTask.Listener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.txt_doc_name)
    TextView txt_doc_name;
    @Bind(R.id.txt_specialist)
    TextView txt_specialist;
    @Bind(R.id.img_edit)
    ImageView img_edit;
    @Bind(R.id.txt_hospital)
    TextView txt_hospital;
    @Bind(R.id.txt_mobile_number)
    TextView txt_mobile_number;
    @Bind(R.id.txt_hospital_name)
    TextView txt_hospital_name;
    @Bind(R.id.txt_mail_id)
    TextView txt_mail_id;
    @Bind(R.id.txt_website)
    TextView txt_website;
    @Bind(R.id.txt_address)
    TextView txt_address;
    @Bind(R.id.txt_Country)
    TextView txt_Country;
    @Bind(R.id.txt_State)
    TextView txt_State;
    @Bind(R.id.txt_City)
    TextView txt_City;
    @Bind(R.id.txt_des)
    TextView txt_des;
    @Bind(R.id.header_txt)
    TextView header_txt;
    @Bind(R.id.txt_edit)
    TextView txt_edit;
    @Bind(R.id.image_profile)
    ImageView image_profile;

    /**
     * Index into the controller's doctor list; it is 0 when the intent has no Position extra.
     */
    int Position;
    ProgressDialog progress;
    private List<MyDoctorsListInner> myDoctorsListInners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_doctor_preview);
        // Must run before any bound field is used below, since each one is null until then.
        ButterKnife.bind(this);
        progress = new ProgressDialog(this);
        // Set a Toolbar to replace the ActionBar.
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.getContentInsetStart();
        setSupportActionBar(toolbar);
        Position = getIntent().getIntExtra("Position", 0);
        // Comes after Position is read, because updateDetails indexes the list with it.
        updateDetails();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                // Starts a new list screen and finishes this one rather than returning to whatever
                // launched it.
                Intent i = new Intent(MyDoctorsPreviewActivity.this, MyDoctorsListActivity.class);
                startActivity(i);
                finish();
            }
        });

        txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the same index with EDIT set to 1; finishing removes this screen from
                // the back stack.
                Intent i = new Intent(MyDoctorsPreviewActivity.this, AddDoctorActivity.class);
                i.putExtra("Position", Position);
                i.putExtra("EDIT", 1);
                startActivity(i);
                finish();
            }
        });

    }

    private void updateDetails() {
        progress.setMessage("Loading.....");
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        // Once shown, only onImageLoaded or onError close the dialog.
        progress.show();
        myDoctorsListInners = UserController.getInstance().getMyDoctorsListInners();
        // Position must be a valid index into the fetched list, or get throws before the image
        // task starts.
        new LoadImageTask(MyDoctorsPreviewActivity.this, "front").execute(myDoctorsListInners.get(Position).getProfile_pic());
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String check) {
        image_profile.setImageBitmap(bitmap);
        UpdateFields();
        progress.dismiss();
    }

    @Override
    public void onError() {
        UpdateFields();
        progress.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Behaves the same as the toolbar arrow.
        Intent i = new Intent(this, MyDoctorsListActivity.class);
        startActivity(i);
        finish();

    }

    /**
     * Maps null, the empty string and the literal text "null" to ""; any other value comes back
     * unchanged, even " ".
     */
    public String checknullval(String val) {
        String retval;
        if (val == null || val.isEmpty() || val.equals("null")) {
            retval = "";
        } else retval = val;
        return retval;
    }

    /**
     * The whole body shares one catch. The first exception leaves every later field unset, while
     * the earlier fields keep their text. A null website shows as "-".
     */
    private void UpdateFields() {
        try {
            header_txt.setText("Doctor Profile");
            // A null first or last name shows as the word "null", since string concatenation turns
            // null into that text.
            txt_doc_name.setText("Dr. " + myDoctorsListInners.get(Position).getFirst_name() + " " + myDoctorsListInners.get(Position).getLast_name());
            txt_specialist.setText(myDoctorsListInners.get(Position).getSpeciality_name());
            txt_hospital.setText(myDoctorsListInners.get(Position).getHospital_type_name());
            txt_mobile_number.setText(myDoctorsListInners.get(Position).getMobile_no());
            txt_mail_id.setText(myDoctorsListInners.get(Position).getEmail());
            // Example: a website of "null" becomes "" through checknullval and shows "-". A
            // website of "-" also shows "-", and "abc" is shown as is. If the first test fails the
            // second is skipped, so a null website never reaches equalsIgnoreCase.
            if (!checknullval(myDoctorsListInners.get(Position).getWebsite()).equalsIgnoreCase("") && !myDoctorsListInners.get(Position).getWebsite().equalsIgnoreCase("-")) {
                txt_website.setText(myDoctorsListInners.get(Position).getWebsite());
            } else {
                txt_website.setText("-");
            }
            txt_hospital_name.setText(myDoctorsListInners.get(Position).getHospital_name());
            txt_address.setText(myDoctorsListInners.get(Position).getAddress());
            txt_des.setText(myDoctorsListInners.get(Position).getDescription());
            txt_Country.setText(myDoctorsListInners.get(Position).getCountry_name());
            txt_State.setText(myDoctorsListInners.get(Position).getState_name());
            txt_City.setText(myDoctorsListInners.get(Position).getCity_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
