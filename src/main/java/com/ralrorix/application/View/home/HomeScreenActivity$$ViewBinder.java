/*
 * Binds the activity's recycler_view field to the view with the matching id, and clears the field
 * again on unbind.
 */
package com.ralrorix.application.View.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralrorix.application.R;

public class HomeScreenActivity$$ViewBinder<T extends com.ralrorix.application.View.home.HomeScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // "Required" lookup: binding fails if the layout has no view with this id, rather than leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
  }

  @Override
  public void unbind(T target) {
    // Drops the reference so the target no longer holds the view after unbinding.
    target.recycler_view = null;
  }
}
