/*
 * Lists notes in a RecyclerView and handles the per-row actions, all of which work by index into
 * the list the adapter holds. Each bound row shows a note's title, date and description. Tapping
 * the description or its area opens the full text in a full-screen dialog. Edit opens
 * AddNotesActivity with the row index. Delete asks for confirmation, then calls the DeleteNotes
 * API through Retrofit behind a shared progress dialog. On success it asks the hosting
 * MyNotesListActivity to reload, and that reload can hand a new list back through UpdateList.
 */
package com.ralrorix.application.View.mynotes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.mynotes.MyNotesListInner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.ViewHolder> {

    Context context;
    /**
     * Rows are read by index from this list. The constructor replaces the empty default with the
     * caller's list reference, and UpdateList replaces it again, so a null argument to either
     * makes getItemCount throw.
     */
    private List<MyNotesListInner> myNotesListInnerList = new ArrayList<>();
    ProgressDialog progress;
    String remainderId, isRepeat, wholeId, dateTime;
    Dialog dialog;

    public NotesAdapter(Context context, List<MyNotesListInner> myNotesListInnerList) {
        this.context = context;
        this.myNotesListInnerList = myNotesListInnerList;
        // One ProgressDialog is built per adapter from its context and reused by every Delete
        // call, so that context must be able to show dialogs.
        progress = new ProgressDialog(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name, txt_date, txt_des;
        RelativeLayout img_edit;
        RelativeLayout img_delete;
        LinearLayout main_l;
        RelativeLayout rl_contentshow;

        /**
         * Looks up the row's child views once per inflated row so binding never searches the tree
         * again; the casts require adapter_notes to declare these ids with these view types.
         */
        public ViewHolder(View v) {
            super(v);
            txt_name = (TextView) v.findViewById(R.id.txt_name);
            txt_date = (TextView) v.findViewById(R.id.txt_date);
            txt_des = (TextView) v.findViewById(R.id.txt_des);
            img_edit = (RelativeLayout) v.findViewById(R.id.img_edit);
            img_delete = (RelativeLayout) v.findViewById(R.id.img_delete);
            main_l = (LinearLayout) v.findViewById(R.id.main_l);
            rl_contentshow = (RelativeLayout) v.findViewById(R.id.rl_contentshow);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notes, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Listeners are set again on every bind, replacing those from the row's previous use, and
        // each one captures the position passed at bind time.
        viewHolder.txt_name.setText(myNotesListInnerList.get(position).getTitle());
        viewHolder.txt_date.setText("(" + myNotesListInnerList.get(position).getDate() + ")");
        viewHolder.txt_des.setText(myNotesListInnerList.get(position).getDescription());


        viewHolder.txt_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenAlertDialognote(myNotesListInnerList.get(position).getDescription());
            }
        });
        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete first goes through a YES/NO confirmation, and only YES reaches the
                // server.
                OpenAlertDialog(myNotesListInnerList.get(position).getNote_id(), myNotesListInnerList.get(position).getUser_id());
            }
        });

        viewHolder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the list index and the flag EDIT=1 travel in the Intent; the note's data
                // itself is not put in it.
                Intent i = new Intent(context, AddNotesActivity.class);
                i.putExtra("Position", position);
                i.putExtra("EDIT", 1);
                context.startActivity(i);
            }
        });
        viewHolder.rl_contentshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenAlertDialognote(myNotesListInnerList.get(position).getDescription());
            }
        });
    }

    private void OpenAlertDialognote(String description) {
        // A new Dialog is built on each call and kept in the dialog field so the close icon's
        // listener can dismiss that same instance.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_note_dialoglayout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the current attributes first keeps the window's other settings, so only the
        // width and height change.
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Matching the height as well makes the dialog cover the whole screen.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        ImageView dialogButtonCancel = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView txt_des = (TextView) dialog.findViewById(R.id.txt_des);
        txt_des.setText(description);
        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void UpdateList(List<MyNotesListInner> myNotesListInnerList) {
        // The list reference is stored as given, not copied, and notifyDataSetChanged redraws
        // every row rather than working out which ones changed.
        this.myNotesListInnerList = myNotesListInnerList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return myNotesListInnerList.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
    }

    private void setAnimationDown(View viewToAnimate, int position) {
    }

    public void Delete(String notes_id, String user_id) {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        // The dialog is not cancelable, so the user waits until onResponse or onFailure cancels
        // it.
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // The service takes user_id before notes_id, the reverse of this method's parameter order.
        // enqueue runs the request in the background and Retrofit delivers the callback on the
        // main thread.
        Call<LoginResponse> call = apiService.DeleteNotes(user_id, notes_id);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();
                // A response without a body, such as an HTTP error status, only closes the
                // progress dialog and shows no toast.
                if (response.body() != null) {

                    Log.d("Response", "VVV" + response.body().toString());
                    if (response.body().getIsSuccess()) {
                        // On success the host activity is told to reload, so the adapter's context
                        // must be a MyNotesListActivity or the cast throws ClassCastException.
                        // notifyDataSetChanged here only redraws the list the adapter already
                        // holds.
                        ToastUtil.showToast("Note deleted successfully");
                        ((MyNotesListActivity) context).GetMyrecords();
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(response.body().getErrorObject());
                        notifyDataSetChanged();
                    }


                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network or conversion failure closes the progress dialog and is only logged;
                // the user sees no message.
                progress.cancel();
                Log.e("GG", t.toString());
            }
        });
    }

    private void OpenAlertDialog(String notesId, String UserId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Setting Dialog Message
        builder.setMessage("Are you sure you want to delete this note?");

// Setting OK Button
        String OK = "YES";
        builder.setPositiveButton(OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The note and user ids captured from the tapped row are passed through unchanged.
                Delete(notesId, UserId);

            }
        });
        String nO = "NO";
        builder.setNegativeButton(nO, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();

// Show Alert
        dialog.show();
    }

}
