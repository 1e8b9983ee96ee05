/*
 * Feeds health records into a RecyclerView, one row per record, with a tap that opens the record
 * preview and a share button. onCreateViewHolder inflates the row, and the ViewHolder looks its
 * views up once. onBindViewHolder fills them from the record at that position and sets both click
 * listeners. updateList swaps the whole list and redraws every row.
 */
package com.ralrorix.application.View.myhealth;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrorix.application.R;
import com.ralrorix.application.Utility.Utility;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.model.response.myhealthrecords.MyHealthRecordsInner;

import java.util.ArrayList;
import java.util.List;

public class MyHealthAdapter extends RecyclerView.Adapter<MyHealthAdapter.ViewHolder> {

    /**
     * Holds only a reference: the constructor and updateList store the caller's list, so changes
     * the caller later makes to it show on the next bind. It must not be null, since getItemCount
     * calls size on it.
     */
    private List<MyHealthRecordsInner> myHealthRecordsInnerList = new ArrayList<>();
    Context context;

    public MyHealthAdapter(Context context, List<MyHealthRecordsInner> myHealthRecordsInnerList) {
        this.myHealthRecordsInnerList = myHealthRecordsInnerList;
        this.context = context;
    }

    public void updateList(List<MyHealthRecordsInner> myHealthRecordsInnerList) {
        this.myHealthRecordsInnerList = myHealthRecordsInnerList;
        // notifyDataSetChanged rebinds all rows, because nothing here records which items changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_my_health, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Compares the host's full class name, so the share button is hidden only when this
        // adapter runs inside InviteDetailActivity.
        if (context.getClass().getName().equalsIgnoreCase("com.ralrorix.application.View.invite.InviteDetailActivity")) {
            viewHolder.img_share.setVisibility(View.GONE);
        }
        // Both calls pass the record's URL, the target view and a fallback drawable id.
        Utility.loadImage(context, myHealthRecordsInnerList.get(position).getProfilePic(), viewHolder.img_icon, R.drawable.no_image);
        Utility.loadImage(context, myHealthRecordsInnerList.get(position).getDocPath(), viewHolder.doc_img, R.drawable.ic_account_circle_black_24dp);
        viewHolder.txt_name.setText(myHealthRecordsInnerList.get(position).getFirstName());
        viewHolder.txt_type.setText(myHealthRecordsInnerList.get(position).getDocName());
        viewHolder.main_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyHealthRecPreview.class);
                // The index travels as a String. MyHealthRecPreview reads it with getStringExtra
                // and Integer.parseInt, so both sides must keep that type.
                intent.putExtra("Position", position + "");
                context.startActivity(intent);
            }
        });

        viewHolder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the document path text is shared, as plain text with a fixed subject,
                // through the system chooser.
                String url = myHealthRecordsInnerList.get(position).getDocPath();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Health Data shared with you");
                share.putExtra(Intent.EXTRA_TEXT, url);
                context.startActivity(Intent.createChooser(share, "Title of the dialog the system will open"));
            }
        });

    }



    @Override
    public int getItemCount() {
        return myHealthRecordsInnerList.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
    }

    private void setAnimationDown(View viewToAnimate, int position) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView doc_img;
        TextView txt_name;
        ImageView img_share;
        RelativeLayout main_rl;
        ImageView img_icon;
        TextView txt_type;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            doc_img = itemLayoutView.findViewById(R.id.doc_img);
            txt_name = itemLayoutView.findViewById(R.id.txt_name);
            img_share = itemLayoutView.findViewById(R.id.img_share);
            main_rl = itemLayoutView.findViewById(R.id.main_rl);
            // itemView is the same view passed to super, so these two lookups match the ones
            // above.
            img_icon = itemView.findViewById(R.id.img_icon);
            txt_type = itemView.findViewById(R.id.txt_type);
        }
    }
}
