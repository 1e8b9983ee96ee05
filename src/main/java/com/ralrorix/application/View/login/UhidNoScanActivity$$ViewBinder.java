/*
 * Wires the seven views UhidNoScanActivity uses: the scan image, coordinator layout,
 * scanned-number field, next container, auto-generate label, button label and generated-UHID
 * field. bind looks up each required id in the source and casts it into the target field of the
 * same name, throwing if a view is missing. unbind nulls all seven so the activity drops its view
 * references after unbinding.
 */
package com.ralrorix.application.View.login;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;

public class UhidNoScanActivity$$ViewBinder<T extends UhidNoScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scan_image, "field 'scan_image'");
    target.scan_image = finder.castView(view, R.id.scan_image, "field 'scan_image'");
    view = finder.findRequiredView(source, R.id.main_cl, "field 'main_cl'");
    target.main_cl = finder.castView(view, R.id.main_cl, "field 'main_cl'");
    view = finder.findRequiredView(source, R.id.edt_scancode, "field 'edt_scancode'");
    target.edt_scancode = finder.castView(view, R.id.edt_scancode, "field 'edt_scancode'");
    view = finder.findRequiredView(source, R.id.next_rl, "field 'next_rl'");
    target.next_rl = finder.castView(view, R.id.next_rl, "field 'next_rl'");
    view = finder.findRequiredView(source, R.id.auto_generate, "field 'auto_generate'");
    target.auto_generate = finder.castView(view, R.id.auto_generate, "field 'auto_generate'");
    // The btn_next id goes into the field named btnText, the label the activity sets to Next or
    // Submit, so renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnText'");
    target.btnText = finder.castView(view, R.id.btn_next, "field 'btnText'");
    view = finder.findRequiredView(source, R.id.edt_autogenerate, "field 'edt_autogenerate'");
    target.edt_autogenerate = finder.castView(view, R.id.edt_autogenerate, "field 'edt_autogenerate'");
  }

  /**
   * Nulls every field that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.scan_image = null;
    target.main_cl = null;
    target.edt_scancode = null;
    target.next_rl = null;
    target.auto_generate = null;
    target.btnText = null;
    target.edt_autogenerate = null;
  }
}
