/*
 * Exercises the invite screen against the local server with two verified members, the second of
 * whom stays signed in on the device. The tests cover UHID search, including its empty and unknown
 * cases, and inviting a non-member by e-mail. They also cover the two pager pages: accepted
 * friends with delete, and sent invitations with cancel and a reload on resume. Outcomes are read
 * from toasts, from view visibility and text, and from API calls made directly afterwards.
 */
package com.ralrorix.application.View.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.model.response.login.SignupResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @Rule
    public ServerRule stub = new ServerRule();
    SignupResponse asha;
    SignupResponse ravi;

    @Before
    public void twoMembers() throws Exception {
        // Order matters here. member() leaves its account signed in, so the account made second is
        // the one the screen runs as.
        ravi = stub.member("ravi@example.com", "9123456780", "secret2");
        asha = stub.member("asha@example.com", "9876543210", "secret1");
    }

    private InviteActivity open() {
        return Robolectric.buildActivity(InviteActivity.class).setup().get();
    }

    /**
     * The toast appears only after the server answers, so this polls. It compares the latest toast
     * so that an earlier toast with other text does not satisfy it.
     */
    private static void awaitToast(String text) throws InterruptedException {
        AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchesAMemberByUhidAndInvitesThem() throws Exception {
        InviteActivity invite = open();
        invite.findViewById(R.id.btn_search).performClick();
        awaitToast("Please enter a UHID");
        ((EditText) invite.findViewById(R.id.edt_search_uhid)).setText("UH0000000000");
        invite.findViewById(R.id.btn_search).performClick();
        awaitToast("No member has this UHID");

        ((EditText) invite.findViewById(R.id.edt_search_uhid)).setText(ravi.getUHID());
        invite.findViewById(R.id.btn_search).performClick();
        AppHost.waitFor(() -> invite.findViewById(R.id.rl_search_result).getVisibility() == View.VISIBLE);
        assertEquals("Ravi Rao", ((TextView) invite.findViewById(R.id.txt_result_name)).getText().toString());
        invite.findViewById(R.id.btn_send_invitation).performClick();
        awaitToast("Invitation sent to Ravi");

        // Confirms through the API that the invitation arrived: the first entry in the searched
        // member's friend list comes from the signed-in account.
        assertEquals(asha.getUserId(), stub.api().GetFriendList(ravi.getAuthKey(), "0", ravi.getUserId()).execute().body()
                .getFriendListInnerRespone().get(0).getUserId());
    }

    @Test
    public void invitesSomeoneWhoIsNotAMember() throws Exception {
        InviteActivity invite = open();
        ((EditText) invite.findViewById(R.id.edt_invite_username)).setText("kiran@");
        invite.findViewById(R.id.btn_invite).performClick();
        awaitToast("Please enter a valid e-mail ID or mobile number");
        ((EditText) invite.findViewById(R.id.edt_invite_username)).setText("kiran@example.com");
        invite.findViewById(R.id.btn_invite).performClick();
        awaitToast("Invitation sent to kiran@example.com");
    }

    /**
     * Switches the pager, then finds the page's fragment by type. Position 0 looks for the
     * accepted-friends page, and any other position looks for the sent-invitations page. The test
     * fails if that fragment is absent.
     */
    private View page(InviteActivity invite, int position) {
        ((ViewPager) invite.findViewById(R.id.invite_pager)).setCurrentItem(position);
        // The idle lets the pager attach the page so that its view exists before the search.
        AppHost.idleFor(100);
        for (Fragment f : invite.getSupportFragmentManager().getFragments()) {
            if ((position == 0 ? AccceptFriend.class : PendingFriends.class).isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void listsFriendsAndDeletesOne() throws Exception {
        // befriend has the other member invite the signed-in one, who then accepts, so the friends
        // page has one row.
        stub.befriend(ravi, asha);
        InviteActivity invite = open();
        View friends = page(invite, 0);
        RecyclerView list = (RecyclerView) friends.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppHost.idleFor(100);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(ravi.getUHID(), ((TextView) row.findViewById(R.id.txt_id)).getText().toString());

        // Deleting the only friend and confirming must empty the page and show its alert. The
        // server must then report no accepted friends.
        row.findViewById(R.id.img_delete).performClick();
        AppHost.confirmDialog();
        TextView alert = (TextView) friends.findViewById(R.id.txt_alert);
        AppHost.waitFor(() -> alert.getVisibility() == View.VISIBLE);
        assertEquals("No friends found", alert.getText().toString());
        assertFalse(stub.api().GetAcceptedFriendList(asha.getAuthKey(), "1", asha.getUserId()).execute().body().isSuccess());
    }

    @Test
    public void listsSentInvitationsAndCancelsOne() throws Exception {
        stub.api().SendInvitation(asha.getAuthKey(), ravi.getUHID(), asha.getUserId()).execute();
        // The controller is kept so that the screen can be paused and resumed later in this test.
        ActivityController<InviteActivity> controller = Robolectric.buildActivity(InviteActivity.class).setup();
        InviteActivity invite = controller.get();
        View sent = page(invite, 1);
        RecyclerView list = (RecyclerView) sent.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        AppHost.idleFor(100);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Ravi Rao", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());

        row.findViewById(R.id.img_delete).performClick();
        AppHost.confirmDialog();
        // The alert text is polled rather than visibility, since the cancel reaches the server
        // before the page updates.
        AppHost.waitFor(() -> "No friends found".equals(((TextView) sent.findViewById(R.id.txt_alert)).getText().toString()));
        assertFalse(stub.api().PendingfriendList(asha.getAuthKey(), asha.getUserId()).execute().body().isSuccess());

        // After a new invitation, a pause and resume must reload the page so that the list holds
        // one row and is visible again.
        stub.api().SendInvitation(asha.getAuthKey(), ravi.getUHID(), asha.getUserId()).execute();
        controller.pause().resume();
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
