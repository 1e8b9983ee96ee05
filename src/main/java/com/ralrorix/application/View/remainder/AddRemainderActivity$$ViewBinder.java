/*
 * Connects the activity's annotated view fields to its layout. bind looks up each id on the source
 * through the Finder, casts the found view to the field's declared type and stores it on the
 * target. unbind clears the same twelve fields.
 */
package com.ralrorix.application.View.remainder;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrorix.application.R;

/**
 * Typed to AddRemainderActivity so the binder can assign the activity's package-private fields
 * directly.
 */
public class AddRemainderActivity$$ViewBinder<T extends com.ralrorix.application.View.remainder.AddRemainderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and the quoted text names the
   * field in that error. castView then checks that the view matches the field's type. One shared
   * local holds each lookup result in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_save, "field 'txt_save'");
    target.txt_save = finder.castView(view, R.id.txt_save, "field 'txt_save'");
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txt_cancel'");
    target.txt_cancel = finder.castView(view, R.id.txt_cancel, "field 'txt_cancel'");
    view = finder.findRequiredView(source, R.id.edt_title, "field 'edt_title'");
    target.edt_title = finder.castView(view, R.id.edt_title, "field 'edt_title'");
    view = finder.findRequiredView(source, R.id.edt_description, "field 'edt_description'");
    target.edt_description = finder.castView(view, R.id.edt_description, "field 'edt_description'");
    view = finder.findRequiredView(source, R.id.from_date_rl, "field 'from_date_rl'");
    target.from_date_rl = finder.castView(view, R.id.from_date_rl, "field 'from_date_rl'");
    view = finder.findRequiredView(source, R.id.from_time_rl, "field 'from_time_rl'");
    target.from_time_rl = finder.castView(view, R.id.from_time_rl, "field 'from_time_rl'");
    view = finder.findRequiredView(source, R.id.input_layout_title, "field 'input_layout_title'");
    target.input_layout_title = finder.castView(view, R.id.input_layout_title, "field 'input_layout_title'");
    view = finder.findRequiredView(source, R.id.input_layout_description, "field 'input_layout_description'");
    target.input_layout_description = finder.castView(view, R.id.input_layout_description, "field 'input_layout_description'");
    view = finder.findRequiredView(source, R.id.date_picker_txt, "field 'date_picker_txt'");
    target.date_picker_txt = finder.castView(view, R.id.date_picker_txt, "field 'date_picker_txt'");
    view = finder.findRequiredView(source, R.id.time_picker_txt, "field 'time_picker_txt'");
    target.time_picker_txt = finder.castView(view, R.id.time_picker_txt, "field 'time_picker_txt'");
    view = finder.findRequiredView(source, R.id.spinner_Remainder, "field 'spinner_Remainder'");
    target.spinner_Remainder = finder.castView(view, R.id.spinner_Remainder, "field 'spinner_Remainder'");
    // titleaddreminder is the only field whose name differs from its id, tv_titleaddreminder, so
    // the description quotes the field name rather than the id.
    view = finder.findRequiredView(source, R.id.tv_titleaddreminder, "field 'titleaddreminder'");
    target.titleaddreminder = finder.castView(view, R.id.tv_titleaddreminder, "field 'titleaddreminder'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views. After this runs,
   * any code that touches these fields gets null.
   */
  @Override public void unbind(T target) {
    target.txt_save = null;
    target.txt_cancel = null;
    target.edt_title = null;
    target.edt_description = null;
    target.from_date_rl = null;
    target.from_time_rl = null;
    target.input_layout_title = null;
    target.input_layout_description = null;
    target.date_picker_txt = null;
    target.time_picker_txt = null;
    target.spinner_Remainder = null;
    target.titleaddreminder = null;
  }
}
