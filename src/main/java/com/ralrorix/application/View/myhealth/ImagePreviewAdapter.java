/*
 * Pager adapter that shows one zoomable page for each health record in the list it is given. Pages
 * are built on demand and removed when the pager drops them.
 */
package com.ralrorix.application.View.myhealth;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.Utility;
import com.ralrorix.application.model.response.myhealthrecords.MyHealthRecordsInner;

import java.util.List;

/**
 * One page for each health record, showing its document, which pinching zooms.
 */
public class ImagePreviewAdapter extends PagerAdapter {

    private final Context context;
    private final List<MyHealthRecordsInner> records;

    public ImagePreviewAdapter(Context context, List<MyHealthRecordsInner> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a view matches an object
        // only when they are the same instance.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        // Loads the record's doc path into the page, with adap_no_image passed as the drawable for
        // the image helper.
        Utility.loadImage(context, records.get(position).getDocPath(), page, R.drawable.adap_no_image);
        // Each page gets its own touch handler, so zoom state is not shared between pages.
        page.setOnTouchListener(new ImageMatrixTouchHandler(context));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
