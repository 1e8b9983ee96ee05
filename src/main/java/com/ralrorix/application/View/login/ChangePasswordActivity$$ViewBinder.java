/*
 * Wires the views of the change-password screen into a ChangePasswordActivity. bind looks up each
 * of nine view ids in the given source and casts it into the matching field, and unbind clears the
 * same nine fields to null. ButterKnife.bind(this) in the activity reaches this binder, so the
 * fields can be used only after that call. findRequiredView is the required lookup, so a layout
 * missing one of these ids makes binding fail instead of leaving a field null.
 */
package com.ralrorix.application.View.login;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrorix.application.R;

/**
 * T is bounded by ChangePasswordActivity, so the same binder fills the package-visible fields of
 * that activity or of any subclass.
 */
public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id, then castView casts it to the field's declared type;
    // the quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirm_button'");
    target.confirm_button = finder.castView(view, R.id.confirm_button, "field 'confirm_button'");
    view = finder.findRequiredView(source, R.id.edt_new_password, "field 'edt_new_password'");
    target.edt_new_password = finder.castView(view, R.id.edt_new_password, "field 'edt_new_password'");
    view = finder.findRequiredView(source, R.id.edt_confirm, "field 'edt_confirm'");
    target.edt_confirm = finder.castView(view, R.id.edt_confirm, "field 'edt_confirm'");
    // The id rl_oldpwd feeds the field rl_oldpassword; the description string uses the field name,
    // not the id.
    view = finder.findRequiredView(source, R.id.rl_oldpwd, "field 'rl_oldpassword'");
    target.rl_oldpassword = finder.castView(view, R.id.rl_oldpwd, "field 'rl_oldpassword'");
    view = finder.findRequiredView(source, R.id.edt_oldpwd, "field 'edt_oldpwd'");
    target.edt_oldpwd = finder.castView(view, R.id.edt_oldpwd, "field 'edt_oldpwd'");
    view = finder.findRequiredView(source, R.id.main_cl, "field 'main_cl'");
    target.main_cl = finder.castView(view, R.id.main_cl, "field 'main_cl'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'input_password'");
    target.input_password = finder.castView(view, R.id.input_password, "field 'input_password'");
    view = finder.findRequiredView(source, R.id.input_layout_old, "field 'input_layout_old'");
    target.input_layout_old = finder.castView(view, R.id.input_layout_old, "field 'input_layout_old'");
    view = finder.findRequiredView(source, R.id.input_layout_confirm, "field 'input_layout_confirm'");
    target.input_layout_confirm = finder.castView(view, R.id.input_layout_confirm, "field 'input_layout_confirm'");
  }

  /**
   * Nulls exactly the nine fields that bind set, so the activity holds no view references after
   * unbinding; its other fields are left as they are.
   */
  @Override public void unbind(T target) {
    target.confirm_button = null;
    target.edt_new_password = null;
    target.edt_confirm = null;
    target.rl_oldpassword = null;
    target.edt_oldpwd = null;
    target.main_cl = null;
    target.input_password = null;
    target.input_layout_old = null;
    target.input_layout_confirm = null;
  }
}
