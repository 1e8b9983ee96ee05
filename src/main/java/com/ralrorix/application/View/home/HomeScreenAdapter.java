/*
 * Fills the home grid with one tile per name, taking the matching icon from a parallel array, and
 * shows a count badge only on the first tile when the count is positive. Each tile's click opens
 * the screen fixed to its position, so the order of the arrays passed in decides which screen each
 * tile opens. A helper can also render the counter layout into a drawable by measuring it, laying
 * it out and copying its drawing cache.
 */
package com.ralrorix.application.View.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrorix.application.R;
import com.ralrorix.application.View.invite.InviteActivity;
import com.ralrorix.application.View.mydoctors.MyDoctorsListActivity;
import com.ralrorix.application.View.myhealth.MyHealthActivity;
import com.ralrorix.application.View.myinsurance.MyInsuranceActivity;
import com.ralrorix.application.View.mynotes.MyNotesListActivity;
import com.ralrorix.application.View.myprofile.MyProfileViewActivity;
import com.ralrorix.application.View.remainder.RemainderListActivity;
import com.ralrorix.application.View.settings.MySettings;
import com.ralrorix.application.View.upload.UploadActivity;

public class HomeScreenAdapter extends RecyclerView.Adapter<HomeScreenAdapter.ViewHolder> {

    String[] names;
    Context context;
    Integer[] ImagesItems;
    /**
     * Badge number for the first tile; zero or less hides the badge.
     */
    int count;

    public HomeScreenAdapter(Context context,String[] names, Integer[] ImagesItems,int count) {
        this.names = names;
        this.ImagesItems = ImagesItems;
        this.context=context;
        this.count=count;
    }

    @Override
    public HomeScreenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so it is not attached here; the RecyclerView attaches it
        // later.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_screen,
                null);

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(HomeScreenAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // The position indexes both arrays, so the icon array must be at least as long as the
        // names array, which sets the item count.
        viewHolder.img_icon.setImageResource(ImagesItems[position]);
        viewHolder.txt_icon.setText(names[position]);

        // The badge panel shows only on the first tile, and only for a count above zero.
        if(position==0 && count>0)
        {
            viewHolder.counterValuePanel.setVisibility(View.VISIBLE);
            viewHolder.count.setText(String.valueOf(count));
        } else {
            viewHolder.counterValuePanel.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind and captures this bind's position, so a recycled
        // holder opens the screen for its current tile.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position-to-screen map: 0 invite, 1 upload, 2 reminders, 3 doctors, 4 health, 5
                // profile, 6 insurance, 7 notes, 8 settings; positions 5 to 7 are tested out of
                // order, but each test matches exactly one value.
                if(position==0)
                {
                    Intent i=new Intent(context, InviteActivity.class);
                    context.startActivity(i);
                }
                else if(position==1)
                {
                    Intent i=new Intent(context, UploadActivity.class);
                    context.startActivity(i);
                }
                else if(position==2)
                {
                    Intent i=new Intent(context, RemainderListActivity.class);
                    context.startActivity(i);
                }
                else if(position==3)
                {
                    Intent i=new Intent(context, MyDoctorsListActivity.class);
                    context.startActivity(i);
                }
                else if(position==4)
                {
                    Intent i=new Intent(context, MyHealthActivity.class);
                    context.startActivity(i);
                }
                else if(position==6)
                {
                    Intent i=new Intent(context, MyInsuranceActivity.class);
                    context.startActivity(i);
                }
                else if(position==7)
                {
                    Intent i=new Intent(context, MyNotesListActivity.class);
                    context.startActivity(i);
                }
                else if(position==5)
                {
                    Intent i=new Intent(context, MyProfileViewActivity.class);
                    context.startActivity(i);
                }
                else if(position==8)
                {
                    Intent i=new Intent(context, MySettings.class);
                    context.startActivity(i);
                }
            }
        });
    }

    private void setAnimation(View viewToAnimate, int position) {
    }

    private void setAnimationDown(View viewToAnimate, int position) {
    }
    @Override
    public int getItemCount() {
        // Driven by the names array alone, giving nine tiles for the home arrays.
        return names.length;
    }



    /**
     * Caches the four child views of one tile so binding avoids repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        com.ralrorix.application.View.basicview.TextView txt_icon;
        com.ralrorix.application.View.basicview.TextView count;
        RelativeLayout counterValuePanel;
        ImageView img_icon;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            img_icon = (ImageView) itemLayoutView.findViewById(R.id.img_icon);
            txt_icon = (com.ralrorix.application.View.basicview.TextView) itemLayoutView.findViewById(R.id.txt_icon);
            counterValuePanel=(RelativeLayout)itemLayoutView.findViewById(R.id.counterValuePanel);
            count=(com.ralrorix.application.View.basicview.TextView)itemLayoutView.findViewById(R.id.count);
        }
    }

    /**
     * Builds an image of the counter layout: for count 0 the badge panel is hidden, otherwise it
     * shows the number, for example 5 gives "5".
     */
    private Drawable buildCounterDrawable(int count) {


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.counter_menuitem_layout, null);

        View counterTextPanel = (View) view.findViewById(R.id.counterValuePanel);
        if (count == 0) {
            counterTextPanel.setVisibility(View.GONE);
        } else {
            counterTextPanel.setVisibility(View.VISIBLE);
            TextView textView = (TextView) view.findViewById(R.id.count);
            textView.setText("" + count);
        }

        // Unspecified measure specs let the view take its natural size, since it has no parent to
        // size it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measuring, and the drawing cache needs a laid-out view with a
        // non-zero size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The bitmap is taken from the cache before caching is turned off on the next line.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

      Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);

        return drawable;
    }


}
