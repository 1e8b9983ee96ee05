/*
 * Drives the home screen's grid of nine tiles against the local server. One pending invitation is
 * set up first so that the invite tile shows a count of 1. Each tile is then clicked in order, and
 * the activity it starts is compared with the expected screen class.
 */
package com.ralrorix.application.View.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.View.invite.InviteActivity;
import com.ralrorix.application.View.mydoctors.MyDoctorsListActivity;
import com.ralrorix.application.View.myhealth.MyHealthActivity;
import com.ralrorix.application.View.myinsurance.MyInsuranceActivity;
import com.ralrorix.application.View.mynotes.MyNotesListActivity;
import com.ralrorix.application.View.myprofile.MyProfileViewActivity;
import com.ralrorix.application.View.remainder.RemainderListActivity;
import com.ralrorix.application.View.settings.MySettings;
import com.ralrorix.application.View.upload.UploadActivity;
import com.ralrorix.application.model.response.login.SignupResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @Rule
    public ServerRule stub = new ServerRule();

    @Test
    public void tilesOpenTheirScreensAndInviteCountsTheRequests() throws Exception {
        SignupResponse asha = stub.verifiedAccount("asha@example.com", "9876543210", "secret1");
        SignupResponse ravi = stub.member("ravi@example.com", "9123456780", "secret2");
        // The second account invites the first, which leaves exactly one pending request for the
        // account that signs in next.
        stub.api().SendInvitation(ravi.getAuthKey(), asha.getUHID(), ravi.getUserId()).execute();
        // Signing in again makes the first account the stored session, since member() above left
        // the second account stored.
        stub.signIn("9876543210", "secret1");

        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        RecyclerView tiles = (RecyclerView) home.findViewById(R.id.recycler_view);
        // The tile adapter may be set only after the server answers, so the test polls for it. The
        // 100 ms idle then lets the list lay out its rows so that findViewByPosition returns them.
        AppHost.waitFor(() -> tiles.getAdapter() != null);
        AppHost.idleFor(100);
        assertEquals(9, tiles.getAdapter().getItemCount());
        View invite = tiles.getLayoutManager().findViewByPosition(0);
        assertEquals("1", ((TextView) invite.findViewById(R.id.count)).getText().toString());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.counterValuePanel).getVisibility());

        Class<?>[] screens = {InviteActivity.class, UploadActivity.class, RemainderListActivity.class, MyDoctorsListActivity.class,
                MyHealthActivity.class, MyProfileViewActivity.class, MyInsuranceActivity.class, MyNotesListActivity.class, MySettings.class};
        // The screens array must follow tile order. follow takes each click's started activity off
        // the queue, so the next pass sees only its own.
        for (int i = 0; i < screens.length; i++) {
            tiles.getLayoutManager().findViewByPosition(i).performClick();
            Activity screen = AppHost.follow(home);
            assertEquals(screens[i], screen.getClass());
        }
    }
}
