/*
 * Runs the settings screen. It reads the stored user object from the "UHID" preferences, shows how
 * many health records the user and the family have, and wires each settings row to a dialog,
 * another screen, a store link, a share sheet or sign-out. onCreate binds the views, builds a
 * Google sign-in client, requests the record counts and, only after those succeed, the profile,
 * and starts an auto-advancing how-it-works pager. The change-password and help dialogs revalidate
 * their fields on each keystroke through MyTextWatcher and post to the server only when every
 * check passes. Sign-out calls the server first and clears the stored login state only after a
 * successful reply, then restarts at the login screen.
 */
package com.ralrorix.application.View.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.Font.FontsUtil;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.invite.HowitworkAdapter;
import com.ralrorix.application.View.login.LoginActivity;
import com.ralrorix.application.View.login.PrivacypoliceActivity;
import com.ralrorix.application.View.login.TermsAndConditions;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.Invite.MyProfileViewResponse;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.mynotes.MyNotesListInner;
import com.ralrorix.application.model.response.settings.MySettingsResponse;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every settings row and as the connection-failure listener that
 * enableAutoManage requires for the Google client.
 */
public class MySettings extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    @Bind(R.id.txt_save)
    com.ralrorix.application.View.basicview.TextView txt_save;
    @Bind(R.id.txt_myself)
    com.ralrorix.application.View.basicview.TextView txt_myself;
    @Bind(R.id.txt_family)
    com.ralrorix.application.View.basicview.TextView txt_family;
    @Bind(R.id.txt_chag_password)
    com.ralrorix.application.View.basicview.TextView txt_chag_password;
    @Bind(R.id.logout_l)
    LinearLayout logout_l;
    @Bind(R.id.rl_aboutus)
    RelativeLayout rl_abountus;
    @Bind(R.id.rl_terms)
    RelativeLayout rl_terms;
    @Bind(R.id.rl_help)
    RelativeLayout rl_help;
    @Bind(R.id.rl_work)
    RelativeLayout rl_work;
    @Bind(R.id.rl_Privacy)
    RelativeLayout rl_Privacy;
    @Bind(R.id.rl_rateus)
    RelativeLayout rl_rateus;
    @Bind(R.id.rl_share)
    RelativeLayout rl_share;
    @Bind(R.id.pass_l)
    RelativeLayout pass_l;

    @Bind(R.id.howtoworkpager)
    ViewPager viewPager;
    @Bind(R.id.rl_howitwork)
    RelativeLayout rl_howitwork;
    @Bind(R.id.btn_skip)
    TextView btn_skip;
    @Bind(R.id.cpageindicator)
    CirclePageIndicator pager_indicator;

    String SignInUserType = "";
    Toolbar toolbar;
    /**
     * A single progress dialog is shared by every network call; fetchViewMyProfile replaces it
     * with a new instance, so any later show or cancel acts on that instance.
     */
    ProgressDialog progress;
    HowitworkAdapter adapter;
    /**
     * These are reassigned each time a dialog opens, so they point at the views of the most
     * recently shown change-password or help dialog, and the validators read them from there.
     */
    TextInputLayout input_password, input_layout_old, input_layout_confirm, input_layout_firstname, input_layout_email, input_layout_commentsquestions, input_lastname;
    EditText edt_new_password, edt_confirm, edt_oldpwd, edt_firstname, edt_lastname, edt_email, edt_commentsquestions;
    /**
     * Holds whichever of the about, change-password or help dialogs was opened last; the success
     * callbacks in sendComment and updatechangepwd dismiss this one.
     */
    Dialog dialog;
    /**
     * Drawable ids for the how-it-works pager in display order; their count becomes
     * viewPagerItemSize, where the auto-advance wraps back to the start.
     */
    int[] Screen;
    /**
     * Preference file name used for every read and write of the stored user object and the login
     * flags.
     */
    String MY_PREFS_NAME = "UHID";
    /**
     * Null until fetchViewMyProfile gets a successful reply; the help dialog prefills its fields
     * from it only once it is set.
     */
    MyProfileViewResponse myProfileViewResponse;
    String RemainderId;
    GoogleApiClient mGoogleApiClient;
    String DateTime = "";
    String Update = "";
    boolean isSun, isMon, isTue, isWed, isThu, isFri, isSat;
    private static final String DATE_PICKER= "Date Picker";
    List<MyNotesListInner> myNotesListInnerList;
    List<String>RepeatedList=new ArrayList<>();
    String repeat="";

    @Override
    protected void onResume() {
        // The keyboard hide is posted 100 ms later instead of run at once; hideSoftKeyboard acts
        // only on whichever view holds focus at that moment.
        super.onResume();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                hideSoftKeyboard();
            }
        }, 100);
        // Asks for the options menu to be built again, but onCreateOptionsMenu returns false, so
        // no menu is displayed.
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        // Removes pending auto-advance runs so the self-reposting runnable stops touching the
        // pager once the activity is destroyed.
        handler.removeCallbacks(animateViewPager);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must come right after setContentView, because it fills the @Bind fields and pass_l is
        // read just below.
        ButterKnife.bind(this);
        Gson gson = new Gson();
        SharedPreferences prefs = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME);
        String json = prefs.getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        SignInUserType = prefs.getString("user_type", "");
        if (SignInUserType.equalsIgnoreCase("member")){

        }
        // CHECK records how the user logged in. For FB or Gmail, compared ignoring case and after
        // trimming, the password row is hidden; any other value, including the empty default,
        // shows it.
        String gmailorfb = prefs.getString("CHECK","").trim();
        if (gmailorfb.equalsIgnoreCase("FB") || gmailorfb.equalsIgnoreCase("Gmail")){
            pass_l.setVisibility(View.GONE);
        }else {
            pass_l.setVisibility(View.VISIBLE);
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.getContentInsetStart();
        setSupportActionBar(toolbar);
        // The Facebook SDK is initialised here, before any sign-out path calls
        // LoginManager.logOut.
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Builds mGoogleApiClient, which GooglesignOut relies on later; enableAutoManage ties the
        // client's connection to this activity's lifecycle.
        intialiseGmail();
        // Both txt_save and logout_l lead to signOut in onClick.
        txt_save.setOnClickListener(this);
        logout_l.setOnClickListener(this);
        txt_save.setOnClickListener(this);
        rl_help.setOnClickListener(this);
        rl_work.setOnClickListener(this);
        txt_chag_password.setOnClickListener(this);
        rl_Privacy.setOnClickListener(this);
        rl_rateus.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        // Created before GetRecords is called below, because that call shows it; moving this line
        // after the call would leave progress null when it is used.
        progress = new ProgressDialog(this);
        rl_abountus.setOnClickListener(this);
        rl_terms.setOnClickListener(this);
        // Record counts are fetched only when a network is available; otherwise a toast appears,
        // the counts keep their layout text, and the profile is never loaded in this session,
        // because only a successful GetRecords reply starts fetchViewMyProfile.
        if (UhidApp.getInstance().isNetworkAvailable()) {
            GetRecords();
        } else {
            ToastUtil.showToast(getString(R.string.netconnection));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                finish();

            }
        });
        hideSoftKeyboard();

        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip only hides the overlay; the auto-advance runnable keeps its schedule behind
                // it.
                rl_howitwork.setVisibility(View.GONE);
            }
        });
        // Eighteen drawable ids, shown as pages in exactly this order.
        Screen = new int[]{R.drawable.invite1, R.drawable.invite2, R.drawable.invite3, R.drawable.invite4, R.drawable.upload1, R.drawable.upload2, R.drawable.reminder1, R.drawable.remainder2, R.drawable.docotor1, R.drawable.myhealth1, R.drawable.myhealth1, R.drawable.myhealth2, R.drawable.myhealth3, R.drawable.profile1, R.drawable.insurance1, R.drawable.insurance2, R.drawable.note1, R.drawable.note2};
        adapter = new HowitworkAdapter(this, Screen);
        viewPager.setAdapter(adapter);
        // Must be set before the first auto-advance run, which does nothing while the size is 0.
        viewPagerItemSize = Screen.length;
        pager_indicator.setViewPager(viewPager);
        pager_indicator.setFillColor(Color.WHITE);
        viewPager.setCurrentItem(0);
        // Sets the page-change scroll to 2000 ms for the automatic advances; a drag later switches
        // it to 500 ms.
        viewPagerAnimation(2000);
        // The first advance comes 3000 ms after creation, and each run then posts the next.
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);

        pager_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once the user starts dragging, auto-advance stops for the rest of the activity's
                // life, because the runnable is posted only here in onCreate and by itself; page
                // moves after that take 500 ms.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(animateViewPager);
                    viewPagerAnimation(500);
                }
            }
        });
    }

    // Replaces the ViewPager's private scroller so the page transition uses the given duration.
    private void viewPagerAnimation(int duration) {
        try {
            Field mScroller;
            // Reflection reaches ViewPager's private mScroller field. If the field is missing or
            // inaccessible, the exception is printed and the pager keeps its default scroll
            // timing.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            // A fresh scroller is built on each call, so the latest duration wins: 2000 ms at
            // creation, then 500 ms after a drag.
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), duration);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gap between automatic page advances, in milliseconds.
     */
    private static final long ANIM_VIEWPAGER_DELAY = 3000;
    /**
     * Read by animateViewPager; it starts false and this class never assigns it.
     */
    private boolean pagerMoved = false;
    /**
     * Created along with the activity, so its posts run on the main thread; onDestroy removes the
     * runnable from this same handler.
     */
    private Handler handler = new Handler();
    private int viewPagerItemSize = 0;
    // Advances the pager one page (wrapping to the first) and reschedules itself.
    private Runnable animateViewPager = new Runnable() {
        public void run() {
            // With 18 pages, a run on page 16 moves to 17, and a run on page 17 (the last) wraps
            // to 0. With a size of 0 nothing is reposted, which ends the loop.
            if (!MySettings.this.pagerMoved && viewPagerItemSize != 0) {
                if (viewPager.getCurrentItem() == viewPagerItemSize - 1) {
                    viewPager.setCurrentItem(0, true);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            }
        }
    };

    /**
     * Ignores whatever duration ViewPager passes and uses the one given at construction, which is
     * how viewPagerAnimation controls page-change speed.
     */
    public class ViewPagerScroller extends Scroller {

        private int mScrollDuration;

        public ViewPagerScroller(Context context, int duration) {
            super(context);
            mScrollDuration = duration;
        }

        /**
         * This constructor leaves mScrollDuration at 0, so every scroll started through such a
         * scroller is given zero duration.
         */
        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }


        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated, but returning false tells the framework not to display it.
        getMenuInflater().inflate(R.menu.menu_my_insurance, menu);
        return false;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; views whose ids have no case here do nothing.
        switch (view.getId()) {
            case R.id.txt_save:
                signOut();
                break;
            case R.id.logout_l:
                signOut();
                break;
            case R.id.txt_chag_password:
                OpenAlertDialogchangepwd();
                break;
            case R.id.rl_work:
                Intent intent = new Intent(this, Howitwork.class);
                startActivity(intent);
                break;
            case R.id.rl_terms:
                Intent intent_terms = new Intent(this, TermsAndConditions.class);
                startActivity(intent_terms);
                break;
            case R.id.rl_Privacy:
                Intent intent_privacy = new Intent(this, PrivacypoliceActivity.class);
                startActivity(intent_privacy);
                break;
            case R.id.rl_aboutus:
                OpenAlertDialognote();

                break;
            case R.id.rl_rateus:
                // Opens the store app on this package's page. Without an app that handles that
                // scheme, startActivity throws ActivityNotFoundException and a toast is shown
                // instead.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.rl_share:
                // Shares a web store link for this package as plain text through the system
                // chooser, so it does not depend on the store app being installed.
                Uri webStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");

                share.putExtra(Intent.EXTRA_SUBJECT, "UHID APP LINK");
                share.putExtra(Intent.EXTRA_TEXT, webStoreUri.toString());
                startActivity(Intent.createChooser(share, "Title of the dialog the system will open"));
                break;
            case R.id.rl_help:
                OpenAlertDialoghelp();
                break;
        }
    }

    /**
     * Same intent and toast fallback as the rate-us branch of onClick.
     */
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a full-window about dialog. Its close button dismisses whatever the dialog field holds
     * when tapped, which is this dialog as long as it was the last one opened.
     */
    private void OpenAlertDialognote() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.aboutus_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the window's current attributes first so that only the width and height change.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        ImageView dialogButtonCancel = (ImageView) dialog.findViewById(R.id.iv_close);
        com.ralrorix.application.View.basicview.TextView txt_des = (com.ralrorix.application.View.basicview.TextView) dialog.findViewById(R.id.txt_des);
        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the change-password dialog and stores its inputs in the shared fields, so the
     * validators and updatechangepwd read this dialog's text.
     */
    private void OpenAlertDialogchangepwd() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.changepassword);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        com.ralrorix.application.View.basicview.TextView dialogButtonCancel = (com.ralrorix.application.View.basicview.TextView) dialog.findViewById(R.id.customDialogCancel);
        com.ralrorix.application.View.basicview.TextView dialogButtonOk = (com.ralrorix.application.View.basicview.TextView) dialog.findViewById(R.id.customDialogOk);
        edt_new_password = (EditText) dialog.findViewById(R.id.edt_new_password);
        edt_confirm = (EditText) dialog.findViewById(R.id.edt_confirm);
        edt_oldpwd = (EditText) dialog.findViewById(R.id.edt_oldpwd);
        input_password = (TextInputLayout) dialog.findViewById(R.id.input_password);
        input_password.setTypeface(FontsUtil.getInputFontType());

        input_layout_old = (TextInputLayout) dialog.findViewById(R.id.input_layout_old);
        input_layout_old.setTypeface(FontsUtil.getInputFontType());

        input_layout_confirm = (TextInputLayout) dialog.findViewById(R.id.input_layout_confirm);
        input_layout_confirm.setTypeface(FontsUtil.getInputFontType());
        // Each watcher revalidates only its own field on every keystroke, so errors appear and
        // clear while the user types.
        edt_new_password.addTextChangedListener(new MyTextWatcher(edt_new_password));
        edt_confirm.addTextChangedListener(new MyTextWatcher(edt_confirm));
        edt_oldpwd.addTextChangedListener(new MyTextWatcher(edt_oldpwd));
        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hideSoftKeyboard();
            }
        });
        dialogButtonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in the order old, new, confirm; the first failure sets its error and
                // stops the chain, so each tap flags only one field.
                if (!isValidatePasswordold()) {
                    edt_oldpwd.setError(getString(R.string.signup_password_Errorold));
                } else if (!isValidatePassword()) {
                    edt_new_password.setError(getString(R.string.signup_password_Errornew));
                } else if (!isValidateRetypePassword()) {
                    edt_confirm.setError(getString(R.string.signup_confirm_Error));
                } else {
                    // isValidateRetypePassword already compared the trimmed texts; this untrimmed
                    // comparison additionally requires matching leading and trailing spaces.
                    // Example: new "abcdef " and confirm "abcdef" pass validation, yet nothing is
                    // sent.
                    if (edt_new_password.getText().toString().equals(edt_confirm.getText().toString())) {
                        updatechangepwd();
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the help-and-support form. Name and email are prefilled once the profile has loaded,
     * and OK sends the four fields through sendComment.
     */
    private void OpenAlertDialoghelp() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.helpsupport_layout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        com.ralrorix.application.View.basicview.TextView dialogButtonCancel = (com.ralrorix.application.View.basicview.TextView) dialog.findViewById(R.id.customDialogCancel);
        com.ralrorix.application.View.basicview.TextView dialogButtonOk = (com.ralrorix.application.View.basicview.TextView) dialog.findViewById(R.id.customDialogOk);

        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME).getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        edt_firstname = (EditText) dialog.findViewById(R.id.edt_firstname);
        edt_lastname = (EditText) dialog.findViewById(R.id.edt_lastname);
        edt_email = (EditText) dialog.findViewById(R.id.edt_email);
        edt_commentsquestions = (EditText) dialog.findViewById(R.id.edt_commentsquestions);
        // The first name is set first from the stored user object's response-object text, and is
        // then replaced by the profile's first name if the profile is available.
        edt_firstname.setText(signupResponse.getResponseObject());
        input_layout_firstname = (TextInputLayout) dialog.findViewById(R.id.input_layout_firstname);
        input_layout_firstname.setTypeface(FontsUtil.getInputFontType());

        input_lastname = (TextInputLayout) dialog.findViewById(R.id.input_lastname);
        input_lastname.setTypeface(FontsUtil.getInputFontType());
        input_layout_email = (TextInputLayout) dialog.findViewById(R.id.input_layout_email);
        input_layout_email.setTypeface(FontsUtil.getInputFontType());
        input_layout_commentsquestions = (TextInputLayout) dialog.findViewById(R.id.input_layout_commentsquestions);
        input_layout_commentsquestions.setTypeface(FontsUtil.getInputFontType());
        edt_firstname.addTextChangedListener(new MyTextWatcher(edt_firstname));
        edt_lastname.addTextChangedListener(new MyTextWatcher(edt_lastname));
        edt_email.addTextChangedListener(new MyTextWatcher(edt_email));
        edt_commentsquestions.addTextChangedListener(new MyTextWatcher(edt_commentsquestions));
        // Prefilled from myProfileViewResponse, which fetchViewMyProfile sets after a successful
        // fetch; without it the user types them. Only the first parent detail is used.
        if (myProfileViewResponse != null) {
            edt_firstname.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getFirst_name());
            edt_lastname.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getLast_name());
            edt_email.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getEmail_id());
            edt_email.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getEmail_id());
        }
        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                dialog.dismiss();
            }
        });
        dialogButtonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same first-failure-stops order as the password dialog: first name, last name,
                // email, then comments; sendComment runs only when all four pass.
                if (!isValidateFirstName()) {
                    input_layout_firstname.setError(getString(R.string.signup_first_name_Error));
                } else if (!isValidateLastName()) {
                    input_lastname.setError(getString(R.string.signup_last_name_Error));
                } else if (!isValidateEmailID()) {
                    input_layout_email.setError(getString(R.string.signup_email_Error_empty));
                } else if (!isValidatecommentsquestions()) {
                    input_layout_commentsquestions.setError(getString(R.string.commentsquestions1));
                } else {
                    sendComment();
                }
            }
        });

        dialog.show();
    }

    /**
     * Shows the progress dialog, reads the four fields and posts them. When the reply has a body,
     * the server's message is toasted and the dialog closes only on success; a null body or a
     * network failure just hides the progress dialog.
     */
    private void sendComment() {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The fields are looked up again in dialog, which at this point is the help dialog whose
        // OK button led here.
        edt_firstname = (EditText) dialog.findViewById(R.id.edt_firstname);
        edt_lastname = (EditText) dialog.findViewById(R.id.edt_lastname);
        edt_email = (EditText) dialog.findViewById(R.id.edt_email);
        edt_commentsquestions = (EditText) dialog.findViewById(R.id.edt_commentsquestions);
        Call<LoginResponse> call = apiService.Help_mail(edt_firstname.getText().toString(), edt_lastname.getText().toString(), edt_email.getText().toString(), edt_commentsquestions.getText().toString());
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    if (response.body().getIsSuccess()) {
                        ToastUtil.showToast(response.body().getResponseObject());
                        dialog.dismiss();
                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
            }
        });
    }

    /**
     * Sends the stored user id together with the old and new password text exactly as typed,
     * untrimmed. Success closes the dialog, any reply body's message is toasted, and a network
     * failure is only logged.
     */
    private void updatechangepwd() {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME).getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        Call<LoginResponse> call = apiService.ChangePasswordsetting(signupResponse.getUserId(), edt_oldpwd.getText().toString(), edt_new_password.getText().toString());

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    if (response.body().getIsSuccess()) {
                        ToastUtil.showToast(response.body().getResponseObject());
                        dialog.dismiss();
                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
                Log.e("GG", t.toString());
            }
        });
    }

    /**
     * Whitespace-only input counts as empty. A failure sets the error on the layout and moves
     * focus there with the keyboard; valid input clears the error.
     */
    private boolean isValidateFirstName() {
        boolean mStatus = true;
        if (edt_firstname.getText().toString().trim().isEmpty()) {
            input_layout_firstname.setError(getString(R.string.signup_first_name_Error));
            requestFocus(edt_firstname);
            mStatus = false;
        } else {
            input_layout_firstname.setError(null);
        }
        return mStatus;
    }

    private boolean isValidateLastName() {
        boolean mStatus = true;
        if (edt_lastname.getText().toString().trim().isEmpty()) {
            input_lastname.setError(getString(R.string.signup_last_name_Error));
            requestFocus(edt_lastname);
            mStatus = false;
        } else {
            input_lastname.setError(null);
        }
        return mStatus;
    }

    /**
     * Empty input gets the empty-field error, and a pattern mismatch gets the format error. The
     * pattern needs a local part, one @, a host, and a final dot segment made only of letters, so
     * a value with no dot after the @, or one whose last segment contains a digit, fails.
     */
    private boolean isValidateEmailID() {
        boolean mStatus = false;
        String mEmailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";

        String mGetEmailID = edt_email.getText().toString().trim();
        if (mGetEmailID.isEmpty()) {
            input_layout_email.setError(getString(R.string.signup_email_Error_empty));
            requestFocus(edt_email);
        } else if (!(mGetEmailID.matches(mEmailPattern))) {
            input_layout_email.setError(getString(R.string.signup_email_Error));
            requestFocus(edt_email);
        } else {
            mStatus = true;
            input_layout_email.setError(null);
        }
        return mStatus;
    }

    /**
     * Whitespace-only comments count as empty; a non-empty value clears the error.
     */
    private boolean isValidatecommentsquestions() {
        boolean mStatus = true;
        if (edt_commentsquestions.getText().toString().trim().isEmpty()) {
            input_layout_commentsquestions.setError(getString(R.string.commentsquestions1));
            requestFocus(edt_commentsquestions);
            mStatus = false;
        } else {
            input_layout_commentsquestions.setError(null);
        }
        return mStatus;
    }

    /**
     * Requires at least six characters after trimming. Example: " abc12 " trims to five characters
     * and gets the length error, while an empty field gets the missing-password error instead.
     */
    private boolean isValidatePasswordold() {
        boolean mStatus = false;
        if (edt_oldpwd.getText().toString().trim().isEmpty()) {
            input_layout_old.setError(getString(R.string.signup_password_Errorold));
            requestFocus(edt_oldpwd);
        } else if (edt_oldpwd.getText().toString().trim().length() < 6) {
            input_layout_old.setError(getString(R.string.signup_password_Error_length));
            requestFocus(edt_oldpwd);
        } else {
            mStatus = true;
            input_layout_old.setError(null);
        }
        return mStatus;
    }

    /**
     * Same empty and six-character rules as the old-password check, applied to the new password
     * and its layout.
     */
    private boolean isValidatePassword() {
        boolean mStatus = false;
        if (edt_new_password.getText().toString().trim().isEmpty()) {
            input_password.setError(getString(R.string.signup_password_Errornew));
            requestFocus(edt_new_password);
        } else if (edt_new_password.getText().toString().trim().length() < 6) {
            input_password.setError(getString(R.string.signup_password_Error_length));
            requestFocus(edt_new_password);
        } else {
            mStatus = true;
            input_password.setError(null);
        }
        return mStatus;
    }

    /**
     * The confirmation is compared, case and all, with the trimmed new password, so "Secret1" and
     * "secret1" do not match.
     */
    private boolean isValidateRetypePassword() {
        boolean mStatus = false;
        String mRetypePassword = edt_confirm.getText().toString().trim();
        Log.v("checkPassword", "isValidateRetypePassword");
        if (mRetypePassword.isEmpty()) {
            Log.v("checkPassword", "isValidateRetypePassword");
            input_layout_confirm.setError(getString(R.string.signup_confirm_Error));
            requestFocus(edt_confirm);
        } else if (!(edt_new_password.getText().toString().trim()).equals(mRetypePassword)) {
            Log.v("checkPassword", "isValidateRetypePassword");
            input_layout_confirm.setError(getString(R.string.signup_confirm_Error1));
            requestFocus(edt_confirm);
        } else {
            mStatus = true;
            input_layout_confirm.setError(null);
        }
        return mStatus;
    }


    /**
     * Moves focus to the failing field and asks for the keyboard with SHOW_IMPLICIT, an implicit
     * request that the system may decline.
     */
    private void requestFocus(View view) {
        view.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard only when some view in this activity's window has focus; with no focused
     * view it does nothing.
     */
    public void hideSoftKeyboard() {
        Log.d("keyboardcall", "keyboardcall");
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Uses a local final Dialog, so its close button dismisses exactly this instance and leaves
     * the shared dialog field untouched.
     */
    private void OpenAlertDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.aboutus_layout);
        com.ralrorix.application.View.basicview.TextView txt_about_content = (com.ralrorix.application.View.basicview.TextView) dialog.findViewById(R.id.txt_about_content);
        ImageView dialogButtonOk = (ImageView) dialog.findViewById(R.id.imageView_close);
        txt_about_content.setText(R.string.aboutus_content);
        dialogButtonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Does nothing when no user object is stored. A successful reply writes the counts, for
     * example "Self - 3 health records", and only then starts fetchViewMyProfile; failures and
     * unsuccessful replies leave the profile unloaded.
     */
    private void GetRecords() {
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME).getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MySettingsResponse> call = apiService.NoOfDocuments(signupResponse.getAuthKey(), signupResponse.getUserId());
            call.enqueue(new Callback<MySettingsResponse>() {
                @Override
                public void onResponse(Call<MySettingsResponse> call, Response<MySettingsResponse> response) {
                    progress.cancel();
                    if (response.body() != null) {
                        Log.d("Response", "VVV" + response.body().toString());
                        if (response.body().getIsSuccess()) {
                            txt_myself.setText("Self" + " - " + response.body().getParent_Docs() + " " + "health records");
                            txt_family.setText("Family" + " - " + response.body().getFamily_Docs() + " " + "health records");
                            fetchViewMyProfile();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MySettingsResponse> call, Throwable t) {
                    progress.cancel();
                    Log.e("GG", t.toString());
                }
            });

        }
    }

    /**
     * For an FB or Gmail login, signs out of Firebase and the Facebook login manager and clears
     * CHECK; for any login type it then overwrites UserObj. No server call is made here.
     */
    public void signOutAuth() {
        String loginType = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME).getString("CHECK","");

       if (loginType.equalsIgnoreCase("FB")){
            FirebaseAuth.getInstance().signOut();
            LoginManager.getInstance().logOut();
           SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

           editor.putString("CHECK", "");
           editor.commit();

        }else if (loginType.equalsIgnoreCase("Gmail")){
         FirebaseAuth.getInstance().signOut();
         LoginManager.getInstance().logOut();
           SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

           editor.putString("CHECK", "");

           editor.commit();

        }
        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        Gson gson = new Gson();
        // Gson writes null as the text null, which fromJson turns back into a null object, so
        // GetRecords skips its request afterwards.
        String json = gson.toJson(null);
        editor.putString("UserObj", json);
        editor.commit();
    }

    /**
     * Revokes the Google sign-in session through the client built in intialiseGmail; the result
     * callback ignores the status.
     */
    private void GooglesignOut() {

        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {

                    }
                });
    }

    /**
     * Reads the auth key and user id, preferring the Authkey and UserId preferences and falling
     * back to the stored user object, then calls the logout endpoint. Local state is cleared only
     * after a successful reply.
     */
    public void signOut() {
        progress.setMessage("Loading.....");
        progress.show();
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        Gson gson = new Gson();
        SharedPreferences prefs = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME);
        String json = prefs.getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        // The fallback argument is evaluated before getString runs, so the parsed user object must
        // be present even when Authkey is stored.
        String Authicationvalue = prefs.getString("Authkey", signupResponse.getAuthKey());
        String userid = prefs.getString("UserId", signupResponse.getUserId());

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SignupResponse> call = apiService.LogOut(Authicationvalue, userid);
        call.enqueue(new Callback<SignupResponse>() {
            @Override
            public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {

                Log.d("GGG", "GGGGGkk" + String.valueOf(response.body()));
                progress.cancel();
                if (response.body() != null) {
                    if (response.body().getIsSuccess()) {
                        String loginType = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME).getString("CHECK","");

                        if (loginType.equalsIgnoreCase("FB")){
                            FirebaseAuth.getInstance().signOut();
                            LoginManager.getInstance().logOut();
                            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

                            editor.putString("CHECK", "");
                            editor.putBoolean("IsVerified", false);
                            editor.putString("gmailwithlogin", "");

                            editor.commit();

                        }else if (loginType.equalsIgnoreCase("Gmail")){
                            FirebaseAuth.getInstance().signOut();
                            LoginManager.getInstance().logOut();
                            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

                            editor.putString("CHECK", "");
                            editor.putBoolean("IsVerified", false);
                            editor.putString("gmailwithlogin", "");
                            editor.commit();
                            // Only Gmail logins also revoke the Google session; the FB branch does
                            // not reach this call.
                            GooglesignOut();
                        }
                        // Runs for every login type: it repeats the keys the branches above
                        // already cleared and also replaces UserObj.
                        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                        Gson gson = new Gson();
                        String json = gson.toJson(null);
                        editor.putString("UserObj", json);
                        editor.putString("CHECK", "");
                        editor.putBoolean("IsVerified", false);
                        editor.putString("gmailwithlogin", "");

                        editor.commit();

                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // Back from the login screen cannot return here; finish then ends this one
                        // as well.
                        startActivity(new Intent(MySettings.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();

                    } else {
                        // The server's message is shown, and the user stays signed in locally.
                        ToastUtil.showToast(response.body().getResponseObject());
                    }


                }
            }

            @Override
            public void onFailure(Call<SignupResponse> call, Throwable t) {
                progress.cancel();
                Log.e("GG", t.toString());
            }
        });


    }

    /**
     * Requests an ID token and the email, using the web client id resource. enableAutoManage
     * connects and disconnects the client together with this activity and reports failures to
     * onConnectionFailed.
     */
    private void intialiseGmail() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * YES runs the same signOut as the logout row; NO only dismisses the alert.
     */
    private void OpenLogOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //set title for alert dialog
        builder.setTitle("Are you sure you want to Log Out?");
        String positiveText = "YES";
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signOut();
                    }
                });

        String negativeText = "NO";
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        // display dialog
        dialog.show();

    }

    public void fetchViewMyProfile() {
        // Replaces progress with a new dialog, so any later show or cancel elsewhere uses this
        // instance. The body is stored in myProfileViewResponse only on success; otherwise the
        // field keeps its previous value.
        progress = new ProgressDialog(this);
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        final Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME).getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        Call<MyProfileViewResponse> call = apiService.ViewMyProfile(signupResponse.getAuthKey(), signupResponse.getUserId());
        call.enqueue(new Callback<MyProfileViewResponse>() {
            @Override
            public void onResponse(Call<MyProfileViewResponse> call, Response<MyProfileViewResponse> response) {
                progress.cancel();
                Log.d("Response", "VVV" + String.valueOf(response.body()));

                if (response.body() != null) {
                    if (response.body().getIsSuccess()) {

                        myProfileViewResponse = response.body();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyProfileViewResponse> call, Throwable t) {
                progress.cancel();
            }
        });
    }


    /**
     * Remembers which field it watches and reruns that field's validator on each text change; a
     * watched id with no case is ignored. Because a failing validator requests focus, typing an
     * invalid value keeps focus on that field.
     */
    private class MyTextWatcher implements TextWatcher {
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            switch (view.getId()) {

                case R.id.edt_lastname:
                    isValidateLastName();
                    break;

                case R.id.edt_email:
                    isValidateEmailID();
                    break;
                case R.id.edt_oldpwd:
                    isValidatePasswordold();
                    break;
                case R.id.edt_new_password:
                    isValidatePassword();
                    break;
                case R.id.edt_confirm:
                    isValidateRetypePassword();
                    break;
                case R.id.edt_firstname:
                    isValidateFirstName();
                    break;
                case R.id.edt_commentsquestions:
                    isValidatecommentsquestions();
                    break;
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    }

}
