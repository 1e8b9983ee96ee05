/*
 * Shows each saved doctor as a RecyclerView row with a "Dr."-prefixed name, speciality, hospital
 * and profile picture, and turns taps into actions. A tap on the row opens
 * MyDoctorsPreviewActivity, and a tap on edit opens AddDoctorActivity. Both pass the row index and
 * finish the hosting screen. Delete first asks for confirmation, then sends a DeleteDoctors
 * request. On success it calls the host's GetMyrecords, which reloads the list and pushes it back
 * through UpdateList. The context must be an Activity for the row taps and a MyDoctorsListActivity
 * for delete, because the code casts it to both.
 */
package com.ralrorix.application.View.mydoctors;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.Utility.Utility;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.View.myinsurance.LoadImageTask;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.mydoctors.MyDoctorsListInner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDoctorsAdapter extends RecyclerView.Adapter<MyDoctorsAdapter.ViewHolder> implements LoadImageTask.Listener {
    /**
     * The constructor and UpdateList store the caller's list reference as given. Every row read
     * and getItemCount use whichever list was assigned last.
     */
    private List<MyDoctorsListInner> myDoctorsListInners = new ArrayList<>();
    Context context;
    /**
     * Created once in the constructor and reused by every Delete call. It stays non-cancelable
     * until the request answers or fails.
     */
    ProgressDialog progress;
    String remainderId, dateTime, isRepeat, wholeId;
    /**
     * Overwritten by each onCreateViewHolder call, so it only ever refers to the most recently
     * created holder.
     */
    ViewHolder viewHolder;
    Bitmap image;

    public MyDoctorsAdapter(Context context, List<MyDoctorsListInner> list) {
        this.context = context;
        this.myDoctorsListInners = list;
        progress = new ProgressDialog(context);


    }


    /**
     * Looks up the row's widgets once per inflated row, so binding a recycled row only sets values
     * and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name, txt_specialist, txt_des;
        LinearLayout main_l;
        RelativeLayout img_edit, img_delete;
        ImageView img_icon;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            txt_name = (TextView) itemLayoutView.findViewById(R.id.txt_name);
            txt_specialist = (TextView) itemLayoutView.findViewById(R.id.txt_specialist);
            txt_des = (TextView) itemLayoutView.findViewById(R.id.txt_des);
            img_edit = (RelativeLayout) itemLayoutView.findViewById(R.id.img_edit);
            img_delete = (RelativeLayout) itemLayoutView.findViewById(R.id.img_delete);
            main_l = (LinearLayout) itemLayoutView.findViewById(R.id.main_l);
            img_icon = (ImageView) itemLayoutView.findViewById(R.id.img_icon);


        }
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView, which attaches the view itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_my_doctor, parent, false);

        viewHolder = new ViewHolder(itemLayoutView);

        return viewHolder;

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.main_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, MyDoctorsPreviewActivity.class);
                // The next screen gets only the row index, not the doctor record itself.
                intent.putExtra("Position", position);
                intent.putExtra("Update", "Update");
                // After starting the next screen the host is finished. The cast needs the
                // adapter's context to be an Activity.
                context.startActivity(intent);
                ((Activity) context).finish();

            }
        });


        viewHolder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddDoctorActivity.class);
                intent.putExtra("Position", position);
                // EDIT=1 marks this launch as an edit. The list screen's add button launches the
                // same activity with an int "Update" of 0 instead.
                intent.putExtra("EDIT", 1);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });

        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The doctor id, the user id and the display name are read at tap time. The name
                // is first and last joined by one space, so "first" and "last" become "first
                // last".
                OpenAlertDialog(myDoctorsListInners.get(position).getDoctor_id(), myDoctorsListInners.get(position).getUser_id(), myDoctorsListInners.get(position).getFirst_name() + " " + myDoctorsListInners.get(position).getLast_name());
            }
        });

        // The name shows as "Dr. " + first + " " + last.
        viewHolder.txt_name.setText("Dr. " + myDoctorsListInners.get(position).getFirst_name()+" "+myDoctorsListInners.get(position).getLast_name());
        viewHolder.txt_specialist.setText(myDoctorsListInners.get(position).getSpeciality_name());
        viewHolder.txt_des.setText(myDoctorsListInners.get(position).getHospital_name());

        // Utility.loadImage gets the profile-pic value, the target view and a default
        // account-circle drawable.
        Utility.loadImage(context, myDoctorsListInners.get(position).getProfile_pic(), viewHolder.img_icon, R.drawable.ic_account_circle_black_24dp);


    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String check) {

    }

    @Override
    public void onError() {

    }


    private void setAnimation(View viewToAnimate, int position) {

    }

    private void setAnimationDown(View viewToAnimate, int position) {

    }

    /**
     * Swaps in the new list and redraws every row. The list activity calls this after each load,
     * each empty result and each failure.
     */
    public void UpdateList(List<MyDoctorsListInner> myDoctorsListInners) {
        this.myDoctorsListInners = myDoctorsListInners;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        return myDoctorsListInners.size();
    }

    /*Delete Doctors*/
    private void OpenAlertDialog(final String doc_id, final String UserId, String doctorfullname) {

        // Builds a YES/NO confirmation that names the doctor. Nothing is deleted unless YES is
        // pressed.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage("Are you sure you want to delete Dr.  " + doctorfullname + "'s profile?");

        String positiveText = "YES";
        // AlertDialog buttons dismiss the dialog on their own, so YES only needs to start Delete
        // with the ids captured when the row was tapped.
        alertDialogBuilder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // positive button logic
                        Delete(doc_id, UserId);

                    }
                });

        String negativeText = "NO";
        alertDialogBuilder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();


    }


    /**
     * Shows the blocking progress dialog, then sends DeleteDoctors asynchronously. Retrofit on
     * Android runs these callbacks on the main thread, which is why they can touch the dialog and
     * show toasts.
     */
    public void Delete(String DocId, String UserId) {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<LoginResponse> call = apiService.DeleteDoctors(DocId, UserId);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The dialog is closed before any check, so it goes away even when the body is
                // null.
                progress.cancel();
                // Retrofit leaves the body null for non-2xx responses. In that case the user sees
                // only the dialog close.
                if (response.body() != null) {

                    Log.d("Response", "VVV" + response.body().toString());
                    if (response.body().getIsSuccess()) {
                        // On success the server's message comes from getResponseObject. The cast
                        // requires the host to be MyDoctorsListActivity so the list can be fetched
                        // again.
                        ToastUtil.showToast(response.body().getResponseObject());
                        ((MyDoctorsListActivity) context).GetMyrecords();
                    } else {
                        ToastUtil.showToast(response.body().getErrorObject());
                    }

                }


            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network failure only closes the dialog and logs the error. The rows stay as
                // they were.
                progress.cancel();
                Log.e("GG", t.toString());
            }
        });

    }


}
