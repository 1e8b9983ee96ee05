/*
 * Binds MyDoctorsListActivity's annotated view fields. bind finds each view by id in the source
 * and casts it into the matching field. A missing required view fails with an error that names the
 * field. unbind sets the same fields back to null.
 */
package com.ralrorix.application.View.mydoctors;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrorix.application.R;

public class MyDoctorsListActivity$$ViewBinder<T extends MyDoctorsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once for each bind call and fills seven fields in the order they are listed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.rl_updated, "field 'rl_updated'");
    target.rl_updated = finder.castView(view, R.id.rl_updated, "field 'rl_updated'");
    view = finder.findRequiredView(source, R.id.txt_alert, "field 'txt_alert'");
    target.txt_alert = finder.castView(view, R.id.txt_alert, "field 'txt_alert'");
    // The id and the field name differ here (howtoworkpager goes into viewPager, and later
    // cpageindicator goes into pager_indicator). The quoted text is the field name used in the
    // error message.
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
   * Dropping the references lets the views be released with the target.
   */
  @Override public void unbind(T target) {
    target.recycler_view = null;
    target.rl_updated = null;
    target.txt_alert = null;
    target.viewPager = null;
    target.rl_howitwork = null;
    target.btn_skip = null;
    target.pager_indicator = null;
  }
}
