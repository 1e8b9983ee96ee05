/*
 * Binds the PendingFriends fields recycler_view and txt_alert to the views with those ids inside
 * the given source. A missing view fails with the field name in the message. unbind sets both
 * fields back to null, so the fragment no longer holds its views.
 */
package com.ralrorix.application.View.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;

public class PendingFriends$$ViewBinder<T extends PendingFriends> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.txt_alert, "field 'txt_alert'");
    target.txt_alert = finder.castView(view, R.id.txt_alert, "field 'txt_alert'");
  }

  @Override public void unbind(T target) {
    target.recycler_view = null;
    target.txt_alert = null;
  }
}
