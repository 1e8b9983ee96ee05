/*
 * Connects each annotated view field of RemainderListActivity to its view in a layout, and
 * releases those references again. bind looks up each id in the source through the Finder, casts
 * the found view to the field's declared type and stores it on the target. unbind sets the same
 * fourteen fields back to null. bind has to run after the layout has been set, since every lookup
 * is a required one.
 */
package com.ralrorix.application.View.remainder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * T may be RemainderListActivity or any subclass of it; ButterKnife.bind on the activity uses this
 * class to fill the activity's fields.
 */
public class RemainderListActivity$$ViewBinder<T extends com.ralrorix.application.View.remainder.RemainderListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id and then casts it. findRequiredView fails when the id is
   * absent from source, and the quoted field text names the field in that error. The cast uses the
   * type inferred from the target field, so a layout view of a different type fails here at bind
   * time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.rl_updated, "field 'rl_updated'");
    target.rl_updated = finder.castView(view, R.id.rl_updated, "field 'rl_updated'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The id and the field name differ here, as they do in the search box, pager and indicator
    // lookups, so renaming either side means updating both calls of the pair.
    view = finder.findRequiredView(source, R.id.edit_toolbar, "field 'edited_toolbar'");
    target.edited_toolbar = finder.castView(view, R.id.edit_toolbar, "field 'edited_toolbar'");
    view = finder.findRequiredView(source, R.id.edt_close, "field 'edt_close'");
    target.edt_close = finder.castView(view, R.id.edt_close, "field 'edt_close'");
    view = finder.findRequiredView(source, R.id.ed_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.ed_search, "field 'edt_search'");
    view = finder.findRequiredView(source, R.id.txt_alert, "field 'txt_alert'");
    target.txt_alert = finder.castView(view, R.id.txt_alert, "field 'txt_alert'");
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
   * Clears every reference that bind set, so the target stops holding views once its layout is
   * gone; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.recycler_view = null;
    target.rl_updated = null;
    target.toolbar = null;
    target.add = null;
    target.search = null;
    target.back = null;
    target.edited_toolbar = null;
    target.edt_close = null;
    target.edt_search = null;
    target.txt_alert = null;
    target.viewPager = null;
    target.rl_howitwork = null;
    target.btn_skip = null;
    target.pager_indicator = null;
  }
}
