/*
 * Lists the user's accepted friends from a FriendAceeptedListResponse, one row each with full
 * name, UHID and accepted date. Tapping a row whose accesspermission is 1 stores that friend's
 * user id in the UserController singleton and opens InviteDetailActivity. The delete icon opens a
 * YES/NO dialog, and YES sends DeleteAFriend with the auth key and user id read from the saved
 * signup JSON. On success the row is removed from the shared list and the view refreshed, and the
 * Emptyadapter callback fires when the list becomes empty. The adapter also tracks lastPosition,
 * so each new row slides in once while scrolling down.
 */
package com.ralrorix.application.View.invite;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.Invite.FriendAceeptedListResponse;
import com.ralrorix.application.model.response.Invite.FriendListAcceptedInner;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewHolder>
{

    Context context;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition=-1;
    ProgressDialog progress;
    /**
     * Lets the host react once deletions empty the list; the one caller only invokes it when the
     * size is 0, so the value passed is always 0.
     */
    public interface Emptyadapter
    {
        public void emptyList(int size);

    }
    Emptyadapter emptyadapter;

    /**
     * The constructor replaces this default with the caller's object by reference, so removals
     * made here are visible to whoever built the adapter.
     */
    FriendAceeptedListResponse friendAceeptedListResponse= new FriendAceeptedListResponse();
    public InviteAdapter(Context context,FriendAceeptedListResponse friendAceeptedListResponse)
    {
        this.context=context;
        this.friendAceeptedListResponse=friendAceeptedListResponse;
        // Only a placeholder; DeletedFriend creates a fresh dialog for every delete request.
        progress = new ProgressDialog(context);

    }
    public void setEmptyadapter(Emptyadapter emptyadapter)
    {
        this.emptyadapter=emptyadapter;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view

        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_invite, parent, false);

        // create ViewHolder

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder)
    {
        super.onViewDetachedFromWindow(holder);
        // Stops any running push-up animation when a row leaves the window, so a recycled view
        // does not carry it into its next bind.
        holder.rl_layout.clearAnimation();
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData

        viewHolder.txt_name.setText(friendAceeptedListResponse.getFriendListInnerRespone().get(position).getFirstName()
                +" "+ friendAceeptedListResponse.getFriendListInnerRespone().get(position).getLastName());
        viewHolder.txt_id.setText(friendAceeptedListResponse.getFriendListInnerRespone().get(position).getUHID());
        viewHolder.txt_date.setText(friendAceeptedListResponse.getFriendListInnerRespone().get(position).getAcceptedTimeDate());


        // A new listener is set on every bind, replacing the one a recycled holder had; it acts on
        // the position captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose accesspermission is not 1 ignore the tap entirely.
                if(friendAceeptedListResponse.getFriendListInnerRespone().get(position).accesspermission==1){
                // The detail screen receives no intent extras; the chosen friend reaches it only
                // through this singleton, so the id must be set before startActivity.
                UserController.getInstance().setUserId(friendAceeptedListResponse.getFriendListInnerRespone().get(position).getUserId());
                final Intent intent = new Intent(context, InviteDetailActivity.class);
                context.startActivity(intent);
            }}
        });
        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenAlertDialog(position);
            }
        });


        setAnimation(viewHolder.rl_layout, position);

    }

    @Override
    public int getItemCount() {
        // The row count is read live from the same list that DeletedFriend removes from.
        return friendAceeptedListResponse.getFriendListInnerRespone().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rl_layout;
        TextView txt_name;
        TextView txt_id;
        ImageView img_delete;
        TextView txt_date;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            rl_layout=(LinearLayout) itemLayoutView.findViewById(R.id.rl_layout);
            txt_name = (TextView) itemLayoutView.findViewById(R.id.txt_name);
            txt_id = (TextView) itemLayoutView.findViewById(R.id.txt_id);
            img_delete=(ImageView) itemLayoutView.findViewById(R.id.img_delete);
            txt_date=(TextView) itemLayoutView.findViewById(R.id.txt_date);

        }
    }
    /**
     * Animates only positions past lastPosition, so scrolling back does not replay it; after
     * binding 0, 1 and 2, rebinding 1 does nothing and binding 3 animates and sets lastPosition to
     * 3.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated


        if (position > lastPosition)
        {

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_push_up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    private void setAnimationDown(View viewToAnimate, int position)
    {
    }
    /**
     * Shows a non-cancelable progress dialog, then builds a DeleteAFriend call from the stored
     * session (the "UserObj" JSON in the "UHID" preferences decoded into a SignupResponse) and the
     * row's invitation id.
     */
    private void DeletedFriend(final int position)
    {
        progress = new ProgressDialog(context);
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);


        final Gson gson = new Gson();
        SharedPreferences prefs = UhidApp.getInstance().getSharedPreference("UHID");

        String json = prefs.getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);


        Call<LoginResponse> call = apiService.DeleteAFriend(signupResponse.getAuthKey(),
                signupResponse.getUserId(),friendAceeptedListResponse.getFriendListInnerRespone().get(position).getInvitationId());

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The dialog is closed on every response before the body is inspected, so the
                // screen is never left blocked.
                progress.cancel();
                Log.d("Response", "VVV" + response.body());
                // Retrofit gives a null body for non-2xx replies, in which case nothing is shown
                // and the list is kept.
                if (response.body() != null) {
                    if (response.body().getIsSuccess()) {
                        ToastUtil.showToast(response.body().getResponseObject());
                        // The row is removed from the shared list only after the server reports
                        // success; both branches then redraw the whole list with
                        // notifyDataSetChanged.
                        friendAceeptedListResponse.getFriendListInnerRespone().remove(position);

                      if (friendAceeptedListResponse.getFriendListInnerRespone().size() == 0) {

                            // When the last friend is removed the host is told before the redraw.
                            emptyadapter.emptyList(friendAceeptedListResponse.getFriendListInnerRespone().size());
                          notifyDataSetChanged();
                        }
                        else
                      {
                          notifyDataSetChanged();

                      }

                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                    }
                }

            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network failure only closes the dialog and logs; the list is unchanged.
                progress.cancel();
                Log.e("GG", t.toString());

            }
        });

    }
        /**
         * Confirmation step before deletion: YES runs DeletedFriend for the captured position and
         * then dismisses, NO just dismisses.
         */
        private void OpenAlertDialog(final int position)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Are you sure want to delete this friend?");

        String positiveText = "YES";
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // positive button logic
                        DeletedFriend(position);
                        dialog.dismiss();
                    }
                });

        String negativeText = "NO";
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // negative button logic
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        // display dialog
        dialog.show();
    }

}
