/*
 * Shows a list of reminders as animated cards and lets the user edit or delete each one. Binding
 * fills each card from a reminder and wires its edit and delete buttons. Edit opens the
 * add-reminder screen in update mode with the row position. Delete stores the reminder id in
 * adapter fields, asks for confirmation, then sends an asynchronous delete request; on success it
 * asks the hosting list activity to reload its records. A single progress dialog, made in the
 * constructor, blocks the screen while that request runs.
 */
package com.ralrorix.application.View.remainder;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.remainder.MyremainderInner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemainderAdapter extends RecyclerView.Adapter<RemainderAdapter.ViewHolder> {

    /**
     * Backing list for every row; the constructor and UpdateList replace the reference rather than
     * copy the entries.
     */
    private List<MyremainderInner> myremainderInnerList = new ArrayList<>();
    /**
     * Highest position animated so far; starting at -1 lets row 0 animate on its first bind.
     */
    private int lastPosition = -1;
    Context context;
    ProgressDialog progress;
    /**
     * Request parameters shared between the delete click and Delete, so they must be set before
     * the confirmation dialog is shown.
     */
    String remainderId,isRepeat,dateTime,wholeId;

    public RemainderAdapter(Context activity,
                            List<MyremainderInner> myremainderInnerList) {
        this.context = activity;
        this.myremainderInnerList = myremainderInnerList;
        progress = new ProgressDialog(context);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RemainderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_remainder,
                null);

        // create ViewHolder
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }


    @Override
    public void onViewDetachedFromWindow(final ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running push-up animation so a recycled row view does not carry it into its
        // next bind.
        holder.rl_layout.clearAnimation();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        viewHolder.txt_name.setText(myremainderInnerList.get(position).getTitle());
        // The date is wrapped in parentheses, so a value X is shown as "(X)".
        viewHolder.txt_date.setText("("+myremainderInnerList.get(position).getDate_time1()+")");
        viewHolder.txt_des.setText(myremainderInnerList.get(position).getDescription());

        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reminder id comes from the position captured when the row was bound.
                remainderId=myremainderInnerList.get(position).getReminder_id();
                // The other two delete parameters are reset to empty strings, so any values left
                // from an earlier call are not reused.
                dateTime = "";
                wholeId = "";
                OpenAlertDialog();
            }
        });

        viewHolder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent calList = new Intent(
                        context,
                        AddRemainderActivity.class);
                // The position goes as a string extra, so row 3 is sent as "3", together with the
                // "Update" flag.
                calList.putExtra("Position", position + "");
                calList.putExtra("Update", "Update");
                context.startActivity(calList);
            }
        });

        // Runs after the text is set, so the card animates with its new content.
        setAnimation(viewHolder.rl_layout, position);

    }

    public void UpdateList( List<MyremainderInner> myremainderInnerList )
    {
        // Replaces the whole list and redraws every row; lastPosition is not reset, so rows up to
        // the highest position already reached do not animate again.
        this.myremainderInnerList=myremainderInnerList;
        notifyDataSetChanged();

    }

    // Return the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return myremainderInnerList.size();
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position) {
        // A row animates only when it is further down than any row animated before. After rows 0
        // to 5 have been bound, lastPosition is 5, so binding row 2 again while scrolling up does
        // not animate it.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_push_up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    private void setAnimationDown(View viewToAnimate, int position) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name,txt_date,txt_des;
        RelativeLayout img_edit,img_delete;
        LinearLayout main_l;
        LinearLayout rl_layout;
        CardView card_view;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            txt_name = (TextView) itemLayoutView.findViewById(R.id.txt_name);
            txt_date=(TextView)itemLayoutView.findViewById(R.id.txt_date);
            txt_des = (TextView) itemLayoutView.findViewById(R.id.txt_des);
            img_edit=(RelativeLayout)itemLayoutView.findViewById(R.id.img_edit);
            img_delete=(RelativeLayout)itemLayoutView.findViewById(R.id.img_delete);
            main_l=(LinearLayout)itemLayoutView.findViewById(R.id.main_l);
            rl_layout = (LinearLayout) itemLayoutView.findViewById(R.id.rl_layout);
            card_view=(CardView)itemLayoutView.findViewById(R.id.card_view);

        }

    }

    private void OpenAlertDialog() {

        // Building the dialog needs the adapter's context, not the parent view's context used for
        // inflation.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to delete this reminder?");
        String positiveText = "YES";
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the YES button starts the network delete; NO just closes the
                        // dialog.
                        Delete();
                    }
                });
        String negativeText = "NO";
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();


                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }



    public void Delete()
    {

        // The dialog cannot be dismissed by the user, so it stays up until one of the callbacks
        // below cancels it.
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        // Sends the fields set by the last delete click.
        Call<LoginResponse> call = apiService.DeleteReminder(remainderId, wholeId, dateTime);

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The progress dialog is cancelled first, whatever the outcome of the response.
                progress.cancel();

                // A response without a body closes the progress dialog and says the delete failed.
                if (response.body() != null) {

                    Log.d("Response","VVV"+response.body().toString());
                    // A body with the success flag set means the server deleted the reminder;
                    // otherwise the server's error object is shown as the toast text.
                    if(response.body().getIsSuccess())
                    {
                        // The list is reloaded through the hosting activity, so the context passed
                        // to the constructor must be a RemainderListActivity.
                        ToastUtil.showToast("Reminder deleted successfully");
                        ((RemainderListActivity) context).GetMyrecords();


                    }
                    else
                    {
                        ToastUtil.showToast(response.body().getErrorObject());
                    }

                } else {
                    ToastUtil.showToast("Something went wrong please try again later");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network or conversion failure gets the same generic message as a response with
                // no body.
                progress.cancel();

                ToastUtil.showToast("Something went wrong please try again later");
            }
        });



    }


}
