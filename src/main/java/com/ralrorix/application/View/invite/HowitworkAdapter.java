/*
 * Pager adapter whose pages are ImageViews built on demand from an array of drawable ids, one page
 * per id.
 */
package com.ralrorix.application.View.invite;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The "how it works" pages: one page for each drawable, showing it.
 */
public class HowitworkAdapter extends PagerAdapter {

    private final Context context;
    private final int[] screens;

    public HowitworkAdapter(Context context, int[] screens) {
        this.context = context;
        this.screens = screens;
    }

    @Override
    public int getCount() {
        return screens.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The page view is itself the key returned to the pager. That is why isViewFromObject compares
     * by identity and destroyItem can remove the object directly.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageResource(screens[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
