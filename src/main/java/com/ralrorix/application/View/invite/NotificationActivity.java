/*
 * Loads the pending friend requests for the signed-in user. They are shown through an inner
 * adapter that reads the activity's requests field directly. Accept or Reject calls answer, which
 * sends the choice and, on success, removes that request from the same list and refreshes the
 * adapter. txt_alert is shown whenever a load or an answer leaves the list empty. With no stored
 * user, nothing is loaded.
 */
package com.ralrorix.application.View.invite;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.Invite.FriendListInnerRespone;
import com.ralrorix.application.model.response.Invite.FriendListResponse;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The friend requests that other users sent to this user, each with Accept and Reject. An answered
 * request leaves the list.
 */
public class NotificationActivity extends AppCompatActivity {

    RecyclerView recycler_view;
    TextView txt_alert;
    ProgressDialog progress;
    SignupResponse userDetails;
    /**
     * Starts empty, so the adapter reports zero rows before the first load. loadRequests replaces
     * this list object, and answer removes from whichever list is current.
     */
    List<FriendListInnerRespone> requests = new ArrayList<>();
    /**
     * Holds no list of its own and reads requests on each call, so after requests changes,
     * notifyDataSetChanged is enough.
     */
    final RequestAdapter adapter = new RequestAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        txt_alert = (TextView) findViewById(R.id.txt_alert);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        progress = new ProgressDialog(this);
        userDetails = new Gson().fromJson(UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", ""), SignupResponse.class);
        // Without a stored user there is no auth key, so no request is made and the list stays
        // empty.
        if (userDetails != null) {
            loadRequests();
        }
    }

    private void loadRequests() {
        progress.setMessage("Loading.....");
        // Unlike InviteActivity this dialog stays cancelable, so back can close it while the call
        // goes on.
        progress.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.GetFriendList(userDetails.getAuthKey(), "0", userDetails.getUserId()).enqueue(new Callback<FriendListResponse>() {
            @Override
            public void onResponse(Call<FriendListResponse> call, Response<FriendListResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    // The response's list object replaces the old one, so later removals by answer
                    // act on this new list.
                    requests = response.body().getFriendListInnerRespone();
                    adapter.notifyDataSetChanged();
                    // The empty-state text appears only when the server returned no requests.
                    txt_alert.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<FriendListResponse> call, Throwable t) {
                progress.cancel();
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }

    /**
     * IsAccept is "1" to accept and "0" to reject.
     */
    private void answer(final FriendListInnerRespone request, String isAccept) {
        progress.setMessage("Loading.....");
        progress.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.AcceptRejectFriend(userDetails.getAuthKey(), userDetails.getUserId(), request.getInvitationId(), isAccept)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        progress.cancel();
                        if (response.body() != null) {
                            // The server's message shows for success and refusal alike; only a
                            // success changes the list.
                            ToastUtil.showToast(response.body().getResponseObject());
                            if (response.body().getIsSuccess()) {
                                // Removes the request object the row was bound to, found with
                                // equals rather than by position, so earlier removals do not shift
                                // it onto another entry.
                                requests.remove(request);
                                adapter.notifyDataSetChanged();
                                // Answering the last request brings back the empty-state text.
                                txt_alert.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        progress.cancel();
                        ToastUtil.showToast("Something went wrong please try again later");
                    }
                });
    }

    /**
     * Each row shows the name, UHID and invited date and wires its two buttons to answer.
     */
    class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView txt_name;
            final TextView txt_id;
            final TextView txt_date;

            Holder(View view) {
                super(view);
                txt_name = (TextView) view.findViewById(R.id.txt_name);
                txt_id = (TextView) view.findViewById(R.id.txt_id);
                txt_date = (TextView) view.findViewById(R.id.txt_date);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The listeners capture this request object, not the position, so a recycled holder
            // bound to another row acts on its own request.
            final FriendListInnerRespone request = requests.get(position);
            holder.txt_name.setText(request.getFirstName() + " " + request.getLastName());
            holder.txt_id.setText(request.getUHID());
            holder.txt_date.setText(request.getInvitedDate());
            // The listener is set again on each bind, replacing the one from the holder's previous
            // row.
            holder.itemView.findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(request, "1");
                }
            });
            holder.itemView.findViewById(R.id.btn_reject).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(request, "0");
                }
            });
        }

        @Override
        public int getItemCount() {
            return requests.size();
        }
    }
}
