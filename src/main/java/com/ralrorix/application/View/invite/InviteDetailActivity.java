/*
 * Screen showing one friend's details in three swipeable tabs: personal details, health records
 * and insurance. onCreate binds views, builds the tabs and their pager, styles the tab titles and
 * links tab taps to pages while the pager's listener links swipes back to tabs. The pages call
 * back through public methods to fill the UHID header, load the profile picture and show or hide
 * the add icon. The add icon opens UploadActivity for a result; on return the screen marks
 * ischange and jumps to the health records tab.
 */
package com.ralrorix.application.View.invite;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.Utility.Font.FontsUtil;
import com.ralrorix.application.Utility.StatusBarTheme;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.View.myinsurance.LoadImageTask;
import com.ralrorix.application.View.upload.UploadActivity;

public class InviteDetailActivity extends AppCompatActivity implements LoadImageTask.Listener{
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.category_pager)
    ViewPager viewPager;
    @Bind(R.id.img_add_health) ImageView img_add_health;
    @Bind(R.id.txt_uhid_no) TextView txt_uhid_no;
    @Bind(R.id.header_txt) TextView header_txt;
    @Bind(R.id.rl_uhidlayout) RelativeLayout rl_uhidlayout;
    @Bind(R.id.image_profile) ImageView image_profile;

    ViewPagerAdapter adapter;
    Toolbar toolbar;
    /**
     * Set to true in onActivityResult after returning from the upload screen; nothing in this
     * class resets it.
     */
    public boolean ischange = false;
    @Bind(R.id.main_cl) CoordinatorLayout main_cl;
    /**
     * Matches the upload screen's result back in onActivityResult.
     */
    private int REQUEST_CODE = 701 ;

    ProgressDialog progress;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_detail);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        StatusBarTheme.setStatusBarColor(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progress = new ProgressDialog(this);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
       toolbar.getContentInsetStart();

        setSupportActionBar(toolbar);

        // Tabs must exist before setTabFont runs, or its loop finds no tab views to style.
        setupViewPager(viewPager);
        setTabFont();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tab taps move the pager; the reverse direction comes from the
        // TabLayoutOnPageChangeListener added in setupViewPager.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPager.setCurrentItem(tab.getPosition());


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        img_add_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InviteDetailActivity.this, UploadActivity.class);
                // Sends 1 under "from" to the upload screen.
                intent.putExtra("from",1);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });


        // setNestedScrollingEnabled exists on View only from API 21, hence the version check.
        if(isAndroid5())
        {
            main_cl.setNestedScrollingEnabled(true);
        }
    }
    /**
     * Walks the tab strip (the TabLayout's first child), then each tab's children, applying the
     * header font to every TextView found; any cast or lookup exception is printed and the tabs
     * keep their default font.
     */
    private void setTabFont()
    {
        try {
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof android.widget.TextView) {
                        ((android.widget.TextView) tabViewChild).setTypeface(FontsUtil.getHeaderFontType());
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public void ShowAddButton()
    {
        img_add_health.setVisibility(View.VISIBLE);

    }
    /**
     * Hides the add icon and shows the UHID header row.
     */
    public void ShowHideButton()
    {
        img_add_health.setVisibility(View.GONE);
        rl_uhidlayout.setVisibility(View.VISIBLE);
    }
    /**
     * Adds three tabs and sizes the adapter from the tab count, so the pager also has three pages.
     */
    private void setupViewPager(ViewPager viewPager) {

        //Adding views
        tabLayout.addTab(tabLayout.newTab().setText(R.string.invite_personal_details));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.invite_health_records));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.invite_Insurance));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A limit of 3 with only three pages keeps every fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
    }
    @Override
    public void onImageLoaded(Bitmap bitmap, String check){
        image_profile.setImageBitmap(bitmap);
    }
    @Override
    public void onError() {}

    private void setupCollapsingToolbar()
    {
        final CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbar.setTitle("Login Screen");
        //hide the title while the toolbar is expanded
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * API level 21 is Android 5.0.
     */
    public static boolean isAndroid5(){
        return Build.VERSION.SDK_INT >= 21;
    }
    /**
     * Any result code counts, including a cancel, so returning from the upload screen always sets
     * ischange and shows tab 1, the health records page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            ischange = true;
            viewPager.setCurrentItem(1);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Shows the header row with "UHID No : " followed by the number, sets the name, and passes
     * this activity as listener to a LoadImageTask tagged "front" for the picture.
     */
    public void SetUhidNo(String UHIDNo, String Name, String profile_pic)
    {
        rl_uhidlayout.setVisibility(View.VISIBLE);
        txt_uhid_no.setText("UHID No : "+UHIDNo);
        header_txt.setText(Name);
        new LoadImageTask(this, "front").execute(profile_pic);
    }
    public void HideUhidNo()
    {
        rl_uhidlayout.setVisibility(View.GONE);
    }




    public class ViewPagerAdapter extends FragmentPagerAdapter {
        int mNumOfTabs;

        public ViewPagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;

        }

        /**
         * Positions 0, 1 and 2 map to the personal, health record and insurance fragments;
         * getCount returns the three-tab count, so the null default is not requested.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;

            switch (position) {
                case 0:
                     fragment = new PersonalDetailsFragment();
                     break;
                case 1:
                     fragment = new HealthRecordFragment();
                     break;
                case 2:
                     fragment = new InsuranceFragment();
                     break;
                default:
                     fragment = null;
                     break;
            }
            return fragment;
        }
        @Override
        public int getCount() {
            return mNumOfTabs;
        }

    }

}
