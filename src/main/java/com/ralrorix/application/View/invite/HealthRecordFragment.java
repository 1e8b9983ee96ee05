/*
 * Shows, in a two-column grid, the health records fetched for the user held by UserController, as
 * one page inside InviteDetailActivity. A fetch starts the first time the page becomes visible
 * with a network, and again on each resume while the host's ischange flag is set. GetMyrecords
 * reads the saved user, sends an asynchronous request, and on success replaces the record list,
 * hands it to UserController and rebuilds the adapter over it. Both visibility and resume handling
 * cast the host activity to InviteDetailActivity, so the fragment must live inside that activity.
 */
package com.ralrorix.application.View.invite;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ItemOffsetDecoration;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.View.myhealth.MyHealthAdapter;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.myhealthrecords.MyHealthRecordsInner;
import com.ralrorix.application.model.response.myhealthrecords.MyHealthRecordsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthRecordFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.recycler_view) RecyclerView recycler_view;
    @Bind(R.id.txt_alert)
    TextView txt_alert;
    ProgressDialog progress;
    MyHealthAdapter myHealthAdapter;
    /**
     * Replaced by the response's list on success rather than filled, so the adapter built earlier
     * still holds the old list until initializeRecyclerView runs again.
     */
    public List<MyHealthRecordsInner> myHealthRecordsInnerList = new ArrayList<MyHealthRecordsInner>();

    /**
     * Set once a fetch has been started so later visibility changes don't repeat it; it stays
     * false while offline, so the next visible call retries.
     */
    boolean isloaded;
    public HealthRecordFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_record, container, false);
        ButterKnife.bind(this, view);
        progress = new ProgressDialog(getActivity());
        initializeRecyclerView();
        return view;
    }

    /**
     * Also called after each successful fetch, so that a new adapter is created over the replaced
     * list. The offset decoration is added only once.
     */
    private void initializeRecyclerView() {
        myHealthAdapter = new MyHealthAdapter(getActivity(), myHealthRecordsInnerList);
        // Two columns per row; the grid is rebuilt along with the adapter on each call.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        if (recycler_view.getItemDecorationCount() == 0) {
            recycler_view.addItemDecoration(new ItemOffsetDecoration(getActivity(), R.dimen.item_offset));
        }
        recycler_view.setAdapter(myHealthAdapter);
    }

    /**
     * Swaps data inside the current adapter only; myHealthRecordsInnerList and UserController keep
     * their own list.
     */
    public void ReloadData(List<MyHealthRecordsInner> list){
        myHealthAdapter.updateList(list);
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ((InviteDetailActivity)getActivity()).ShowAddButton();
            ((InviteDetailActivity)getActivity()).HideUhidNo();
            if (!isloaded)
            {
                if (UhidApp.getInstance().isNetworkAvailable()) {
                    GetMyrecords();
                    isloaded=true;
                }else
                {
                    txt_alert.setVisibility(View.VISIBLE);
                    txt_alert.setText(getString(R.string.netconnection));
                }

            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here depends only on the host's ischange flag, not on isloaded; it also sets
        // isloaded, so the next visible call does not fetch again.
        if (((InviteDetailActivity)getActivity()).ischange){
            if (UhidApp.getInstance().isNetworkAvailable()) {
                GetMyrecords();
                isloaded=true;
            }else {
                txt_alert.setVisibility(View.VISIBLE);
                txt_alert.setText(getString(R.string.netconnection));
            }
        }
    }

    public void GetMyrecords(){
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj","");
        SignupResponse userDetails = gson.fromJson(json, SignupResponse.class);
        if (userDetails != null) {
            progress.setMessage("Loading.....");
            // Not cancelable, so the dialog stays until one of the callbacks cancels it.
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // Sends the auth key, the signed-in user's id and UserController's user id, whose
            // records are requested.
            Call<MyHealthRecordsResponse> call = apiService.MyHealthRecordsInvitedetails(userDetails.getAuthKey(),userDetails.getUserId(), UserController.getInstance().getUserId());
            call.enqueue(new Callback<MyHealthRecordsResponse>() {
                @Override
                public void onResponse(Call<MyHealthRecordsResponse> call, Response<MyHealthRecordsResponse> response) {
                    progress.cancel();
                    // The getActivity check skips the update once the fragment has left its
                    // activity, since initializeRecyclerView needs the activity for the adapter
                    // and grid.
                    if (response.body() != null && getActivity() != null) {
                        if (response.body().getIsSuccess()) {
                            myHealthRecordsInnerList = response.body().getResponseObject();
                            // UserController gets the same list object that the new adapter is
                            // built over.
                            UserController.getInstance().setMyHealthRecordsInnerList(myHealthRecordsInnerList);
                            initializeRecyclerView();
                            txt_alert.setVisibility(View.GONE);
                        }else {
                            // An unsuccessful flag leaves the previous list and adapter in place
                            // and only shows the alert.
                            txt_alert.setVisibility(View.VISIBLE);
                            txt_alert.setText("No Health records found");
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyHealthRecordsResponse> call, Throwable t) {
                    progress.cancel();
                    // clear empties the list the current adapter holds, so notifyDataSetChanged
                    // shows an empty grid without a rebuild.
                    myHealthRecordsInnerList.clear();
                    myHealthAdapter.notifyDataSetChanged();
                    UserController.getInstance().setMyHealthRecordsInnerList(myHealthRecordsInnerList);
                    txt_alert.setVisibility(View.VISIBLE);
                    txt_alert.setText("No Health records found");


                }
            });
        }
    }


    @Override
    public void onClick(View v) {

    }
}
