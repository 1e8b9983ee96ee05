/*
 * Copies each view that the settings layout must contain into the matching field of a MySettings
 * target, and nulls those same fields again on unbind. bind looks each id up with findRequiredView
 * and narrows it with castView, so the fields are filled before any later code in the target reads
 * them.
 */
package com.ralrorix.application.View.settings;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Generic over T, so the same binder serves MySettings or any subclass of it; it runs when
 * MySettings.onCreate calls ButterKnife.bind(this).
 */
public class MySettings$$ViewBinder<T extends com.ralrorix.application.View.settings.MySettings> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each value it holds is consumed by the
    // castView call right after it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent. The quoted text
    // names the field for that failure message, so a layout without txt_save stops binding here.
    view = finder.findRequiredView(source, R.id.txt_save, "field 'txt_save'");
    target.txt_save = finder.castView(view, R.id.txt_save, "field 'txt_save'");
    view = finder.findRequiredView(source, R.id.txt_myself, "field 'txt_myself'");
    target.txt_myself = finder.castView(view, R.id.txt_myself, "field 'txt_myself'");
    view = finder.findRequiredView(source, R.id.txt_family, "field 'txt_family'");
    target.txt_family = finder.castView(view, R.id.txt_family, "field 'txt_family'");
    view = finder.findRequiredView(source, R.id.txt_chag_password, "field 'txt_chag_password'");
    target.txt_chag_password = finder.castView(view, R.id.txt_chag_password, "field 'txt_chag_password'");
    view = finder.findRequiredView(source, R.id.logout_l, "field 'logout_l'");
    target.logout_l = finder.castView(view, R.id.logout_l, "field 'logout_l'");
    // The id is rl_aboutus while the field keeps the spelling rl_abountus; the description string
    // follows the field name, not the id.
    view = finder.findRequiredView(source, R.id.rl_aboutus, "field 'rl_abountus'");
    target.rl_abountus = finder.castView(view, R.id.rl_aboutus, "field 'rl_abountus'");
    view = finder.findRequiredView(source, R.id.rl_terms, "field 'rl_terms'");
    target.rl_terms = finder.castView(view, R.id.rl_terms, "field 'rl_terms'");
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rl_help'");
    target.rl_help = finder.castView(view, R.id.rl_help, "field 'rl_help'");
    view = finder.findRequiredView(source, R.id.rl_work, "field 'rl_work'");
    target.rl_work = finder.castView(view, R.id.rl_work, "field 'rl_work'");
    view = finder.findRequiredView(source, R.id.rl_Privacy, "field 'rl_Privacy'");
    target.rl_Privacy = finder.castView(view, R.id.rl_Privacy, "field 'rl_Privacy'");
    view = finder.findRequiredView(source, R.id.rl_rateus, "field 'rl_rateus'");
    target.rl_rateus = finder.castView(view, R.id.rl_rateus, "field 'rl_rateus'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rl_share'");
    target.rl_share = finder.castView(view, R.id.rl_share, "field 'rl_share'");
    view = finder.findRequiredView(source, R.id.pass_l, "field 'pass_l'");
    target.pass_l = finder.castView(view, R.id.pass_l, "field 'pass_l'");
    // Here the field name also differs from the id: the pager found as howtoworkpager is stored in
    // viewPager, and further down cpageindicator goes into pager_indicator.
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
   * Clears exactly the seventeen fields that bind set, in the same order, so the target no longer
   * holds references to the layout's views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.txt_save = null;
    target.txt_myself = null;
    target.txt_family = null;
    target.txt_chag_password = null;
    target.logout_l = null;
    target.rl_abountus = null;
    target.rl_terms = null;
    target.rl_help = null;
    target.rl_work = null;
    target.rl_Privacy = null;
    target.rl_rateus = null;
    target.rl_share = null;
    target.pass_l = null;
    target.viewPager = null;
    target.rl_howitwork = null;
    target.btn_skip = null;
    target.pager_indicator = null;
  }
}
