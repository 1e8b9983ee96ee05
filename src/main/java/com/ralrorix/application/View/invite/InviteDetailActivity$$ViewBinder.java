/*
 * Wires eight views of InviteDetailActivity's layout into its fields by resource id and clears
 * them again on unbind; ButterKnife.bind in the activity's onCreate drives it after
 * setContentView.
 */
package com.ralrorix.application.View.invite;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;

public class InviteDetailActivity$$ViewBinder<T extends InviteDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description when the id is absent from the
   * layout, and castView converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.category_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.category_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.main_cl, "field 'main_cl'");
    target.main_cl = finder.castView(view, R.id.main_cl, "field 'main_cl'");
    view = finder.findRequiredView(source, R.id.img_add_health, "field 'img_add_health'");
    target.img_add_health = finder.castView(view, R.id.img_add_health, "field 'img_add_health'");
    view = finder.findRequiredView(source, R.id.txt_uhid_no, "field 'txt_uhid_no'");
    target.txt_uhid_no = finder.castView(view, R.id.txt_uhid_no, "field 'txt_uhid_no'");
    view = finder.findRequiredView(source, R.id.header_txt, "field 'header_txt'");
    target.header_txt = finder.castView(view, R.id.header_txt, "field 'header_txt'");
    view = finder.findRequiredView(source, R.id.rl_uhidlayout, "field 'rl_uhidlayout'");
    target.rl_uhidlayout = finder.castView(view, R.id.rl_uhidlayout, "field 'rl_uhidlayout'");
    view = finder.findRequiredView(source, R.id.image_profile, "field 'image_profile'");
    target.image_profile = finder.castView(view, R.id.image_profile, "field 'image_profile'");
  }

  /**
   * Nulls all eight fields so the activity stops holding references to its views.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.main_cl = null;
    target.img_add_health = null;
    target.txt_uhid_no = null;
    target.header_txt = null;
    target.rl_uhidlayout = null;
    target.image_profile = null;
  }
}
