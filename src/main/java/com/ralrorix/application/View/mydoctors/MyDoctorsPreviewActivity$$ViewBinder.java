/*
 * Connects the views of the doctor preview layout to the activity's fields and later releases
 * them. bind looks up each of the seventeen ids in the source, casts the found view to the field's
 * declared type and stores it in the target. unbind sets the same seventeen fields back to null.
 * The activity reaches bind through ButterKnife.bind(this) right after setContentView, so none of
 * these fields can be used before that call.
 */
package com.ralrorix.application.View.mydoctors;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;

/**
 * The type bound T lets this class assign the activity's package-private fields directly, which
 * works because both classes live in the same package.
 */
public class MyDoctorsPreviewActivity$$ViewBinder<T extends com.ralrorix.application.View.mydoctors.MyDoctorsPreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id, and a missing id throws at once with the quoted
   * field name in the message. It then casts the view, and a view of another class also throws. A
   * layout lacking any of these ids therefore fails inside onCreate rather than when the field is
   * first used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // The Toolbar is the support-library class, matching the import, so the layout must declare
    // that class for this id.
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.txt_doc_name, "field 'txt_doc_name'");
    // TextView here is the app's own basicview class, not android.widget.TextView, and every text
    // field below needs the layout to use that class or the cast throws.
    target.txt_doc_name = (TextView) finder.castView(view, R.id.txt_doc_name, "field 'txt_doc_name'");
    view = finder.findRequiredView(source, R.id.txt_specialist, "field 'txt_specialist'");
    target.txt_specialist = (TextView) finder.castView(view, R.id.txt_specialist, "field 'txt_specialist'");
    view = finder.findRequiredView(source, R.id.img_edit, "field 'img_edit'");
    target.img_edit = (ImageView) finder.castView(view, R.id.img_edit, "field 'img_edit'");
    view = finder.findRequiredView(source, R.id.txt_hospital, "field 'txt_hospital'");
    target.txt_hospital = (TextView) finder.castView(view, R.id.txt_hospital, "field 'txt_hospital'");
    view = finder.findRequiredView(source, R.id.txt_mobile_number, "field 'txt_mobile_number'");
    target.txt_mobile_number = (TextView) finder.castView(view, R.id.txt_mobile_number, "field 'txt_mobile_number'");
    view = finder.findRequiredView(source, R.id.txt_hospital_name, "field 'txt_hospital_name'");
    target.txt_hospital_name = (TextView) finder.castView(view, R.id.txt_hospital_name, "field 'txt_hospital_name'");
    view = finder.findRequiredView(source, R.id.txt_mail_id, "field 'txt_mail_id'");
    target.txt_mail_id = (TextView) finder.castView(view, R.id.txt_mail_id, "field 'txt_mail_id'");
    view = finder.findRequiredView(source, R.id.txt_website, "field 'txt_website'");
    target.txt_website = (TextView) finder.castView(view, R.id.txt_website, "field 'txt_website'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = (TextView) finder.castView(view, R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.txt_Country, "field 'txt_Country'");
    target.txt_Country = (TextView) finder.castView(view, R.id.txt_Country, "field 'txt_Country'");
    view = finder.findRequiredView(source, R.id.txt_State, "field 'txt_State'");
    target.txt_State = (TextView) finder.castView(view, R.id.txt_State, "field 'txt_State'");
    view = finder.findRequiredView(source, R.id.txt_City, "field 'txt_City'");
    target.txt_City = (TextView) finder.castView(view, R.id.txt_City, "field 'txt_City'");
    view = finder.findRequiredView(source, R.id.txt_des, "field 'txt_des'");
    target.txt_des = (TextView) finder.castView(view, R.id.txt_des, "field 'txt_des'");
    view = finder.findRequiredView(source, R.id.header_txt, "field 'header_txt'");
    target.header_txt = (TextView) finder.castView(view, R.id.header_txt, "field 'header_txt'");
    view = finder.findRequiredView(source, R.id.txt_edit, "field 'txt_edit'");
    target.txt_edit = (TextView) finder.castView(view, R.id.txt_edit, "field 'txt_edit'");
    view = finder.findRequiredView(source, R.id.image_profile, "field 'image_profile'");
    target.image_profile = (ImageView) finder.castView(view, R.id.image_profile, "field 'image_profile'");
  }

  /**
   * Clears each field bound above so the target stops referencing the inflated views; any use of a
   * field after this sees null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.txt_doc_name = null;
    target.txt_specialist = null;
    target.img_edit = null;
    target.txt_hospital = null;
    target.txt_mobile_number = null;
    target.txt_hospital_name = null;
    target.txt_mail_id = null;
    target.txt_website = null;
    target.txt_address = null;
    target.txt_Country = null;
    target.txt_State = null;
    target.txt_City = null;
    target.txt_des = null;
    target.header_txt = null;
    target.txt_edit = null;
    target.image_profile = null;
  }
}
