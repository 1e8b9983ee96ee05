/*
 * Shows a scrolling list of insurance records, one card per entry, and links each card to a detail
 * screen and a share action. The adapter holds a list reference that the constructor sets and
 * updateList swaps. RecyclerView asks it for the row count, builds a ViewHolder for each inflated
 * row, then binds a record's name, type, profile picture and front document image into that
 * holder. Tapping a card starts MyInsurancePreviewActivity with the row's position, which that
 * screen uses as an index into its own list from UserController, so both lists need the same
 * order.
 */
package com.ralrorix.application.View.myinsurance;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ralrorix.application.R;
import com.ralrorix.application.Utility.Utility;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.model.response.myinsurance.MyInsuranceInner;

import java.util.ArrayList;
import java.util.List;

public class MyInsuranceAdapter extends RecyclerView.Adapter<MyInsuranceAdapter.ViewHolder> {
    /**
     * The constructor and updateList replace this list as a whole. The adapter only reads it, and
     * every bind looks a record up by position in it.
     */
    private List<MyInsuranceInner> myInsuranceInners = new ArrayList<>();
    /**
     * Used to load images and start activities. Its class name also decides whether the share icon
     * is hidden.
     */
    Context context;

    public MyInsuranceAdapter(Context context, List<MyInsuranceInner> myInsuranceInners) {
        this.myInsuranceInners = myInsuranceInners;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_health, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        // Logs the same class name that onBindViewHolder compares, which shows which host screen
        // the adapter is running under.
        Log.d("contentnameinsurance", context.getClass().getName());

        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // When the host is the invite detail screen the share icon is hidden. Under any other host
        // the icon keeps the visibility the layout gave it.
        if (context.getClass().getName().equalsIgnoreCase("com.ralrorix.application.View.invite.InviteDetailActivity")) {
            viewHolder.img_share.setVisibility(View.GONE);
        }
        // Profile picture loading is wrapped so an exception from it is printed and the rest of
        // the row still binds.
        try {
            Utility.loadImage(context, myInsuranceInners.get(position).getShared_user_profile_pic(), viewHolder.img_icon, R.drawable.ic_account_circle_black_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty front-image URL skips loading and hides the spinner. Otherwise the image
        // is requested and the spinner is shown.
        if(myInsuranceInners.get(position).getDoc_front()!=null&&!"".equalsIgnoreCase(myInsuranceInners.get(position).getDoc_front())) {
            Utility.loadImage(context, myInsuranceInners.get(position).getDoc_front(), viewHolder.doc_img, R.drawable.ic_account_circle_black_24dp);
            viewHolder.progress_image.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.progress_image.setVisibility(View.GONE);
        }
        viewHolder.txt_name.setText(myInsuranceInners.get(position).getInsurance_name());
        // The type is wrapped in brackets, so a type name of Health shows as (Health).
        viewHolder.txt_type.setText("("+myInsuranceInners.get(position).getInsurance_type_name()+")");
        viewHolder.main_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyInsurancePreviewActivity.class);
                // The position captured when the row was bound is the index the preview screen
                // reads from its own list.
                intent.putExtra("Position", position);
                context.startActivity(intent);
            }
        });
        viewHolder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares both document URLs as plain text through the system chooser, front first,
                // separated by a newline.
                String mydata = myInsuranceInners.get(position).getDoc_front() + "\n" + myInsuranceInners.get(position).getDoc_back();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Insurance data shared with you");
                intent.putExtra(Intent.EXTRA_TEXT, mydata);
                context.startActivity(Intent.createChooser(intent, "Title of the dialog the system will open"));
            }
        });

    }

    @Override
    public int getItemCount() {
        return myInsuranceInners.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView doc_img;
        TextView txt_name;
        RelativeLayout main_rl;
        ImageView img_icon, img_share;
        TextView txt_type;
        ProgressBar progress_image;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            doc_img = (ImageView) itemLayoutView.findViewById(R.id.doc_img);
            txt_name = (TextView) itemLayoutView.findViewById(R.id.txt_name);
            main_rl = (RelativeLayout) itemLayoutView.findViewById(R.id.main_rl);
            img_share = (ImageView) itemLayoutView.findViewById(R.id.img_share);
            // itemView is the same view that was passed to super, so this lookup finds the same
            // tree as the others.
            img_icon = (ImageView)itemView.findViewById(R.id.img_icon);
            txt_type = (TextView) itemLayoutView.findViewById(R.id.txt_type);
            progress_image = (ProgressBar)itemLayoutView.findViewById(R.id.progress_image);
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
    }

    private void setAnimationDown(View viewToAnimate, int position) {
    }

    /**
     * Swaps in the new list reference and redraws every row. The old list is no longer read.
     */
    public void updateList(List<MyInsuranceInner> myInsuranceInners) {
        this.myInsuranceInners = myInsuranceInners;
        notifyDataSetChanged();
    }
}
