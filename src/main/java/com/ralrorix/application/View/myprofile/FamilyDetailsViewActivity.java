/*
 * Shows one family member's profile. The member is picked by the "Position" extra from the family
 * details list held by the UserController singleton, and the screen is topped up with name,
 * relation and UHID passed in the Intent. Views are bound through ButterKnife before use. The
 * profile picture loads through LoadImageTask with this activity as its listener. The edit icon
 * reopens the same member in AddPersonActivity. It also defines a self-rescheduling pager-advance
 * Runnable and a Scroller that forces one fixed scroll duration.
 */
package com.ralrorix.application.View.myprofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.invite.HowitworkAdapter;
import com.ralrorix.application.View.myinsurance.LoadImageTask;
import com.ralrorix.application.View.upload.AddPersonActivity;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.Invite.FamilyDetail;
import com.ralrorix.application.model.response.Invite.MyProfileViewResponse;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FamilyDetailsViewActivity extends AppCompatActivity implements LoadImageTask.Listener, View.OnClickListener {
    /**
     * Index into UserController's family details list, read from the "Position" extra and
     * forwarded unchanged to AddPersonActivity on edit.
     */
    int position;
    String UHID, name, relationName;
    ProgressDialog progress;
    String SignInUserType = "";

    String MY_PREFS_NAME = "UHID";
    @Bind(R.id.image_profile)
    ImageView image_profile;
    @Bind(R.id.img_add_health)
    ImageView img_addperson;
    @Bind(R.id.img_iconedit)
    RelativeLayout editprofile;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.txt_name)
    com.ralrorix.application.View.basicview.TextView txt_name;
    @Bind(R.id.txt_gender)
    com.ralrorix.application.View.basicview.TextView txt_gender;
    @Bind(R.id.txt_mobile_number)
    com.ralrorix.application.View.basicview.TextView txt_mobile_number;
    @Bind(R.id.txt_marital_status)
    com.ralrorix.application.View.basicview.TextView txt_marital_status;
    @Bind(R.id.txt_address)
    com.ralrorix.application.View.basicview.TextView txt_address;
    @Bind(R.id.txt_family_profile)
    com.ralrorix.application.View.basicview.TextView txt_family_profile;
    @Bind(R.id.txt_emailId)
    com.ralrorix.application.View.basicview.TextView txt_emailId;
    @Bind(R.id.uhid_no)
    com.ralrorix.application.View.basicview.TextView uhid_no;
    @Bind(R.id.txt_relation)
    com.ralrorix.application.View.basicview.TextView txt_relation;
    @Bind(R.id.txt_adhar_card)
    com.ralrorix.application.View.basicview.TextView txt_adhar_card;
    @Bind(R.id.main_cl)
    CoordinatorLayout main_cl;
    @Bind(R.id.howtoworkpager)
    ViewPager viewPager;
    @Bind(R.id.rl_howitwork)
    RelativeLayout rl_howitwork;
    @Bind(R.id.btn_skip)
    TextView btn_skip;
    @Bind(R.id.cpageindicator)
    CirclePageIndicator pager_indicator;
    HowitworkAdapter adapter;
    MyProfileViewResponse myProfileViewResponse;
    /**
     * Assigned this instance at the end of onCreate; being static, it is shared by all instances
     * and holds only the latest one.
     */
    public static Activity familyDetailsActivity;
    Family_Details_Adapter family_details_adapter;
    /**
     * pagerMoved and viewPagerItemSize gate animateViewPager: it keeps running only while
     * pagerMoved is false and the size is nonzero.
     */
    private boolean pagerMoved = false;
    private Handler handler = new Handler();
    private int viewPagerItemSize = 0;
    private List<FamilyDetail> family_details = new ArrayList<>();
    int[] Screen;
    /**
     * Milliseconds between automatic pager steps, since postDelayed takes its delay in
     * milliseconds.
     */
    private static final long ANIM_VIEWPAGER_DELAY = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_family_detail_view);
        // Binding must follow setContentView and come before any field use, because the @Bind
        // fields stay null until then.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.getContentInsetStart();
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        name = getIntent().getStringExtra("Name");
        relationName = getIntent().getStringExtra("RelationName");
        // Position defaults to 0 when the extra is missing, which selects the first family member.
        position = getIntent().getIntExtra("Position", 0);
        UHID = getIntent().getStringExtra("UHID");
        txt_name.setText(name);
        // The UHID extra is written into txt_adhar_card; the uhid_no view is not filled here.
        txt_adhar_card.setText(UHID);
        txt_relation.setText(relationName);
        viewDetailsSubUser(position);
        editprofile.setOnClickListener(this);
        familyDetailsActivity = this;
    }


    @Override
    public void onImageLoaded(Bitmap bitmap, String check) {
        // Shows the bitmap delivered for the profile picture; the check tag is not consulted.
        image_profile.setImageBitmap(bitmap);
    }

    @Override
    public void onError() {

    }

    public boolean isAndroid5() {
        // True on API level 21 (Android 5.0) or newer.
        return Build.VERSION.SDK_INT >= 21;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_iconedit:
                // The edit icon is the only view given this listener in onCreate. It opens
                // AddPersonActivity in family-edit mode for the same position.
                Intent i = new Intent(FamilyDetailsViewActivity.this, AddPersonActivity.class);
                i.putExtra("profilemessage", "editfuctionfamilydetails");
                i.putExtra("fromFamily", "fromFamily");
                i.putExtra("Position", position);
                startActivity(i);
                break;

            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void viewDetailsSubUser(int position) {
        // Details come from the UserController list, not from the Intent, so position must be a
        // valid index into it or get throws IndexOutOfBoundsException.
        family_details = UserController.getInstance().getFamily_details();
        family_details.get(position).getUserId();

        // An email counts as present unless it is empty or "-". A present email is shown and the
        // field disabled; otherwise the field is cleared and enabled. Each getter used below must
        // return non-null, since a method is called on its result.
        if (!family_details.get(position).getEmail_id().equalsIgnoreCase("") && !family_details.get(position).getEmail_id().isEmpty() && !family_details.get(position).getEmail_id().equalsIgnoreCase("-")) {
            txt_emailId.setText(family_details.get(position).getEmail_id());
            txt_emailId.setEnabled(false);
        } else {
            txt_emailId.setText("");
            txt_emailId.setEnabled(true);
        }

        // Same rule as the email, except that "0" also counts as missing. For example, "0" clears
        // and enables the field, while "12345" is shown and disables it.
        if (family_details.get(position).getMobile_no().equalsIgnoreCase("0") || family_details.get(position).getMobile_no().equalsIgnoreCase("") || family_details.get(position).getMobile_no().equalsIgnoreCase("-")) {
            txt_mobile_number.setText("");
            txt_mobile_number.setEnabled(true);
        } else {
            txt_mobile_number.setEnabled(false);
            txt_mobile_number.setText(family_details.get(position).getMobile_no());
        }
        txt_address.setText(family_details.get(position).getAddress());


        Log.d("profileurl", family_details.get(position).getProfile_pic());

        // Loads the picture asynchronously with this activity as its LoadImageTask.Listener; the
        // "front" tag is not used by onImageLoaded.
        new LoadImageTask(this, "front").execute(family_details.get(position).getProfile_pic());

        // Only "male" and "female", in any letter case, are written, and they are normalised to
        // this spelling. Any other value leaves the text from the layout unchanged.
        if (family_details.get(position).getGender().equalsIgnoreCase("Male")) {
            txt_gender.setText("Male");

        } else if (family_details.get(position).getGender().equalsIgnoreCase("Female")) {
            txt_gender.setText("Female");
        }

        // Likewise only the four listed statuses are written, matched case-insensitively; any
        // other value leaves the field as it was.
        if (family_details.get(position).getMatrial_status().equalsIgnoreCase("Unmarried")) {
            txt_marital_status.setText("Unmarried");

        } else if (family_details.get(position).getMatrial_status().equalsIgnoreCase("Married")) {
            txt_marital_status.setText("Married");

        } else if (family_details.get(position).getMatrial_status().equalsIgnoreCase("Divorced")) {
            txt_marital_status.setText("Divorced");

        } else if (family_details.get(position).getMatrial_status().equalsIgnoreCase("Widowed")) {
            txt_marital_status.setText("Widowed");

        }
    }

    // Advances the pager one page at a time until the last page, rescheduling itself
    private Runnable animateViewPager = new Runnable() {
        @Override
        public void run() {
            // The runnable stops for good once pagerMoved is true or the item count is 0, because
            // it only re-posts itself inside this check. With 3 pages it goes 0 to 1 to 2, one
            // step each 3000 ms, then stays on page 2 while still re-posting every 3000 ms.
            if (!pagerMoved && viewPagerItemSize != 0) {

                if (viewPager.getCurrentItem() != viewPagerItemSize - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);

            }
        }
    };

    public class ViewPagerScroller extends Scroller {
        /**
         * Duration in milliseconds used for every scroll; the interpolator constructor leaves it
         * at 0.
         */
        private int mScrollDuration;


        public ViewPagerScroller(Context context, int scrollDuration) {
            super(context);
            mScrollDuration = scrollDuration;
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {

            // The duration the caller asks for is ignored, so every scroll run by this scroller
            // takes mScrollDuration.
            super.startScroll(startX, startY, dx, dy, mScrollDuration);


        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {

            // The four-argument form goes to the same fixed duration instead of Scroller's
            // default.
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }
}
