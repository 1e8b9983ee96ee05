/*
 * Wires UhidNoActivity's next button and UHID text field: bind finds each required id in the
 * source and casts it into the target field, failing if the view is missing, and unbind nulls the
 * same two fields.
 */
package com.ralrorix.application.View.login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;

public class UhidNoActivity$$ViewBinder<T extends UhidNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_next, "field 'rl_next'");
    target.rl_next = finder.castView(view, R.id.rl_next, "field 'rl_next'");
    view = finder.findRequiredView(source, R.id.uhid_no, "field 'uhid_no'");
    target.uhid_no = finder.castView(view, R.id.uhid_no, "field 'uhid_no'");
  }

  /**
   * Clears exactly the fields bind filled, so the activity stops holding views after unbinding.
   */
  @Override public void unbind(T target) {
    target.rl_next = null;
    target.uhid_no = null;
  }
}
