/*
 * Connects the seven views of the health record preview layout to the activity's fields and later
 * releases them. bind finds and casts each id, and unbind sets all seven fields back to null.
 */
package com.ralrorix.application.View.myhealth;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.View.basicview.TextView;

public class MyHealthRecPreview$$ViewBinder<T extends com.ralrorix.application.View.myhealth.MyHealthRecPreview> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of another class throws right away with the quoted field name, so the
   * layout must carry all seven ids. The pager field is named imagePreviewPager while its id is
   * image_preview_pager.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_preview_pager, "field 'imagePreviewPager'");
    target.imagePreviewPager = (ViewPager) finder.castView(view, R.id.image_preview_pager, "field 'imagePreviewPager'");
    view = finder.findRequiredView(source, R.id.txt_doc_name, "field 'txt_doc_name'");
    // TextView is the app's basicview class, so the layout must use that class for these ids.
    target.txt_doc_name = (TextView) finder.castView(view, R.id.txt_doc_name, "field 'txt_doc_name'");
    view = finder.findRequiredView(source, R.id.txt_tag_name, "field 'txt_tag_name'");
    target.txt_tag_name = (TextView) finder.castView(view, R.id.txt_tag_name, "field 'txt_tag_name'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = (TextView) finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.img_pre, "field 'img_pre'");
    target.img_pre = (ImageView) finder.castView(view, R.id.img_pre, "field 'img_pre'");
    view = finder.findRequiredView(source, R.id.img_next, "field 'img_next'");
    target.img_next = (ImageView) finder.castView(view, R.id.img_next, "field 'img_next'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'img_icon'");
    target.img_icon = (ImageView) finder.castView(view, R.id.img_icon, "field 'img_icon'");
  }

  /**
   * After this, any use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.imagePreviewPager = null;
    target.txt_doc_name = null;
    target.txt_tag_name = null;
    target.txt_name = null;
    target.img_pre = null;
    target.img_next = null;
    target.img_icon = null;
  }
}
