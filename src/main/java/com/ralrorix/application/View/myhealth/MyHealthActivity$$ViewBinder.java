/*
 * Connects the views of a MyHealthActivity to its fields and lets them go again. bind looks up
 * each view by its resource id in source through the Finder, casts it to the field's declared type
 * and stores it on target. unbind sets the same fields back to null. Both methods cover the same
 * thirty-three fields, so a field added to one must be added to the other. bind must run before
 * the activity touches any of these fields, which is why MyHealthActivity calls ButterKnife.bind
 * right after setContentView.
 */
package com.ralrorix.application.View.myhealth;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Typed to T extends MyHealthActivity so a subclass of the activity can use the same binder.
 * Fields are written directly on target, so each bound field must be reachable from this package
 * and not private in MyHealthActivity.
 */
public class MyHealthActivity$$ViewBinder<T extends MyHealthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one view. findRequiredView fails when the id is not found in
   * source, and castView fails when the view is not of the field's type; both put the quoted field
   * description in the error. The first failure ends binding, so fields after it keep their
   * earlier values. Apart from that, the order of the pairs has no effect.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.rl_updated, "field 'rl_updated'");
    target.rl_updated = finder.castView(view, R.id.rl_updated, "field 'rl_updated'");
    view = finder.findRequiredView(source, R.id.linerlayout_frame_filter, "field 'linerlayout_frame_filter'");
    target.linerlayout_frame_filter = finder.castView(view, R.id.linerlayout_frame_filter, "field 'linerlayout_frame_filter'");
    view = finder.findRequiredView(source, R.id.empty_space, "field 'empty_space'");
    target.empty_space = finder.castView(view, R.id.empty_space, "field 'empty_space'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'img_close'");
    target.img_close = finder.castView(view, R.id.img_close, "field 'img_close'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rl_close'");
    target.rl_close = finder.castView(view, R.id.rl_close, "field 'rl_close'");
    view = finder.findRequiredView(source, R.id.main_rl, "field 'main_rl'");
    target.main_rl = finder.castView(view, R.id.main_rl, "field 'main_rl'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rl_name'");
    target.rl_name = finder.castView(view, R.id.rl_name, "field 'rl_name'");
    view = finder.findRequiredView(source, R.id.rl_spinner, "field 'rl_spinner'");
    target.rl_spinner = finder.castView(view, R.id.rl_spinner, "field 'rl_spinner'");
    view = finder.findRequiredView(source, R.id.from_date_rl, "field 'from_date_rl'");
    target.from_date_rl = finder.castView(view, R.id.from_date_rl, "field 'from_date_rl'");
    view = finder.findRequiredView(source, R.id.checkbox_name, "field 'checkbox_name'");
    target.checkbox_name = finder.castView(view, R.id.checkbox_name, "field 'checkbox_name'");
    view = finder.findRequiredView(source, R.id.checkbox_user_profile, "field 'checkbox_user_profile'");
    target.checkbox_user_profile = finder.castView(view, R.id.checkbox_user_profile, "field 'checkbox_user_profile'");
    view = finder.findRequiredView(source, R.id.checkbox_date, "field 'checkbox_date'");
    target.checkbox_date = finder.castView(view, R.id.checkbox_date, "field 'checkbox_date'");
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submit_button'");
    target.submit_button = finder.castView(view, R.id.submit_button, "field 'submit_button'");
    view = finder.findRequiredView(source, R.id.myhealth_spinner, "field 'myhealth_spinner'");
    target.myhealth_spinner = finder.castView(view, R.id.myhealth_spinner, "field 'myhealth_spinner'");
    view = finder.findRequiredView(source, R.id.date_picker_txt, "field 'date_picker_txt'");
    target.date_picker_txt = finder.castView(view, R.id.date_picker_txt, "field 'date_picker_txt'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.checkbox_clear, "field 'checkbox_clear'");
    target.checkbox_clear = finder.castView(view, R.id.checkbox_clear, "field 'checkbox_clear'");
    view = finder.findRequiredView(source, R.id.to_date_rl, "field 'to_date_rl'");
    target.to_date_rl = finder.castView(view, R.id.to_date_rl, "field 'to_date_rl'");
    view = finder.findRequiredView(source, R.id.to_date_picker_txt, "field 'to_date_picker_txt'");
    target.to_date_picker_txt = finder.castView(view, R.id.to_date_picker_txt, "field 'to_date_picker_txt'");
    view = finder.findRequiredView(source, R.id.filter, "field 'filter'");
    target.filter = finder.castView(view, R.id.filter, "field 'filter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The resource id and the field name differ here: edit_toolbar fills edited_toolbar, and the
    // quoted text names the field so errors point at it.
    view = finder.findRequiredView(source, R.id.edit_toolbar, "field 'edited_toolbar'");
    target.edited_toolbar = finder.castView(view, R.id.edit_toolbar, "field 'edited_toolbar'");
    view = finder.findRequiredView(source, R.id.edt_close, "field 'edt_close'");
    target.edt_close = finder.castView(view, R.id.edt_close, "field 'edt_close'");
    // ed_search fills edt_search, the search box whose text changes start record searches in the
    // activity.
    view = finder.findRequiredView(source, R.id.ed_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.ed_search, "field 'edt_search'");
    view = finder.findRequiredView(source, R.id.txt_alert, "field 'txt_alert'");
    target.txt_alert = finder.castView(view, R.id.txt_alert, "field 'txt_alert'");
    // howtoworkpager fills viewPager, the walkthrough pager whose internal scroller the activity
    // later replaces.
    view = finder.findRequiredView(source, R.id.howtoworkpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.howtoworkpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rl_howitwork, "field 'rl_howitwork'");
    target.rl_howitwork = finder.castView(view, R.id.rl_howitwork, "field 'rl_howitwork'");
    view = finder.findRequiredView(source, R.id.btn_skip, "field 'btn_skip'");
    target.btn_skip = finder.castView(view, R.id.btn_skip, "field 'btn_skip'");
    // cpageindicator fills pager_indicator, the CirclePageIndicator that the activity attaches to
    // viewPager.
    view = finder.findRequiredView(source, R.id.cpageindicator, "field 'pager_indicator'");
    target.pager_indicator = finder.castView(view, R.id.cpageindicator, "field 'pager_indicator'");
  }

  /**
   * Clears each field that bind set, so the activity holds no reference to the views after
   * unbinding. It does not touch the views themselves and does not check whether bind ran.
   */
  @Override public void unbind(T target) {
    target.recycler_view = null;
    target.rl_updated = null;
    target.linerlayout_frame_filter = null;
    target.empty_space = null;
    target.img_close = null;
    target.rl_close = null;
    target.main_rl = null;
    target.rl_name = null;
    target.rl_spinner = null;
    target.from_date_rl = null;
    target.checkbox_name = null;
    target.checkbox_user_profile = null;
    target.checkbox_date = null;
    target.submit_button = null;
    target.myhealth_spinner = null;
    target.date_picker_txt = null;
    target.edt_name = null;
    target.checkbox_clear = null;
    target.to_date_rl = null;
    target.to_date_picker_txt = null;
    target.filter = null;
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
