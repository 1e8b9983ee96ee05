/*
 * Binds the five views of the forgot-password screen to ForgetPasswordActivity fields. bind finds
 * each required view by id in the source and casts it to the field's type, and unbind sets the
 * same five fields back to null. The fields are therefore valid only after ButterKnife.bind(this)
 * in onCreate. A layout missing any of these ids makes binding fail with the quoted field
 * description.
 */
package com.ralrorix.application.View.login;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralrorix.application.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirm_button'");
    target.confirm_button = finder.castView(view, R.id.confirm_button, "field 'confirm_button'");
    // edt_otp is the single input that the activity reads as either a mobile number or an email.
    view = finder.findRequiredView(source, R.id.edt_otp, "field 'edt_otp'");
    target.edt_otp = finder.castView(view, R.id.edt_otp, "field 'edt_otp'");
    view = finder.findRequiredView(source, R.id.input_layout_otp, "field 'input_layout_otp'");
    target.input_layout_otp = finder.castView(view, R.id.input_layout_otp, "field 'input_layout_otp'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_cl, "field 'main_cl'");
    target.main_cl = finder.castView(view, R.id.main_cl, "field 'main_cl'");
  }

  @Override public void unbind(T target) {
    target.confirm_button = null;
    target.edt_otp = null;
    target.input_layout_otp = null;
    target.toolbar = null;
    target.main_cl = null;
  }
}
