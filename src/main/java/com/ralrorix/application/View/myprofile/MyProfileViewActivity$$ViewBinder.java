/*
 * Connects the views of a MyProfileViewActivity to its inflated layout. bind looks up each view by
 * resource id in source through the ButterKnife Finder, casts it to the field's declared type and
 * stores it on the target. unbind sets the same eighteen fields back to null. bind has to run
 * after the activity's content view exists, because every lookup is required and a missing id
 * fails the bind rather than leaving a field null.
 */
package com.ralrorix.application.View.myprofile;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;
import com.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileViewActivity$$ViewBinder<T extends MyProfileViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is one findRequiredView followed by one castView. The quoted string names the target
   * field, and the Finder uses it in the message when the id is absent or the view has the wrong
   * type. The order of the pairs does not matter, since each field is set independently.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_cl, "field 'main_cl'");
    target.main_cl = finder.castView(view, R.id.main_cl, "field 'main_cl'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_gender, "field 'txt_gender'");
    target.txt_gender = finder.castView(view, R.id.txt_gender, "field 'txt_gender'");
    view = finder.findRequiredView(source, R.id.txt_mobile_number, "field 'txt_mobile_number'");
    target.txt_mobile_number = finder.castView(view, R.id.txt_mobile_number, "field 'txt_mobile_number'");
    view = finder.findRequiredView(source, R.id.txt_marital_status, "field 'txt_marital_status'");
    target.txt_marital_status = finder.castView(view, R.id.txt_marital_status, "field 'txt_marital_status'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.txt_family_profile, "field 'txt_family_profile'");
    target.txt_family_profile = finder.castView(view, R.id.txt_family_profile, "field 'txt_family_profile'");
    view = finder.findRequiredView(source, R.id.txt_emailId, "field 'txt_emailId'");
    target.txt_emailId = finder.castView(view, R.id.txt_emailId, "field 'txt_emailId'");
    view = finder.findRequiredView(source, R.id.uhid_no, "field 'uhid_no'");
    target.uhid_no = finder.castView(view, R.id.uhid_no, "field 'uhid_no'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.image_profile, "field 'image_profile'");
    target.image_profile = finder.castView(view, R.id.image_profile, "field 'image_profile'");
    // The resource id and the field name differ here: the view with id img_add_health is stored in
    // img_addperson. The activity's onClick still switches on R.id.img_add_health.
    view = finder.findRequiredView(source, R.id.img_add_health, "field 'img_addperson'");
    target.img_addperson = finder.castView(view, R.id.img_add_health, "field 'img_addperson'");
    // The id img_iconedit lands in the field editprofile, declared as a RelativeLayout, so the
    // layout element must be a RelativeLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.img_iconedit, "field 'editprofile'");
    target.editprofile = finder.castView(view, R.id.img_iconedit, "field 'editprofile'");
    // The pager with id howtoworkpager becomes viewPager, which drives the how-it-works overlay
    // and its auto-advance runnable.
    view = finder.findRequiredView(source, R.id.howtoworkpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.howtoworkpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rl_howitwork, "field 'rl_howitwork'");
    target.rl_howitwork = finder.castView(view, R.id.rl_howitwork, "field 'rl_howitwork'");
    view = finder.findRequiredView(source, R.id.btn_skip, "field 'btn_skip'");
    target.btn_skip = finder.castView(view, R.id.btn_skip, "field 'btn_skip'");
    // The indicator with id cpageindicator becomes pager_indicator, which the activity attaches to
    // viewPager after setting the adapter.
    view = finder.findRequiredView(source, R.id.cpageindicator, "field 'pager_indicator'");
    target.pager_indicator = finder.castView(view, R.id.cpageindicator, "field 'pager_indicator'");
  }

  /**
   * Clears exactly the fields bind set, so the activity no longer holds view references once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.main_cl = null;
    target.txt_name = null;
    target.txt_gender = null;
    target.txt_mobile_number = null;
    target.txt_marital_status = null;
    target.txt_address = null;
    target.txt_family_profile = null;
    target.txt_emailId = null;
    target.uhid_no = null;
    target.recycler_view = null;
    target.image_profile = null;
    target.img_addperson = null;
    target.editprofile = null;
    target.viewPager = null;
    target.rl_howitwork = null;
    target.btn_skip = null;
    target.pager_indicator = null;
  }
}
