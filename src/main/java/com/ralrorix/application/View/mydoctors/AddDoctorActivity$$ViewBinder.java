/*
 * Wires AddDoctorActivity's annotated fields to the views of its layout and releases them again.
 * ButterKnife.bind on the activity leads to bind, which for each field looks up a view by resource
 * id in the source, casts it to the field's declared type and stores it on the target. unbind sets
 * the same fields back to null. The two methods must therefore list the same fields: a field added
 * to only one of them either never gets its view or keeps it after unbinding.
 */
package com.ralrorix.application.View.mydoctors;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.View.login.SearchableSpinner;

/**
 * T is bounded by AddDoctorActivity, so the binder writes straight into the activity's
 * package-visible fields and also accepts subclasses of it.
 */
public class AddDoctorActivity$$ViewBinder<T extends AddDoctorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides where views come from; for an activity, source is the activity itself. Each
   * findRequiredView throws if its id is absent from the inflated layout, and the quoted text
   * names the field in that error. Binding therefore stops at the first missing view, and every
   * field after it keeps its default null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These ids must exist in the layout set by setContentView, which is why the activity calls
    // ButterKnife.bind only after setting its content view.
    view = finder.findRequiredView(source, R.id.edt_signup_firstname, "field 'edt_signup_firstname'");
    target.edt_signup_firstname = finder.castView(view, R.id.edt_signup_firstname, "field 'edt_signup_firstname'");
    view = finder.findRequiredView(source, R.id.edt_lastname, "field 'edt_lastname'");
    target.edt_lastname = finder.castView(view, R.id.edt_lastname, "field 'edt_lastname'");
    view = finder.findRequiredView(source, R.id.signup_spinner_country_list, "field 'signup_spinner_country_list'");
    target.signup_spinner_country_list = finder.castView(view, R.id.signup_spinner_country_list, "field 'signup_spinner_country_list'");
    view = finder.findRequiredView(source, R.id.signup_spinner_state_list, "field 'signup_spinner_state_list'");
    target.signup_spinner_state_list = finder.castView(view, R.id.signup_spinner_state_list, "field 'signup_spinner_state_list'");
    view = finder.findRequiredView(source, R.id.spinner_city_list, "field 'spinner_city_list'");
    target.spinner_city_list = finder.castView(view, R.id.spinner_city_list, "field 'spinner_city_list'");
    view = finder.findRequiredView(source, R.id.spinner_type_speciality, "field 'spinner_type_speciality'");
    target.spinner_type_speciality = finder.castView(view, R.id.spinner_type_speciality, "field 'spinner_type_speciality'");
    view = finder.findRequiredView(source, R.id.edtPhoneNo, "field 'edtPhoneNo'");
    target.edtPhoneNo = finder.castView(view, R.id.edtPhoneNo, "field 'edtPhoneNo'");
    view = finder.findRequiredView(source, R.id.edt_mobileNo, "field 'edt_mobileNo'");
    target.edt_mobileNo = finder.castView(view, R.id.edt_mobileNo, "field 'edt_mobileNo'");
    view = finder.findRequiredView(source, R.id.edt_email, "field 'edt_email'");
    target.edt_email = finder.castView(view, R.id.edt_email, "field 'edt_email'");
    view = finder.findRequiredView(source, R.id.edt_hospital, "field 'edt_hospital'");
    target.edt_hospital = finder.castView(view, R.id.edt_hospital, "field 'edt_hospital'");
    view = finder.findRequiredView(source, R.id.edt_website, "field 'edt_website'");
    target.edt_website = finder.castView(view, R.id.edt_website, "field 'edt_website'");
    // The TextInputLayout wrappers are bound separately from their EditTexts because the
    // validators read text from the field but set errors on the wrapper.
    view = finder.findRequiredView(source, R.id.input_layout_firstname, "field 'input_layout_firstname'");
    target.input_layout_firstname = finder.castView(view, R.id.input_layout_firstname, "field 'input_layout_firstname'");
    view = finder.findRequiredView(source, R.id.input_layout_lastname, "field 'input_layout_lastname'");
    target.input_layout_lastname = finder.castView(view, R.id.input_layout_lastname, "field 'input_layout_lastname'");
    view = finder.findRequiredView(source, R.id.input_layout_PhoneNo, "field 'input_layout_PhoneNo'");
    target.input_layout_PhoneNo = finder.castView(view, R.id.input_layout_PhoneNo, "field 'input_layout_PhoneNo'");
    view = finder.findRequiredView(source, R.id.input_layout_mobileNo, "field 'input_layout_mobileNo'");
    target.input_layout_mobileNo = finder.castView(view, R.id.input_layout_mobileNo, "field 'input_layout_mobileNo'");
    view = finder.findRequiredView(source, R.id.input_layout_email, "field 'input_layout_email'");
    target.input_layout_email = finder.castView(view, R.id.input_layout_email, "field 'input_layout_email'");
    view = finder.findRequiredView(source, R.id.input_layout_hospital, "field 'input_layout_hospital'");
    target.input_layout_hospital = finder.castView(view, R.id.input_layout_hospital, "field 'input_layout_hospital'");
    view = finder.findRequiredView(source, R.id.input_layout_website, "field 'input_layout_website'");
    target.input_layout_website = finder.castView(view, R.id.input_layout_website, "field 'input_layout_website'");
    // txt_cancel, txt_upload and header_txt are the app's own TextView type, so castView must
    // succeed against that class and not the platform one.
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txt_cancel'");
    target.txt_cancel = finder.castView(view, R.id.txt_cancel, "field 'txt_cancel'");
    view = finder.findRequiredView(source, R.id.txt_upload, "field 'txt_upload'");
    target.txt_upload = finder.castView(view, R.id.txt_upload, "field 'txt_upload'");
    view = finder.findRequiredView(source, R.id.image_profile, "field 'image_profile'");
    target.image_profile = finder.castView(view, R.id.image_profile, "field 'image_profile'");
    view = finder.findRequiredView(source, R.id.header_txt, "field 'header_txt'");
    target.header_txt = finder.castView(view, R.id.header_txt, "field 'header_txt'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls each of the 23 fields bound above, so the activity stops holding its views; listeners
   * set on those views are left in place.
   */
  @Override public void unbind(T target) {
    target.edt_signup_firstname = null;
    target.edt_lastname = null;
    target.signup_spinner_country_list = null;
    target.signup_spinner_state_list = null;
    target.spinner_city_list = null;
    target.spinner_type_speciality = null;
    target.edtPhoneNo = null;
    target.edt_mobileNo = null;
    target.edt_email = null;
    target.edt_hospital = null;
    target.edt_website = null;
    target.input_layout_firstname = null;
    target.input_layout_lastname = null;
    target.input_layout_PhoneNo = null;
    target.input_layout_mobileNo = null;
    target.input_layout_email = null;
    target.input_layout_hospital = null;
    target.input_layout_website = null;
    target.txt_cancel = null;
    target.txt_upload = null;
    target.image_profile = null;
    target.header_txt = null;
    target.toolbar = null;
  }
}
