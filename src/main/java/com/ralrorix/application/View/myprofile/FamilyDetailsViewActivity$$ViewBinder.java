/*
 * Connects each view field of FamilyDetailsViewActivity to its view in the inflated layout, and
 * clears them again. ButterKnife.bind(this) in the activity's onCreate reaches bind with the
 * activity as both target and source. unbind sets every field back to null. The fields set by bind
 * are exactly the nineteen that unbind clears, so the two lists have to change together when the
 * activity's @Bind fields change.
 */
package com.ralrorix.application.View.myprofile;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;
import com.viewpagerindicator.CirclePageIndicator;

public class FamilyDetailsViewActivity$$ViewBinder<T extends com.ralrorix.application.View.myprofile.FamilyDetailsViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks the id up in source, then casts the view to the field's declared type.
   * findRequiredView throws an exception naming the quoted field when the id is absent, so every
   * one of these views must exist in activity_family_detail_view.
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
    view = finder.findRequiredView(source, R.id.txt_relation, "field 'txt_relation'");
    target.txt_relation = finder.castView(view, R.id.txt_relation, "field 'txt_relation'");
    view = finder.findRequiredView(source, R.id.txt_adhar_card, "field 'txt_adhar_card'");
    target.txt_adhar_card = finder.castView(view, R.id.txt_adhar_card, "field 'txt_adhar_card'");
    view = finder.findRequiredView(source, R.id.image_profile, "field 'image_profile'");
    target.image_profile = finder.castView(view, R.id.image_profile, "field 'image_profile'");
    // From here several field names differ from their ids: img_add_health fills img_addperson,
    // img_iconedit fills editprofile, howtoworkpager fills viewPager and cpageindicator fills
    // pager_indicator. The quoted text always names the field, not the id.
    view = finder.findRequiredView(source, R.id.img_add_health, "field 'img_addperson'");
    target.img_addperson = finder.castView(view, R.id.img_add_health, "field 'img_addperson'");
    view = finder.findRequiredView(source, R.id.img_iconedit, "field 'editprofile'");
    target.editprofile = finder.castView(view, R.id.img_iconedit, "field 'editprofile'");
    view = finder.findRequiredView(source, R.id.howtoworkpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.howtoworkpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rl_howitwork, "field 'rl_howitwork'");
    target.rl_howitwork = finder.castView(view, R.id.rl_howitwork, "field 'rl_howitwork'");
    view = finder.findRequiredView(source, R.id.btn_skip, "field 'btn_skip'");
    target.btn_skip = finder.castView(view, R.id.btn_skip, "field 'btn_skip'");
    view = finder.findRequiredView(source, R.id.cpageindicator, "field 'pager_indicator'");
    target.pager_indicator = finder.castView(view, R.id.cpageindicator, "field 'pager_indicator'");
  }

  /**
   * After unbind all of these fields are null, so any code that runs later must not touch them.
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
    target.txt_relation = null;
    target.txt_adhar_card = null;
    target.image_profile = null;
    target.img_addperson = null;
    target.editprofile = null;
    target.viewPager = null;
    target.rl_howitwork = null;
    target.btn_skip = null;
    target.pager_indicator = null;
  }
}
