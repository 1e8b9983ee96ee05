/*
 * Fills each of 21 view fields of an OTPActivity from its layout, and unbind clears the same
 * fields. For every field, bind looks up the view by resource id in source, casts it to the
 * field's declared type, and assigns it to target. A missing id or a type mismatch stops bind with
 * an error message that carries the quoted field description.
 */
package com.ralrorix.application.View.login;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;

/**
 * The binder sits in the same package as OTPActivity, so it can write that activity's
 * package-private fields directly. The bound on T lets it serve subclasses too.
 */
public class OTPActivity$$ViewBinder<T extends OTPActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and target receives them. If one lookup fails, the
   * fields assigned before it stay set and the ones after it stay null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for every lookup; it is only needed between the find
    // and the cast of each pair.
    View view;
    // The quoted text only labels the field in the error raised when the id is absent from the
    // layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.txt_emailId, "field 'txt_emailId'");
    target.txt_emailId = finder.castView(view, R.id.txt_emailId, "field 'txt_emailId'");
    view = finder.findRequiredView(source, R.id.txt_mobile, "field 'txt_mobile'");
    target.txt_mobile = finder.castView(view, R.id.txt_mobile, "field 'txt_mobile'");
    view = finder.findRequiredView(source, R.id.edt_otp, "field 'edt_otp'");
    target.edt_otp = finder.castView(view, R.id.edt_otp, "field 'edt_otp'");
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirm_button'");
    target.confirm_button = finder.castView(view, R.id.confirm_button, "field 'confirm_button'");
    view = finder.findRequiredView(source, R.id.txt_resend, "field 'txt_resend'");
    target.txt_resend = finder.castView(view, R.id.txt_resend, "field 'txt_resend'");
    view = finder.findRequiredView(source, R.id.time_txt, "field 'time_txt'");
    target.time_txt = finder.castView(view, R.id.time_txt, "field 'time_txt'");
    view = finder.findRequiredView(source, R.id.rl_next, "field 'rl_next'");
    target.rl_next = finder.castView(view, R.id.rl_next, "field 'rl_next'");
    // The toolbar id must resolve to the support Toolbar type, because that is the declared type
    // of the field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_showdataedit, "field 'rl_showdataedit'");
    target.rl_showdataedit = finder.castView(view, R.id.rl_showdataedit, "field 'rl_showdataedit'");
    view = finder.findRequiredView(source, R.id.rl_otpedittext, "field 'rl_otpedittext'");
    target.rl_otpedittext = finder.castView(view, R.id.rl_otpedittext, "field 'rl_otpedittext'");
    view = finder.findRequiredView(source, R.id.rl_emailcontent, "field 'rl_emailcontent'");
    target.rl_emailcontent = finder.castView(view, R.id.rl_emailcontent, "field 'rl_emailcontent'");
    view = finder.findRequiredView(source, R.id.rl_mobilecontent, "field 'rl_mobilecontent'");
    target.rl_mobilecontent = finder.castView(view, R.id.rl_mobilecontent, "field 'rl_mobilecontent'");
    view = finder.findRequiredView(source, R.id.update_button, "field 'update_button'");
    target.update_button = finder.castView(view, R.id.update_button, "field 'update_button'");
    view = finder.findRequiredView(source, R.id.edt_email, "field 'edt_email'");
    target.edt_email = finder.castView(view, R.id.edt_email, "field 'edt_email'");
    view = finder.findRequiredView(source, R.id.image_edit, "field 'image_edit'");
    target.image_edit = finder.castView(view, R.id.image_edit, "field 'image_edit'");
    view = finder.findRequiredView(source, R.id.image_edit1, "field 'image_edit1'");
    target.image_edit1 = finder.castView(view, R.id.image_edit1, "field 'image_edit1'");
    view = finder.findRequiredView(source, R.id.edt_mobileno, "field 'edt_mobileno'");
    target.edt_mobileno = finder.castView(view, R.id.edt_mobileno, "field 'edt_mobileno'");
    view = finder.findRequiredView(source, R.id.input_layout_mobileNo, "field 'input_layout_mobileNo'");
    target.input_layout_mobileNo = finder.castView(view, R.id.input_layout_mobileNo, "field 'input_layout_mobileNo'");
    view = finder.findRequiredView(source, R.id.input_layout_email, "field 'input_layout_email'");
    target.input_layout_email = finder.castView(view, R.id.input_layout_email, "field 'input_layout_email'");
    // main_cl must be a CoordinatorLayout in the layout, or the cast step fails.
    view = finder.findRequiredView(source, R.id.main_cl, "field 'main_cl'");
    target.main_cl = finder.castView(view, R.id.main_cl, "field 'main_cl'");
    view = finder.findRequiredView(source, R.id.txt_otp, "field 'txt_otp'");
    target.txt_otp = finder.castView(view, R.id.txt_otp, "field 'txt_otp'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, and touches no views. A field added
   * to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.txt_emailId = null;
    target.txt_mobile = null;
    target.edt_otp = null;
    target.confirm_button = null;
    target.txt_resend = null;
    target.time_txt = null;
    target.rl_next = null;
    target.toolbar = null;
    target.rl_showdataedit = null;
    target.rl_otpedittext = null;
    target.rl_emailcontent = null;
    target.rl_mobilecontent = null;
    target.update_button = null;
    target.edt_email = null;
    target.image_edit = null;
    target.image_edit1 = null;
    target.edt_mobileno = null;
    target.input_layout_mobileNo = null;
    target.input_layout_email = null;
    target.main_cl = null;
    target.txt_otp = null;
  }
}
