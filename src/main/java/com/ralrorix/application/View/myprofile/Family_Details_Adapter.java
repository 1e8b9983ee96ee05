/*
 * A RecyclerView adapter lists family members, each row showing the name, a relation name looked
 * up in the relation list, the UHID and a profile picture. Tapping a row opens
 * FamilyDetailsViewActivity, and the edit button opens AddPersonActivity and closes the host
 * screen. The delete button asks for confirmation, calls the delete API, and on success asks the
 * host MyProfileViewActivity to fetch the profile again. Edit and delete success cast the context
 * to MyProfileViewActivity, so the adapter must be created with that activity.
 */
package com.ralrorix.application.View.myprofile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.Utility.Utility;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.myinsurance.LoadImageTask;
import com.ralrorix.application.View.upload.AddPersonActivity;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.Invite.FamilyDetail;
import com.ralrorix.application.model.response.Invite.RelationList;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Family_Details_Adapter extends RecyclerView.Adapter<Family_Details_Adapter.ViewHolder> implements LoadImageTask.Listener {
    Context context;
    /**
     * Replaced in the constructor by the caller's list reference, so the rows read whatever that
     * list holds when bound.
     */
    private List<FamilyDetail> family_details = new ArrayList<>();
    /**
     * Lookup table from relationship id to name; binding searches it starting at index 1.
     */
    private java.util.List<RelationList> RelationList = new ArrayList<>();
    ProgressDialog progress;
    /**
     * Shared by every bind and reset to an empty string before each lookup, so it only holds the
     * current row's relation.
     */
    String relationname = null;
    public String parentid;

    ViewHolder viewHolder;

    public Family_Details_Adapter(Context context, List<RelationList> RelationList, List<FamilyDetail> family_details) {

        this.context = context;
        this.family_details = family_details;
        this.RelationList = RelationList;
        // Replaced by a fresh dialog each time a delete starts.
        progress = new ProgressDialog(context);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the list, so the item's XML layout params apply.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_familydetails, parent, false);

        viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // First and last name are joined with two spaces, the same format sent as the Name extra.
        holder.txt_name.setText((family_details.get(position).getFirstName()) + "  " + family_details.get(position).getLastName());
        Log.d("relation", "relarion" + family_details.get(position).getRelationshipId());


        // Index 0 of the relation list is skipped; a relation that is not listed shows no name
        relationname = "";
        // For example, with relation ids [x, "1", "2"] and a member id of "2", i=1 fails, i=2
        // matches, and the loop stops. Each relation id must be non-null because equals is called
        // on it.
        for(int i=1;i<RelationList.size();i++)
        {
            Log.i("relationvalue","relarionvalue"+RelationList.get(i).getRelationshipId());
            if( RelationList.get(i).getRelationshipId().equals(family_details.get(position).getRelationshipId()))
            {
                relationname=  RelationList.get(i).getRelationshipName();
                break;
            }
        }

        // Relation of this row, kept for the click handler
        final String rowRelationname = relationname;

        holder.txt_relation.setText(relationname);
        holder.txt_adhar_card.setText(family_details.get(position).getUhid());
        // The drawable is used when there is no picture to load.
        Utility.loadImage(context, family_details.get(position).getProfile_pic(), holder.img_icon, R.drawable.ic_account_circle_black_24dp);


        // The position is captured at bind time, so each handler indexes family_details with the
        // row's original position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context,FamilyDetailsViewActivity.class);
                intent.putExtra("Name",family_details.get(position).getFirstName()+"  "+family_details.get(position).getLastName());
                intent.putExtra("RelationName",rowRelationname);
                // The receiver gets an index into the list rather than the member object itself.
                intent.putExtra("Position",position);
                intent.putExtra("UHID",family_details.get(position).getUhid());
                context.startActivity(intent);

            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name passed here uses a single space, unlike the row text.
                OpenAlertDialog(family_details.get(position).getParentId(), family_details.get(position).getUserId(), family_details.get(position).getFirstName()+" "+family_details.get(position).getLastName());
            }
        });




        holder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(context, AddPersonActivity.class);
                // The key string is matched as written, so the receiving side must use the same
                // spelling.
                intent.putExtra("profilemessage","editfuctionfamilydetails");
                intent.putExtra("Position",position);
                // Finishing the host after startActivity removes the profile screen from the back
                // stack. The cast throws ClassCastException if the context is any other type.
                context.startActivity(intent);
                ((MyProfileViewActivity) context).finish();
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per family member, and none for an empty list.
        return family_details.size();
    }


    /**
     * These LoadImageTask callbacks have no effect. Row pictures come from Utility.loadImage in
     * onBindViewHolder.
     */
    @Override
    public void onImageLoaded(Bitmap bitmap, String check) {

    }

    @Override
    public void onError() {

    }


    /**
     * Looks up each row's views once at inflation, so binding only sets their contents. The
     * txt_des view holds the relation name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_relation;
        TextView txt_adhar_card;
        RelativeLayout delete, img_edit;
        ImageView img_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_relation = (TextView) itemView.findViewById(R.id.txt_des);
            delete=(RelativeLayout) itemView.findViewById(R.id.img_delete);
            img_edit=(RelativeLayout) itemView.findViewById(R.id.img_edit);
            img_icon=(ImageView) itemView.findViewById(R.id.img_icon);
            txt_adhar_card=(TextView) itemView.findViewById(R.id.txt_adhar_card);

        }
    }




    /**
     * Only YES triggers the delete call. NO just closes the dialog and leaves the list unchanged.
     */
    private void OpenAlertDialog(final String Parent_id, final String UserId, String firstname) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to delete " + firstname + "'s profile?");
        String positiveText = "YES";
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                deleteFamilymember(Parent_id, UserId);

            }
        });

        String negativeText = "NO";
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * The progress dialog cannot be cancelled, so only the response or failure callback closes it.
     */
    private void deleteFamilymember(String parentid, String userid) {
        progress = new ProgressDialog(context);
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Gson gson = new Gson();
        // The stored user object is read as an empty string when the preference is missing.
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse response = gson.fromJson(json, SignupResponse.class);

        // The user id is passed first and the parent id second, which is the reverse of this
        // method's parameter order.
        Call<LoginResponse> call = apiService.DeleteFamilyMember(userid,parentid);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // The dialog is closed before the body is checked. When the body is null, nothing
                // else happens and no toast appears.
                progress.cancel();

                if (response.body() != null) {

                    Log.d("Response", "VVV" + response.body().toString());

                    if (response.body().getIsSuccess()) {

                        ToastUtil.showToast("Profile deleted successfully");
                        ((MyProfileViewActivity) context).FetchViewMyProfile();

                        // Rebinds every row from the current contents of family_details.
                        notifyDataSetChanged();

                    } else {

                        // The server's error object is shown to the user as the toast text.
                        ToastUtil.showToast(response.body().getErrorObject());


                    }


                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

                progress.cancel();
                // This callback runs when the request cannot complete, such as on a network error,
                // and closes the dialog before telling the user.
                ToastUtil.showToast("Something went wrong please try again later");


            }
        });
    }



}
