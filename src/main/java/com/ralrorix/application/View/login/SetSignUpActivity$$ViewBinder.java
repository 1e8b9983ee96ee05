/*
 * Connects the sign-up screen's layout views to the fields of a SetSignUpActivity instance for
 * ButterKnife. bind looks up each id in the given source and casts it to the type of the matching
 * field. unbind clears the same fourteen fields afterwards. The two methods must stay paired, so
 * any field added to bind also needs a null assignment in unbind.
 */
package com.ralrorix.application.View.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrorix.application.R;

/**
 * The generic bound lets the same binder fill the fields of SetSignUpActivity or of any subclass
 * of it.
 */
public class SetSignUpActivity$$ViewBinder<T extends com.ralrorix.application.View.login.SetSignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for each lookup. Each id is found as a required view, so a missing
    // id stops binding with the quoted field name in the error. castView then converts the found
    // view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.edt_signup_firstname, "field 'edt_signup_firstname'");
    target.edt_signup_firstname = finder.castView(view, R.id.edt_signup_firstname, "field 'edt_signup_firstname'");
    view = finder.findRequiredView(source, R.id.edt_signup_lastname, "field 'edt_signup_lastname'");
    target.edt_signup_lastname = finder.castView(view, R.id.edt_signup_lastname, "field 'edt_signup_lastname'");
    view = finder.findRequiredView(source, R.id.edt_signup_email, "field 'edt_signup_email'");
    target.edt_signup_email = finder.castView(view, R.id.edt_signup_email, "field 'edt_signup_email'");
    view = finder.findRequiredView(source, R.id.edt_signup_mobileNo, "field 'edt_signup_mobileNo'");
    target.edt_signup_mobileNo = finder.castView(view, R.id.edt_signup_mobileNo, "field 'edt_signup_mobileNo'");
    view = finder.findRequiredView(source, R.id.from_date_rl, "field 'from_date_rl'");
    target.from_date_rl = finder.castView(view, R.id.from_date_rl, "field 'from_date_rl'");
    // The layout id spinner_state fills the field signup_spinner_state_list, and spinner_country
    // below fills the country field, so ids and field names differ for these two.
    view = finder.findRequiredView(source, R.id.spinner_state, "field 'signup_spinner_state_list'");
    target.signup_spinner_state_list = finder.castView(view, R.id.spinner_state, "field 'signup_spinner_state_list'");
    view = finder.findRequiredView(source, R.id.spinner_country, "field 'signup_spinner_country_list'");
    target.signup_spinner_country_list = finder.castView(view, R.id.spinner_country, "field 'signup_spinner_country_list'");
    view = finder.findRequiredView(source, R.id.sign_up_button, "field 'sign_up_button'");
    target.sign_up_button = finder.castView(view, R.id.sign_up_button, "field 'sign_up_button'");
    view = finder.findRequiredView(source, R.id.checkbox_signup_term, "field 'checkbox_signup_term'");
    target.checkbox_signup_term = finder.castView(view, R.id.checkbox_signup_term, "field 'checkbox_signup_term'");
    view = finder.findRequiredView(source, R.id.date_picker_txt, "field 'date_picker_txt'");
    target.date_picker_txt = finder.castView(view, R.id.date_picker_txt, "field 'date_picker_txt'");
    view = finder.findRequiredView(source, R.id.input_layout_firstname, "field 'input_layout_firstname'");
    target.input_layout_firstname = finder.castView(view, R.id.input_layout_firstname, "field 'input_layout_firstname'");
    view = finder.findRequiredView(source, R.id.input_layout_lastname, "field 'input_layout_lastname'");
    target.input_layout_lastname = finder.castView(view, R.id.input_layout_lastname, "field 'input_layout_lastname'");
    view = finder.findRequiredView(source, R.id.input_layout_email, "field 'input_layout_email'");
    target.input_layout_email = finder.castView(view, R.id.input_layout_email, "field 'input_layout_email'");
    view = finder.findRequiredView(source, R.id.input_layout_mobileNo, "field 'input_layout_mobileNo'");
    target.input_layout_mobileNo = finder.castView(view, R.id.input_layout_mobileNo, "field 'input_layout_mobileNo'");
  }

  /**
   * Setting every bound field to null drops the target's references to its views, so they are not
   * held once the binding ends.
   */
  @Override
  public void unbind(T target) {
    target.edt_signup_firstname = null;
    target.edt_signup_lastname = null;
    target.edt_signup_email = null;
    target.edt_signup_mobileNo = null;
    target.from_date_rl = null;
    target.signup_spinner_state_list = null;
    target.signup_spinner_country_list = null;
    target.sign_up_button = null;
    target.checkbox_signup_term = null;
    target.date_picker_txt = null;
    target.input_layout_firstname = null;
    target.input_layout_lastname = null;
    target.input_layout_email = null;
    target.input_layout_mobileNo = null;
  }
}
