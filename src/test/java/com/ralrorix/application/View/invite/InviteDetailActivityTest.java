/*
 * Opens a friend's detail screen from the invite list and checks its profile header, its insurance
 * and health record tabs, and that adding a record through the upload screen refreshes the records
 * tab. A second test destroys the screen while the server is held back, and passes if the late
 * answers raise nothing.
 */
package com.ralrorix.application.View.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.View.upload.UploadActivity;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.request.AddInsuranceRequest;
import com.ralrorix.application.model.response.login.SignupResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class InviteDetailActivityTest {

    @Rule
    public ServerRule stub = new ServerRule();

    /**
     * Looks for the tab's fragment by type among those held by the detail screen's fragment
     * manager and returns that fragment's list. It fails when that tab has not been created yet.
     */
    private static RecyclerView list(InviteDetailActivity detail, Class<? extends Fragment> tab) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void friendsDetailsRecordsAndInsuranceShowAndARecordCanBeAddedForThem() throws Exception {
        SignupResponse ravi = stub.member("ravi@example.com", "9123456780", "secret2");
        // The friend gets one health record and one insurance card before the friendship, so each
        // tab starts with exactly one row.
        stub.api().UploadUserDoc(ravi.getAuthKey(), ravi.getUserId(), "Blood test", "lab", "AAAA", ravi.getUserId()).execute();
        AddInsuranceRequest card = new AddInsuranceRequest();
        card.setUser_id(ravi.getUserId());
        card.setInsurance_type_id("1");
        card.setCard_nickname("Family cover");
        card.setInsurance_name("Star Health");
        stub.api().AddInsurance(ravi.getAuthKey(), card).execute();
        SignupResponse asha = stub.member("asha@example.com", "9876543210", "secret1");
        stub.befriend(ravi, asha);

        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        RecyclerView friends = (RecyclerView) invite.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> friends.getAdapter().getItemCount() == 1);
        AppHost.idleFor(100);
        // Clicking the friend row must store the friend's user id in the UserController singleton,
        // which the assertion below checks, and start the detail screen.
        friends.getLayoutManager().findViewByPosition(0).performClick();
        Intent open = shadowOf(invite).getNextStartedActivity();
        assertEquals(ravi.getUserId(), UserController.getInstance().getUserId());
        // The detail screen is built from the captured intent rather than followed, so the test
        // keeps its controller for pausing and resuming.
        ActivityController<InviteDetailActivity> controller = Robolectric.buildActivity(InviteDetailActivity.class, open).setup();
        InviteDetailActivity detail = controller.get();

        TextView name = (TextView) detail.findViewById(R.id.txt_name);
        TextView uhid = (TextView) detail.findViewById(R.id.txt_uhid_no);
        // A profile kept from an earlier screen shows at once; the UHID line waits for this answer.
        AppHost.waitFor(() -> "Ravi Rao".equals(name.getText().toString()) && uhid.length() > 0);
        assertEquals("UHID No : " + ravi.getUHID(), uhid.getText().toString());
        ViewPager pager = (ViewPager) detail.findViewById(R.id.category_pager);
        pager.setCurrentItem(2);
        // Tab 2 is checked before tab 1. Each tab's list must hold one row and carry exactly one
        // item decoration.
        AppHost.waitFor(() -> list(detail, InsuranceFragment.class).getAdapter() != null
                && list(detail, InsuranceFragment.class).getAdapter().getItemCount() == 1);
        assertEquals(1, list(detail, InsuranceFragment.class).getItemDecorationCount());
        pager.setCurrentItem(1);
        RecyclerView records = list(detail, HealthRecordFragment.class);
        AppHost.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        assertEquals(1, records.getItemDecorationCount());

        detail.findViewById(R.id.img_add_health).performClick();
        Intent uploadIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The upload screen must be started for a result with the "from" extra set to 1. The test
        // passes that intent on unchanged.
        assertEquals(1, uploadIntent.getIntExtra("from", 0));
        // The detail screen is paused while the upload screen runs, as it would be behind it on a
        // device.
        controller.pause();
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, uploadIntent).setup().get();
        ((EditText) upload.findViewById(R.id.edt_record_name)).setText("X-ray");
        upload.findViewById(R.id.btn_choose).performClick();
        // pickPicture chooses the dialog's second item and returns a small JPEG as the picked
        // file, so the upload has a picture to send.
        AppHost.pickPicture(upload);
        upload.findViewById(R.id.btn_upload).performClick();
        AppHost.waitFor(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

        // The result is delivered by hand before resuming. The records tab must then reload and
        // show the new record beside the first.
        shadowOf(detail).receiveResult(uploadIntent, Activity.RESULT_OK, null);
        controller.resume();
        AppHost.waitFor(() -> records.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_add_health).getVisibility());
    }

    @Test
    public void leavingBeforeTheAnswersArriveIsQuiet() throws Exception {
        SignupResponse ravi = stub.member("ravi@example.com", "9123456780", "secret2");
        stub.api().UploadUserDoc(ravi.getAuthKey(), ravi.getUserId(), "Blood test", "lab", "AAAA", ravi.getUserId()).execute();
        // The screen's user is set directly rather than through a click in the invite list.
        UserController.getInstance().setUserId(ravi.getUserId());
        // The server answers nothing while its lock is held here, so the answers come after the
        // screen has gone.
        synchronized (stub.server) {
            ActivityController<InviteDetailActivity> controller = Robolectric.buildActivity(InviteDetailActivity.class).setup();
            ((ViewPager) controller.get().findViewById(R.id.category_pager)).setCurrentItem(1);
            controller.pause().stop().destroy();
        }
        // Releases the held answers so they reach the destroyed screen. The test fails only if
        // handling them throws.
        AppHost.settle();
    }
}
