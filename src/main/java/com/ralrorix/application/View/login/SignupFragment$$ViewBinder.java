/*
 * Copies the sign-up layout's views into the fields of a SignupFragment, and unbind clears them
 * again. bind looks up each view by resource id inside source, casts it to the type of the
 * matching field and stores it on the target. unbind sets the same twenty-one fields back to null,
 * so the target drops its references to that view tree. The two methods share no state of their
 * own: the target's fields are the only thing either of them changes.
 */
package com.ralrorix.application.View.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrorix.application.R;

public class SignupFragment$$ViewBinder<T extends com.ralrorix.application.View.login.SignupFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through two steps: findRequiredView fails with an error when the id is absent
   * from source, and castView converts the view to the field's declared type. The quoted string
   * only labels that error with the field name. Binding stops at the first id that is missing, and
   * fields assigned before it stay set. Pass a source that holds every one of these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_signup_firstname, "field 'edt_signup_firstname'");
    target.edt_signup_firstname = finder.castView(view, R.id.edt_signup_firstname, "field 'edt_signup_firstname'");
    view = finder.findRequiredView(source, R.id.edt_signup_lastname, "field 'edt_signup_lastname'");
    target.edt_signup_lastname = finder.castView(view, R.id.edt_signup_lastname, "field 'edt_signup_lastname'");
    view = finder.findRequiredView(source, R.id.edt_signup_email, "field 'edt_signup_email'");
    target.edt_signup_email = finder.castView(view, R.id.edt_signup_email, "field 'edt_signup_email'");
    view = finder.findRequiredView(source, R.id.edt_signup_mobileNo, "field 'edt_signup_mobileNo'");
    target.edt_signup_mobileNo = finder.castView(view, R.id.edt_signup_mobileNo, "field 'edt_signup_mobileNo'");
    view = finder.findRequiredView(source, R.id.edt_signup_password, "field 'edt_signup_password'");
    target.edt_signup_password = finder.castView(view, R.id.edt_signup_password, "field 'edt_signup_password'");
    view = finder.findRequiredView(source, R.id.edt_signup_confirm, "field 'edt_signup_confirm'");
    target.edt_signup_confirm = finder.castView(view, R.id.edt_signup_confirm, "field 'edt_signup_confirm'");
    view = finder.findRequiredView(source, R.id.from_date_rl, "field 'from_date_rl'");
    target.from_date_rl = finder.castView(view, R.id.from_date_rl, "field 'from_date_rl'");
    // The two spinners are looked up by the ids spinner_state and spinner_country, which differ
    // from their field names. The error label uses the field name, so it names
    // signup_spinner_state_list or signup_spinner_country_list rather than the id.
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
    view = finder.findRequiredView(source, R.id.confirmpassword_rl, "field 'confirmpassword_rl'");
    target.confirmpassword_rl = finder.castView(view, R.id.confirmpassword_rl, "field 'confirmpassword_rl'");
    view = finder.findRequiredView(source, R.id.password_rl, "field 'password_rl'");
    target.password_rl = finder.castView(view, R.id.password_rl, "field 'password_rl'");
    view = finder.findRequiredView(source, R.id.input_layout_firstname, "field 'input_layout_firstname'");
    target.input_layout_firstname = finder.castView(view, R.id.input_layout_firstname, "field 'input_layout_firstname'");
    view = finder.findRequiredView(source, R.id.input_layout_lastname, "field 'input_layout_lastname'");
    target.input_layout_lastname = finder.castView(view, R.id.input_layout_lastname, "field 'input_layout_lastname'");
    view = finder.findRequiredView(source, R.id.input_layout_email, "field 'input_layout_email'");
    target.input_layout_email = finder.castView(view, R.id.input_layout_email, "field 'input_layout_email'");
    view = finder.findRequiredView(source, R.id.input_layout_mobileNo, "field 'input_layout_mobileNo'");
    target.input_layout_mobileNo = finder.castView(view, R.id.input_layout_mobileNo, "field 'input_layout_mobileNo'");
    view = finder.findRequiredView(source, R.id.input_layout_password, "field 'input_layout_password'");
    target.input_layout_password = finder.castView(view, R.id.input_layout_password, "field 'input_layout_password'");
    // Like the fields above, main_l must exist in source, even though the fragment holds it only
    // as a reference.
    view = finder.findRequiredView(source, R.id.main_l, "field 'main_l'");
    target.main_l = finder.castView(view, R.id.main_l, "field 'main_l'");
    view = finder.findRequiredView(source, R.id.input_layout_confirm, "field 'input_layout_confirm'");
    target.input_layout_confirm = finder.castView(view, R.id.input_layout_confirm, "field 'input_layout_confirm'");
  }

  /**
   * Nulls exactly the twenty-one fields that bind assigns, in the same order, and touches nothing
   * else on the target. After this call, any fragment code that reads one of these fields gets
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.edt_signup_firstname = null;
    target.edt_signup_lastname = null;
    target.edt_signup_email = null;
    target.edt_signup_mobileNo = null;
    target.edt_signup_password = null;
    target.edt_signup_confirm = null;
    target.from_date_rl = null;
    target.signup_spinner_state_list = null;
    target.signup_spinner_country_list = null;
    target.sign_up_button = null;
    target.checkbox_signup_term = null;
    target.date_picker_txt = null;
    target.confirmpassword_rl = null;
    target.password_rl = null;
    target.input_layout_firstname = null;
    target.input_layout_lastname = null;
    target.input_layout_email = null;
    target.input_layout_mobileNo = null;
    target.input_layout_password = null;
    target.main_l = null;
    target.input_layout_confirm = null;
  }
}
