/*
 * Shows, in a two-column grid, the insurance records fetched for the user held by UserController,
 * as one page inside InviteDetailActivity. A fetch starts only the first time the page becomes
 * visible with a network; there is no reload on resume. GetMyrecords reads the saved user and
 * sends an asynchronous request. A successful response replaces the list and rebuilds the adapter
 * over it, while an unsuccessful flag or a failed call empties the list in place. Every outcome
 * hands the resulting list to UserController.
 */
package com.ralrorix.application.View.invite;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.ralrorix.application.View.myinsurance.MyInsuranceAdapter;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.myinsurance.MyInsuranceInner;
import com.ralrorix.application.model.response.myinsurance.MyInsuranceResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsuranceFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.recycler_view)RecyclerView recycler_view;
    @Bind(R.id.txt_alert)TextView txt_alert;
    MyInsuranceAdapter myInsuranceAdapter;
    ProgressDialog progress;
    /**
     * Replaced by the response's list on success and cleared in place otherwise; each replacement
     * needs the new adapter that initializeRecyclerView builds over it.
     */
    private List<MyInsuranceInner> myInsuranceInnersList = new ArrayList<MyInsuranceInner>();
    /**
     * Set once a fetch has been started, so the fragment fetches at most once; it stays false
     * while offline, so the next visible call retries.
     */
    boolean isloaded;



    public InsuranceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the health record layout, which supplies the recycler_view and txt_alert ids the
        // binder looks up.
        View view = inflater.inflate(R.layout.fragment_health_record, container, false);
        ButterKnife.bind(this, view);
        progress = new ProgressDialog(getActivity());
        initializeRecyclerView();
        return view;
    }

    private void initializeRecyclerView() {
        myInsuranceAdapter = new MyInsuranceAdapter(getActivity(), myInsuranceInnersList);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // The count check keeps each rebuilt adapter from adding another offset decoration, which
        // would add the spacing again between cells.
        if (recycler_view.getItemDecorationCount() == 0) {
            recycler_view.addItemDecoration(new ItemOffsetDecoration(getActivity(), R.dimen.item_offset));
        }
        recycler_view.setAdapter(myInsuranceAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the host runs ShowHideButton and HideUhidNo; the
        // fetch only happens on the first visible call that finds a network.
        if (isVisibleToUser) {
            ((InviteDetailActivity)getActivity()).ShowHideButton();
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
    public void onClick(View v) {

    }


    private void GetMyrecords(){

        // The catch covers only NullPointerExceptions raised while reading the saved user and
        // building the request; the callbacks run later, outside this try.
        try {
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj","");
        SignupResponse userDetails = gson.fromJson(json, SignupResponse.class);
        if (userDetails != null) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // Sends the auth key and UserController's user id, whose insurance records are
            // requested.
            Call<MyInsuranceResponse> call = apiService.Insurance_ListRecords(userDetails.getAuthKey(),UserController.getInstance().getUserId());
            call.enqueue(new Callback<MyInsuranceResponse>() {
                @Override
                public void onResponse(Call<MyInsuranceResponse> call, Response<MyInsuranceResponse> response) {
                    progress.cancel();
                    // The getActivity check skips the update once the fragment has left its
                    // activity, since initializeRecyclerView needs the activity for the adapter
                    // and grid.
                    if (response.body()!=null && getActivity() != null)
                    {
                        if (response.body().getIsSuccess()) {
                           myInsuranceInnersList=response.body().getResponseObject();
                        UserController.getInstance().setMyInsuranceInnersList(myInsuranceInnersList);
                        initializeRecyclerView();
                        txt_alert.setVisibility(View.GONE);
                        }else {
                            // Clearing in place keeps the current adapter's list reference, so
                            // notifyDataSetChanged empties the grid without building a new
                            // adapter.
                            myInsuranceInnersList.clear();
                            myInsuranceAdapter.notifyDataSetChanged();
                            UserController.getInstance().setMyInsuranceInnersList(myInsuranceInnersList);
                            txt_alert.setVisibility(View.VISIBLE);
                            txt_alert.setText("There are no insurance records to show");
                        }

                    }

                }

                @Override
                public void onFailure(Call<MyInsuranceResponse> call, Throwable t) {
                    progress.cancel();
                    myInsuranceInnersList.clear();
                    myInsuranceAdapter.notifyDataSetChanged();
                    UserController.getInstance().setMyInsuranceInnersList(myInsuranceInnersList);
                    txt_alert.setVisibility(View.VISIBLE);
                    txt_alert.setText("There are no insurance records to show");
                    // Logs the failure's text under the tag "GG" after the empty state is shown.
                    Log.e("GG",t.toString());
                }
            });

        }
    }catch (NullPointerException e){
        e.printStackTrace();
    }
    }
}
