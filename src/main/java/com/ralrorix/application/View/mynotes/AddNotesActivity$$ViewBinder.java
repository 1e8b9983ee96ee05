/*
 * Connects the add-note screen's fields to the views of its inflated layout. bind looks up each
 * view id in the given source through the ButterKnife finder, casts it to the field's declared
 * type and stores it on the target. unbind clears the same nine fields, so the target no longer
 * holds its views. bind must run before the target uses any of these fields, and after unbind they
 * are null again.
 */
package com.ralrorix.application.View.mynotes;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;

public class AddNotesActivity$$ViewBinder<T extends AddNotesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and the quoted field name is the
   * text that failure reports. castView turns each found View into the field's declared type, so a
   * layout whose view has a different class fails here rather than later at use.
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
    view = finder.findRequiredView(source, R.id.input_layout_title, "field 'input_layout_title'");
    target.input_layout_title = finder.castView(view, R.id.input_layout_title, "field 'input_layout_title'");
    view = finder.findRequiredView(source, R.id.input_layout_description, "field 'input_layout_description'");
    target.input_layout_description = finder.castView(view, R.id.input_layout_description, "field 'input_layout_description'");
    view = finder.findRequiredView(source, R.id.from_date_rl, "field 'from_date_rl'");
    target.from_date_rl = finder.castView(view, R.id.from_date_rl, "field 'from_date_rl'");
    view = finder.findRequiredView(source, R.id.date_picker_txt, "field 'date_picker_txt'");
    target.date_picker_txt = finder.castView(view, R.id.date_picker_txt, "field 'date_picker_txt'");
    view = finder.findRequiredView(source, R.id.tv_titlenote, "field 'tv_titlenote'");
    target.tv_titlenote = finder.castView(view, R.id.tv_titlenote, "field 'tv_titlenote'");
  }

  /**
   * Clears exactly the fields that bind sets, in the same order; a field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.txt_save = null;
    target.txt_cancel = null;
    target.edt_title = null;
    target.edt_description = null;
    target.input_layout_title = null;
    target.input_layout_description = null;
    target.from_date_rl = null;
    target.date_picker_txt = null;
    target.tv_titlenote = null;
  }
}
