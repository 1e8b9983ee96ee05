/*
 * Shows a list of help topics, and tapping a topic opens an overlay with a pager of images for it.
 * Each of the eight rows passes its own fixed array of drawable ids to viewadapter, which builds a
 * new adapter, resets to the first page and starts a handler loop that turns one page every three
 * seconds. The loop shares the handler, the animateViewPager runnable and viewPagerItemSize, and
 * it runs until skip, a user drag, a new topic or onDestroy removes it. Page turns are slowed by
 * putting a custom Scroller into ViewPager's private scroller field through reflection.
 */
package com.ralrorix.application.View.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.invite.HowitworkAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;

public class Howitwork extends AppCompatActivity implements View.OnClickListener {


    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.rl_invite)
    RelativeLayout rl_invite;

    @Bind(R.id.rl_upload)
    RelativeLayout rl_upload;

    @Bind(R.id.rl_remainder)
    RelativeLayout rl_remainder;

    @Bind(R.id.rl_doctor)
    RelativeLayout rl_doctor;

    @Bind(R.id.rl_health)
    RelativeLayout rl_health;

    @Bind(R.id.rl_myprofile)
    RelativeLayout rl_myprofile;

    @Bind(R.id.rl_insurance)
    RelativeLayout rl_insurance;

    @Bind(R.id.rl_note)
    RelativeLayout rl_note;

    @Bind(R.id.howtoworkpager)
    ViewPager viewPager;

    @Bind(R.id.rl_howitwork)
    RelativeLayout rl_howitwork;

    @Bind(R.id.btn_skip)
    TextView btn_skip;

    @Bind(R.id.cpageindicator)
    CirclePageIndicator pager_indicator;

    /**
     * Drawable ids of the topic tapped most recently; each tap in onClick replaces the array.
     */
    int[] Screen;

    HowitworkAdapter adapter;

    private boolean pagerMoved = false;
    /**
     * Milliseconds both before the first automatic turn and between later turns.
     */
    private static final long ANIM_VIEWPAGER_DELAY = 3000;
    /**
     * Created while the activity is being constructed on the main thread, so posted runnables run
     * there and may touch the views.
     */
    private Handler handler = new Handler();

    /**
     * Page count of the current adapter. It stays 0 until viewadapter runs, which keeps the
     * runnable from acting or reposting.
     */
    private int viewPagerItemSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howitwork);
        // Must follow setContentView, because the binder searches the layout that was just set and
        // fails on any missing id.
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        int dimen = toolbar.getContentInsetStart();
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//back button
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                finish();
            }
        });


        // All eight rows share the activity's onClick, which tells them apart by view id.
        rl_invite.setOnClickListener(this);
        rl_upload.setOnClickListener(this);
        rl_remainder.setOnClickListener(this);
        rl_doctor.setOnClickListener(this);
        rl_health.setOnClickListener(this);
        rl_myprofile.setOnClickListener(this);
        rl_insurance.setOnClickListener(this);
        rl_note.setOnClickListener(this);

        // Hides the overlay and stops its automatic turns. The pager and its adapter are left as
        // they are.
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_howitwork.setVisibility(View.GONE);
                handler.removeCallbacks(animateViewPager);
            }
        });


    }

    /**
     * Each call replaces the adapter and the scroller. It also cancels any pending turn before
     * posting a new one, so tapping several topics never leaves two loops turning pages.
     */
    public void viewadapter(int[] screen) {

        adapter = new HowitworkAdapter(Howitwork.this, screen);
        viewPager.setAdapter(adapter);
        // The runnable reads this to stop at the last page; an empty array gives 0 and leaves the
        // loop inactive.
        viewPagerItemSize = screen.length;

        pager_indicator.setViewPager(viewPager);

        // Opaque white in ARGB for the dot of the current page.
        pager_indicator.setFillColor(0xFFFFFFFF);
        viewPager.setCurrentItem(0);
        /* Slow down the page scroll, then start the automatic slide */
        viewPagerAnimation(3000);
        // Without this removal, a second tap would add a second chain of posts and pages would
        // turn twice as often.
        handler.removeCallbacks(animateViewPager);
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        pager_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The first drag ends automatic turning until another topic is opened. The
                // scroller is swapped for a 500 ms one, so pages the user flings settle faster
                // than the 3000 ms automatic turns.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    /* Remove the calls to the animation */
                    handler.removeCallbacks(animateViewPager);
                    viewPagerAnimation(500);
                }
            }
        });

    }

    /* Slider image changing Handler */
    private Runnable animateViewPager = new Runnable() {
        public void run() {
            // On the last page the item is left as is, but the runnable still reposts. Example
            // with three pages: 0 to 1 at 3 s, 1 to 2 at 6 s, then a repost every 3 s with no
            // movement until it is removed.
            if (!pagerMoved && viewPagerItemSize != 0) {
                if (viewPager.getCurrentItem() != viewPagerItemSize - 1) {
                    // Animates through the replaced scroller, so with the 3000 ms scroller the
                    // slide lasts about as long as the gap between turns.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1,true); // false -> no animation
                }
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            }
        }
    };



    @Override
    protected void onDestroy() {
        // Stops the repost chain, which would otherwise keep the activity referenced and keep
        // driving its pager after destruction.
        handler.removeCallbacks(animateViewPager);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.rl_invite:
                // Five pages here, so viewPagerItemSize becomes 5 and the loop stops advancing on
                // index 4.
                Screen = new int[]{R.drawable.invite1,R.drawable.invite2,R.drawable.invite3,R.drawable.invite4,R.drawable.profile1};
                viewadapter(Screen);
                rl_howitwork.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_upload:
                Screen = new int[]{R.drawable.upload1,R.drawable.upload2};
                viewadapter(Screen);
                rl_howitwork.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_remainder:
                Screen = new int[]{R.drawable.reminder1,R.drawable.remainder2};
                viewadapter(Screen);
                rl_howitwork.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_doctor:
                // With one page, the current item 0 already equals size minus 1, so the loop never
                // turns a page; it only reposts.
                Screen = new int[]{R.drawable.docotor1};
                viewadapter(Screen);
                rl_howitwork.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_health:
                Screen = new int[]{R.drawable.myhealth1, R.drawable.myhealth2, R.drawable.myhealth3};
                viewadapter(Screen);
                rl_howitwork.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_myprofile:
                Screen = new int[]{R.drawable.addperson2};
                viewadapter(Screen);
                rl_howitwork.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_insurance:
                Screen = new int[]{R.drawable.insurance1, R.drawable.insurance2};
                viewadapter(Screen);
                rl_howitwork.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_note:
                Screen = new int[]{R.drawable.note1, R.drawable.note2};
                viewadapter(Screen);
                rl_howitwork.setVisibility(View.VISIBLE);
                break;
        }
    }


    /* Replaces the pager's private scroller to control the page scroll duration */
    private void viewPagerAnimation(int duration) {
        Field mScroller;
        try {
            // Reads the support ViewPager's private mScroller field. If the field is missing or
            // cannot be set, the exception is printed and the pager keeps its default scroll
            // speed.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), duration);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Forces every scroll it runs to last mScrollDuration, whatever duration ViewPager asks for.
     */
    public class ViewPagerScroller extends Scroller {
        private int mScrollDuration;

        public ViewPagerScroller(Context context, int duration) {
            super(context);
            mScrollDuration = duration;
        }

        /**
         * This constructor leaves mScrollDuration at 0, so scrolls started on such an instance end
         * at once.
         */
        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration ViewPager computes from the swipe distance is ignored here.
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // The four-argument form would otherwise use Scroller's default duration; it is sent
            // to the same fixed duration.
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }
}
