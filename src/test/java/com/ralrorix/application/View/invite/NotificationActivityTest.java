/*
 * Robolectric tests of the friend-request screen against the ServerRule stub. Before each test one
 * member sends an invitation to another. A shared helper then opens NotificationActivity, answers
 * the single pending row with accept or reject, and waits for the list to empty. Each test then
 * checks the toast and the friend lists the stub API reports, and the accept case also opens
 * HomeScreenActivity to check its first tile.
 */
package com.ralrorix.application.View.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.View.home.HomeScreenActivity;
import com.ralrorix.application.model.response.login.SignupResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public ServerRule stub = new ServerRule();
    SignupResponse asha;
    SignupResponse ravi;

    @Before
    public void raviInvitesAsha() throws Exception {
        // Both members must exist before the invitation, because SendInvitation needs the sender's
        // auth key and user id and the receiver's UHID.
        ravi = stub.member("ravi@example.com", "9123456780", "secret2");
        asha = stub.member("asha@example.com", "9876543210", "secret1");
        stub.api().SendInvitation(ravi.getAuthKey(), asha.getUHID(), ravi.getUserId()).execute();
    }

    /**
     * The caller passes the id of a button inside the row. The method returns the txt_alert view
     * so a test can check its state once the answered request has left the list.
     */
    private View answerFirstRequest(int button) throws Exception {
        NotificationActivity requests = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = (RecyclerView) requests.findViewById(R.id.recycler_view);
        // The count is expected to be exactly 1 because the setup sends a single invitation.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The extra idle gives the layout manager time to lay out row 0; findViewByPosition
        // returns null for a position that has not been laid out.
        AppHost.idleFor(100);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Ravi Rao", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        row.findViewById(button).performClick();
        // Answering is expected to remove the row, so an empty adapter marks the server round trip
        // as done.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 0);
        return requests.findViewById(R.id.txt_alert);
    }

    @Test
    public void acceptedRequestMakesBothFriendsAndTheBadgeDrops() throws Exception {
        View alert = answerFirstRequest(R.id.btn_accept);
        assertEquals("Friend request accepted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, alert.getVisibility());
        // Both directions are checked: the first entry of each member's accepted list must be the
        // other member.
        assertEquals(ravi.getUserId(), stub.api().GetAcceptedFriendList(asha.getAuthKey(), "1", asha.getUserId()).execute().body()
                .getFriendListInnerRespone().get(0).getUserId());
        assertEquals(asha.getUserId(), stub.api().GetAcceptedFriendList(ravi.getAuthKey(), "1", ravi.getUserId()).execute().body()
                .getFriendListInnerRespone().get(0).getUserId());

        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        RecyclerView tiles = (RecyclerView) home.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> tiles.getAdapter() != null);
        AppHost.idleFor(100);
        // With the only request answered, the counter panel on the first home tile is expected to
        // be hidden.
        assertEquals(View.GONE, tiles.getLayoutManager().findViewByPosition(0).findViewById(R.id.counterValuePanel).getVisibility());
    }

    @Test
    public void rejectedRequestLeavesThemStrangers() throws Exception {
        answerFirstRequest(R.id.btn_reject);
        assertEquals("Friend request rejected", ShadowToast.getTextOfLatestToast());
        // After a rejection, the friend-list call for the receiver reports isSuccess false rather
        // than listing the sender.
        assertFalse(stub.api().GetAcceptedFriendList(asha.getAuthKey(), "1", asha.getUserId()).execute().body().isSuccess());
    }
}
