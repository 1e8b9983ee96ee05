/*
 * Connects MyInsurancePreviewActivity's view fields to the views in its layout through
 * ButterKnife. bind finds each view by its resource id in the source, stops if one is missing, and
 * casts it to the field's type before storing it on the target. unbind sets the same twelve fields
 * back to null so the activity no longer holds those views.
 */
package com.ralrorix.application.View.myinsurance;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;

public class MyInsurancePreviewActivity$$ViewBinder<T extends com.ralrorix.application.View.myinsurance.MyInsurancePreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The text passed with each id names the field in the error ButterKnife raises when that view is
   * missing or has the wrong type. Each field is bound before the next lookup, and a failure stops
   * at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it only carries a found view from findRequiredView to castView.
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete'");
    target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'");
    view = finder.findRequiredView(source, R.id.img_edit, "field 'img_edit'");
    target.img_edit = finder.castView(view, R.id.img_edit, "field 'img_edit'");
    view = finder.findRequiredView(source, R.id.img_front, "field 'img_front'");
    target.img_front = finder.castView(view, R.id.img_front, "field 'img_front'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.txt_nick_name, "field 'txt_nick_name'");
    target.txt_nick_name = finder.castView(view, R.id.txt_nick_name, "field 'txt_nick_name'");
    view = finder.findRequiredView(source, R.id.txt_insur_name, "field 'txt_insur_name'");
    target.txt_insur_name = finder.castView(view, R.id.txt_insur_name, "field 'txt_insur_name'");
    view = finder.findRequiredView(source, R.id.txt_insur_type, "field 'txt_insur_type'");
    target.txt_insur_type = finder.castView(view, R.id.txt_insur_type, "field 'txt_insur_type'");
    view = finder.findRequiredView(source, R.id.txt_plan_provider, "field 'txt_plan_provider'");
    target.txt_plan_provider = finder.castView(view, R.id.txt_plan_provider, "field 'txt_plan_provider'");
    view = finder.findRequiredView(source, R.id.txt_plan_type, "field 'txt_plan_type'");
    target.txt_plan_type = finder.castView(view, R.id.txt_plan_type, "field 'txt_plan_type'");
    view = finder.findRequiredView(source, R.id.txt_phone_no, "field 'txt_phone_no'");
    target.txt_phone_no = finder.castView(view, R.id.txt_phone_no, "field 'txt_phone_no'");
    view = finder.findRequiredView(source, R.id.txt_policy_number, "field 'txt_policy_number'");
    target.txt_policy_number = finder.castView(view, R.id.txt_policy_number, "field 'txt_policy_number'");
  }

  /**
   * Clears exactly the fields that bind sets. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.txt_name = null;
    target.img_delete = null;
    target.img_edit = null;
    target.img_front = null;
    target.img_back = null;
    target.txt_nick_name = null;
    target.txt_insur_name = null;
    target.txt_insur_type = null;
    target.txt_plan_provider = null;
    target.txt_plan_type = null;
    target.txt_phone_no = null;
    target.txt_policy_number = null;
  }
}
