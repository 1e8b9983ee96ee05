/*
 * Binds the six PersonalDetailsFragment text fields for name, gender, mobile number, marital
 * status, address and email to the views with matching ids inside the given source. Each view is
 * required, and each one is cast to the field's type. A view that is missing or has the wrong type
 * fails with that field's name in the message.
 */
package com.ralrorix.application.View.invite;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;

public class PersonalDetailsFragment$$ViewBinder<T extends PersonalDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_gender, "field 'txt_gender'");
    target.txt_gender = finder.castView(view, R.id.txt_gender, "field 'txt_gender'");
    view = finder.findRequiredView(source, R.id.txt_mobile_number, "field 'txt_mobile_number'");
    target.txt_mobile_number = finder.castView(view, R.id.txt_mobile_number, "field 'txt_mobile_number'");
    view = finder.findRequiredView(source, R.id.txt_marital_status, "field 'txt_marital_status'");
    target.txt_marital_status = finder.castView(view, R.id.txt_marital_status, "field 'txt_marital_status'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.txt_emailId, "field 'txt_emailId'");
    target.txt_emailId = finder.castView(view, R.id.txt_emailId, "field 'txt_emailId'");
  }

  /**
   * Sets all six fields back to null, so the fragment keeps no references to views from a layout
   * that was torn down.
   */
  @Override public void unbind(T target) {
    target.txt_name = null;
    target.txt_gender = null;
    target.txt_mobile_number = null;
    target.txt_marital_status = null;
    target.txt_address = null;
    target.txt_emailId = null;
  }
}
