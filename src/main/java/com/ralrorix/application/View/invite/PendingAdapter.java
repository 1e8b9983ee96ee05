/*
 * Shows pending friend invitations as rows with a name, an ID, an invited date and a delete icon,
 * and lets the user delete one. Tapping delete opens a YES/NO dialog. YES sends a delete request
 * that carries the stored auth key, the user id and the row's invitation id. On success the row is
 * removed from the list held by the response object, the whole list is redrawn, and the
 * Emptyadapter listener is told once no rows remain. Rows slide up from the bottom the first time
 * a position higher than any earlier one is bound.
 */
package com.ralrorix.application.View.invite;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.Invite.FriendAceeptedListResponse;
import com.ralrorix.application.model.response.Invite.FriendListAcceptedInner;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingAdapter extends RecyclerView.Adapter<PendingAdapter.ViewHolder> {


    /**
     * Host to tell when the list becomes empty; set through setEmptyadapter.
     */
    Emptyadapter emptyadapter;
    /**
     * Holds the rows. The constructor replaces this initial instance, so getItemCount, binding and
     * deletion all work on the object the caller passed in.
     */
    FriendAceeptedListResponse friendAceeptedListResponse = new FriendAceeptedListResponse();
    /**
     * Created in the constructor but replaced by a new dialog on each delete request.
     */
    ProgressDialog progress;

    /**
     * Registers the listener that is told when deletes leave the list empty. Set it before any
     * delete can finish, since the success path calls emptyList without a null check.
     */
    public void setEmptyadapter(Emptyadapter emptyadapter) {
        this.emptyadapter = emptyadapter;
    }

    Context context;

    public PendingAdapter(Context context, FriendAceeptedListResponse friendAceeptedListResponse) {
        this.context = context;
        this.friendAceeptedListResponse = friendAceeptedListResponse;
        progress = new ProgressDialog(context);
    }

    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;


    @Override
    public PendingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_invite, parent, false);

        // create ViewHolder
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);

        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a row that leaves the screen mid-slide from carrying that animation into its next
        // reuse.
        holder.rl_layout.clearAnimation();
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The name is the first name and the last name joined by one space.
        viewHolder.txt_name.setText(friendAceeptedListResponse.getFriendListInnerRespone().get(position).getFirstName() + " " +
                friendAceeptedListResponse.getFriendListInnerRespone().get(position).getLastName());

        viewHolder.txt_id.setText(friendAceeptedListResponse.getFriendListInnerRespone().get(position).getUHID());
        viewHolder.txt_date.setText(friendAceeptedListResponse.getFriendListInnerRespone().get(position).getInvitedDate());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time goes to the dialog and then to the delete
                // request and the removal.
                OpenAlertDialog(position);

            }
        });

        // Here you apply the animation when the view is bound
        setAnimation(viewHolder.rl_layout, position);
    }


    @Override
    public int getItemCount() {
        // The row count is the size of the response's list, so that list must exist before the
        // RecyclerView asks.
        return friendAceeptedListResponse.getFriendListInnerRespone().size();
    }

    /**
     * Looks up the row's views once, so each bind only sets text and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name,txt_date;
        TextView txt_id;
        ImageView img_delete;
        LinearLayout rl_layout;

        public ViewHolder(View itemLayoutView) {

            super(itemLayoutView);

            rl_layout = (LinearLayout) itemLayoutView.findViewById(R.id.rl_layout);
            txt_name = (TextView) itemLayoutView.findViewById(R.id.txt_name);
            txt_id = (TextView) itemLayoutView.findViewById(R.id.txt_id);
            img_delete = (ImageView) itemLayoutView.findViewById(R.id.img_delete);
            txt_date = (TextView) itemLayoutView.findViewById(R.id.txt_date);

        }

    }

    /**
     * Deletes the invitation at position on the server and, on success, removes it from the local
     * list. The request runs asynchronously, and the callback does the UI work.
     */
    private void DeletedFriend(final int position) {
        // A non-cancelable dialog keeps the user from acting on the list until the callback
        // cancels it.
        progress = new ProgressDialog(context);
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Gson gson = new Gson();
        // The signed-in user is stored as JSON under "UserObj" in the "UHID" preferences and is
        // parsed back with Gson to get the auth key and user id.
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        Call<LoginResponse> call = apiService.DeleteAFriend(signupResponse.getAuthKey(), signupResponse.getUserId(), friendAceeptedListResponse.getFriendListInnerRespone().get(position).getInvitationId());
        call.enqueue(new Callback<LoginResponse>() {
                         @Override
                         public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                             // The dialog is cancelled first, so it closes whatever the body
                             // holds.
                             progress.cancel();
                             Log.d("Response", "VVV" + String.valueOf(response.body()));
                             // A null body leaves the list and the screen unchanged, with only the
                             // log line written.
                             if (response.body() != null) {
                                 if (response.body().getIsSuccess()) {
                                     ToastUtil.showToast(response.body().getResponseObject());
                                     // The row is removed only after the server reports success,
                                     // and notifyDataSetChanged then redraws every row.
                                     friendAceeptedListResponse.getFriendListInnerRespone().remove(position);

                                     // When the last row was removed, the listener gets size 0 so
                                     // the host can swap the list for a message.
                                     if (friendAceeptedListResponse.getFriendListInnerRespone().size() == 0) {
                                         emptyadapter.emptyList(friendAceeptedListResponse.getFriendListInnerRespone().size());
                                         notifyDataSetChanged();
                                     } else {
                                         notifyDataSetChanged();
                                     }
                                 } else
                                     ToastUtil.showToast(response.body().getResponseObject());

                             }

                         }

                         @Override
                         public void onFailure(Call<LoginResponse> call, Throwable t) {
                             // On a network failure only the log is written, and the row stays in
                             // the list.
                             progress.cancel();
                             // Log error here since request failed
                             Log.e("GG", t.toString());
                         }
                     }
        );

    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            // Example: rows 0 to 4 animate on their first bind, while scrolling back to row 2 does
            // not animate it, because 2 is not above lastPosition 4.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_push_up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Callback that the adapter calls with the remaining row count when a delete leaves the list
     * empty.
     */
    public interface Emptyadapter {
        void emptyList(int size);
    }


    /**
     * YES starts the delete and then dismisses the dialog, while NO only dismisses it, so nothing
     * changes until the user confirms.
     */
    private void OpenAlertDialog(final int position)
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Are you sure want to delete this friend?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
                DeletedFriend(position);
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
                dialog.dismiss();

            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();

    }
}
