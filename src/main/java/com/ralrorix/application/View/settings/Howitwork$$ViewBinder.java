/*
 * Copies views from a layout source into the fields of the Howitwork activity, and later clears
 * them again. bind looks up each view by its resource id with findRequiredView, then castView
 * casts it to the field's declared type. The quoted string names the field, so an error can say
 * which one failed. unbind sets the same thirteen fields back to null, so the activity no longer
 * holds the views.
 */
package com.ralrorix.application.View.settings;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * The type parameter lets this binder fill a Howitwork or any subclass. It writes the
 * package-private fields directly, so it must stay in the same package as the activity.
 */
public class Howitwork$$ViewBinder<T extends com.ralrorix.application.View.settings.Howitwork> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes bind fail rather than
   * leave a field null; source is the activity or view that the finder searches.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_invite, "field 'rl_invite'");
    target.rl_invite = finder.castView(view, R.id.rl_invite, "field 'rl_invite'");
    view = finder.findRequiredView(source, R.id.rl_upload, "field 'rl_upload'");
    target.rl_upload = finder.castView(view, R.id.rl_upload, "field 'rl_upload'");
    view = finder.findRequiredView(source, R.id.rl_remainder, "field 'rl_remainder'");
    target.rl_remainder = finder.castView(view, R.id.rl_remainder, "field 'rl_remainder'");
    view = finder.findRequiredView(source, R.id.rl_doctor, "field 'rl_doctor'");
    target.rl_doctor = finder.castView(view, R.id.rl_doctor, "field 'rl_doctor'");
    view = finder.findRequiredView(source, R.id.rl_health, "field 'rl_health'");
    target.rl_health = finder.castView(view, R.id.rl_health, "field 'rl_health'");
    view = finder.findRequiredView(source, R.id.rl_myprofile, "field 'rl_myprofile'");
    target.rl_myprofile = finder.castView(view, R.id.rl_myprofile, "field 'rl_myprofile'");
    view = finder.findRequiredView(source, R.id.rl_insurance, "field 'rl_insurance'");
    target.rl_insurance = finder.castView(view, R.id.rl_insurance, "field 'rl_insurance'");
    view = finder.findRequiredView(source, R.id.rl_note, "field 'rl_note'");
    target.rl_note = finder.castView(view, R.id.rl_note, "field 'rl_note'");
    // The id howtoworkpager and the field name viewPager differ, so the message string names the
    // field, not the id; the same holds for cpageindicator and pager_indicator below.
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
   * Only drops the references; listeners and the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rl_invite = null;
    target.rl_upload = null;
    target.rl_remainder = null;
    target.rl_doctor = null;
    target.rl_health = null;
    target.rl_myprofile = null;
    target.rl_insurance = null;
    target.rl_note = null;
    target.viewPager = null;
    target.rl_howitwork = null;
    target.btn_skip = null;
    target.pager_indicator = null;
  }
}
