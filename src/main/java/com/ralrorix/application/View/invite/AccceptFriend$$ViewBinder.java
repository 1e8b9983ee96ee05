/*
 * Connects the recycler_view and txt_alert fields of an AccceptFriend to the views with those ids
 * in its inflated layout, and sets both fields back to null on unbind.
 */
package com.ralrorix.application.View.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;

public class AccceptFriend$$ViewBinder<T extends AccceptFriend> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is missing from the layout, and castView
    // checks the view's type; the quoted text names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = (View) finder.findRequiredView(source, R.id.txt_alert, "field 'txt_alert'");
    target.txt_alert = (TextView) finder.castView(view, R.id.txt_alert, "field 'txt_alert'");
  }

  @Override
  public void unbind(T target) {
    // After unbind both fields stay null until the next bind, so view code in the fragment must
    // not run in between.
    target.recycler_view = null;
    target.txt_alert = null;
  }
}
