/*
 * Copies the activity's views into its annotated fields once its layout is set, and clears them
 * again later. bind looks up each id in source through the finder, casts the found view to the
 * field's declared type and assigns it straight to the field. unbind sets the same fifteen fields
 * back to null. The fields are written directly, so they must stay non-private and inside this
 * package.
 */
package com.ralrorix.application.View.mynotes;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrorix.application.R;

public class MyNotesListActivity$$ViewBinder<T extends com.ralrorix.application.View.mynotes.MyNotesListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with its description string when an id is absent from source, so every
   * listed id must exist in the inflated layout; castView likewise fails when the view is not of
   * the field's type. The description names the field rather than the id, which is why some pairs
   * differ, such as edt_search read from R.id.ed_search.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.rl_updated, "field 'rl_updated'");
    target.rl_updated = finder.castView(view, R.id.rl_updated, "field 'rl_updated'");
    view = finder.findRequiredView(source, R.id.txt_header, "field 'txt_header'");
    target.txt_header = finder.castView(view, R.id.txt_header, "field 'txt_header'");
    view = finder.findRequiredView(source, R.id.txt_alert, "field 'txt_alert'");
    target.txt_alert = finder.castView(view, R.id.txt_alert, "field 'txt_alert'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The field edited_toolbar is filled from R.id.edit_toolbar, so renaming either side means
    // changing both the id and the field string here.
    view = finder.findRequiredView(source, R.id.edit_toolbar, "field 'edited_toolbar'");
    target.edited_toolbar = finder.castView(view, R.id.edit_toolbar, "field 'edited_toolbar'");
    view = finder.findRequiredView(source, R.id.edt_close, "field 'edt_close'");
    target.edt_close = finder.castView(view, R.id.edt_close, "field 'edt_close'");
    view = finder.findRequiredView(source, R.id.ed_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.ed_search, "field 'edt_search'");
    // The pager and its indicator come from ids named howtoworkpager and cpageindicator, not from
    // their field names.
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
   * After unbind, any read of these fields gives null, so the activity must not touch them; the
   * list here matches the fifteen fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.recycler_view = null;
    target.rl_updated = null;
    target.txt_header = null;
    target.txt_alert = null;
    target.toolbar = null;
    target.add = null;
    target.search = null;
    target.back = null;
    target.edited_toolbar = null;
    target.edt_close = null;
    target.edt_search = null;
    target.viewPager = null;
    target.rl_howitwork = null;
    target.btn_skip = null;
    target.pager_indicator = null;
  }
}
