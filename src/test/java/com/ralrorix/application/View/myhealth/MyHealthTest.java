/*
 * Robolectric tests for the health-record screens: uploading from the home tile, the record list
 * with its overlay, search, the combined filter, date picking across recreation, sharing and the
 * preview pager. Records are seeded through the stub API in upload. open waits until the list
 * shows the expected count, or until the empty alert appears when the count is 0. Each test begins
 * with the member signed up in signedIn.
 */
package com.ralrorix.application.View.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.View.home.HomeScreenActivity;
import com.ralrorix.application.View.upload.UploadActivity;
import com.ralrorix.application.model.response.login.SignupResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyHealthTest {

    @Rule
    public ServerRule stub = new ServerRule();
    SignupResponse asha;

    @Before
    public void signedIn() throws Exception {
        asha = stub.member("asha@example.com", "9876543210", "secret1");
    }

    private void upload(String name, String tags, String forUserId) throws Exception {
        // forUserId lets a record be filed for a befriended member, as in
        // searchAndFilterKeepOnlyMatchingRecords.
        stub.api().UploadUserDoc(asha.getAuthKey(), asha.getUserId(), name, tags, "/9j/", forUserId).execute();
    }

    private MyHealthActivity open(int rows) throws Exception {
        MyHealthActivity health = Robolectric.buildActivity(MyHealthActivity.class).setup().get();
        // For a non-zero count the adapter can still be null while loading, so it is checked
        // before its item count.
        AppHost.waitFor(() -> rows > 0 ? list(health).getAdapter() != null && list(health).getAdapter().getItemCount() == rows
                : health.findViewById(R.id.txt_alert).getVisibility() == View.VISIBLE);
        return health;
    }

    private static RecyclerView list(MyHealthActivity health) {
        return (RecyclerView) health.findViewById(R.id.recycler_view);
    }

    @Test
    public void uploadFromTheHomeTileRefusesGapsThenShowsInMyHealth() throws Exception {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        RecyclerView tiles = (RecyclerView) home.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> tiles.getAdapter() != null);
        // Tile 1 of the home list opens the upload screen.
        AppHost.row(tiles, 1).performClick();
        UploadActivity upload = (UploadActivity) AppHost.follow(home);
        Spinner person = (Spinner) upload.findViewById(R.id.spinner_person);
        // The person spinner defaults to the signed-in member, labelled Myself.
        assertEquals("Myself", person.getSelectedItem().toString());

        // The first save is refused for the empty record name and the second for the missing
        // document; only then is a picture supplied.
        upload.findViewById(R.id.btn_upload).performClick();
        assertEquals("Please enter the record name",
                String.valueOf(((android.support.design.widget.TextInputLayout) upload.findViewById(R.id.input_layout_record_name)).getError()));
        ((EditText) upload.findViewById(R.id.edt_record_name)).setText("Blood test");
        ((EditText) upload.findViewById(R.id.edt_tag_name)).setText("lab");
        upload.findViewById(R.id.btn_upload).performClick();
        assertEquals("Please choose a document", ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.btn_choose).performClick();
        // Item 0 of the choice dialog starts the camera capture intent.
        AppHost.chooseItem(0);
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream out = upload.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Null data is enough because the picture already sits at the EXTRA_OUTPUT URI.
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        upload.findViewById(R.id.btn_upload).performClick();
        AppHost.waitFor(upload::isFinishing);
        // The stored document path is downloaded, and a width of 50 shows that the captured 50 x
        // 40 image was uploaded.
        String link = stub.api().MyHealthRecords(asha.getAuthKey(), asha.getUserId()).execute().body().getResponseObject().get(0).getDocPath();
        assertEquals(50, BitmapFactory.decodeStream(new URL(link).openStream()).getWidth());

        MyHealthActivity health = open(1);
        List<String> row = AppHost.rowTexts(list(health), 0);
        // The row shows the owner's name and the record name.
        assertTrue(row.contains("Asha"));
        assertTrue(row.contains("Blood test"));
        health.findViewById(R.id.add).performClick();
        // The list's add action must start the upload screen.
        assertEquals(UploadActivity.class.getName(), shadowOf(health).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheRecordsAndShowsTheOverlayOnce() throws Exception {
        ActivityController<MyHealthActivity> emptyScreen = Robolectric.buildActivity(MyHealthActivity.class).setup();
        MyHealthActivity empty = emptyScreen.get();
        AppHost.waitFor(() -> empty.findViewById(R.id.txt_alert).getVisibility() == View.VISIBLE);
        assertEquals("No health records found", ((TextView) empty.findViewById(R.id.txt_alert)).getText().toString());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_howitwork).getVisibility());
        empty.findViewById(R.id.btn_skip).performClick();
        // The empty screen is fully destroyed before the second one opens, so the two instances
        // never run side by side.
        emptyScreen.pause().stop().destroy();

        upload("Blood test", "lab", asha.getUserId());
        ActivityController<MyHealthActivity> screen = Robolectric.buildActivity(MyHealthActivity.class).setup();
        MyHealthActivity health = screen.get();
        AppHost.waitFor(() -> list(health).getAdapter() != null && list(health).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, health.findViewById(R.id.rl_howitwork).getVisibility());
        // Each row must get a positive top margin.
        assertTrue(((ViewGroup.MarginLayoutParams) AppHost.row(list(health), 0).getLayoutParams()).topMargin > 0);
        assertTrue(AppHost.closesCleanly(screen));
    }

    @Test
    public void searchAndFilterKeepOnlyMatchingRecords() throws Exception {
        // The first member is signed in again after the second is created, and the field takes
        // that fresh response, whose key the uploads below use.
        SignupResponse ravi = stub.member("ravi@example.com", "9123456780", "secret2");
        asha = stub.signIn("9876543210", "secret1");
        // Befriending lets the first member file a record for the second, and the list of three
        // includes it.
        stub.befriend(ravi, asha);
        upload("Blood test", "lab", asha.getUserId());
        upload("Chest X-ray", "scan", asha.getUserId());
        upload("Eye test", "clinic", ravi.getUserId());
        MyHealthActivity health = open(3);

        health.findViewById(R.id.search).performClick();
        ((EditText) health.findViewById(R.id.ed_search)).setText("x-ray");
        // The search ignores case: "x-ray" matches only Chest X-ray out of the three records.
        AppHost.waitFor(() -> list(health).getAdapter().getItemCount() == 1);

        health.findViewById(R.id.edt_close).performClick();
        // Closing the search restores all 3 records.
        AppHost.waitFor(() -> list(health).getAdapter().getItemCount() == 3);
        health.findViewById(R.id.filter).performClick();
        ((CheckBox) health.findViewById(R.id.checkbox_name)).setChecked(true);
        ((EditText) health.findViewById(R.id.edt_name)).setText("test");
        ((CheckBox) health.findViewById(R.id.checkbox_user_profile)).setChecked(true);
        // Profile position 1 is the befriended second member.
        Spinner profile = (Spinner) health.findViewById(R.id.myhealth_spinner);
        assertEquals("Ravi", profile.getItemAtPosition(1).toString());
        profile.setSelection(1);
        ((CheckBox) health.findViewById(R.id.checkbox_date)).setChecked(true);
        Calendar today = Calendar.getInstance();
        health.findViewById(R.id.from_date_rl).performClick();
        // Both ends of the date range are today, so records dated today fall inside it.
        AppHost.pickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        health.findViewById(R.id.to_date_rl).performClick();
        AppHost.pickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        AppHost.idleFor(100);
        health.findViewById(R.id.submit_button).performClick();
        // Trace: the name filter "test" keeps Blood test and Eye test, the profile filter keeps
        // only the second member's Eye test, and the date range keeps it, which leaves 1.
        AppHost.waitFor(() -> list(health).getAdapter().getItemCount() == 1);
        assertTrue(AppHost.rowTexts(list(health), 0).contains("Eye test"));
        // After filtering the list must carry exactly one item decoration.
        assertEquals(1, list(health).getItemDecorationCount());

        ((CheckBox) health.findViewById(R.id.checkbox_user_profile)).setChecked(false);
        ((CheckBox) health.findViewById(R.id.checkbox_date)).setChecked(false);
        // With only the name filter left, Blood test and Eye test match, so the count returns to
        // 2.
        health.findViewById(R.id.submit_button).performClick();
        AppHost.waitFor(() -> list(health).getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFilterDatePickedAfterTheScreenTurnsIsShown() throws Exception {
        ActivityController<MyHealthActivity> screen = Robolectric.buildActivity(MyHealthActivity.class).setup();
        screen.get().findViewById(R.id.from_date_rl).performClick();
        // The date dialog opened before recreate must be restored on the new instance, and its
        // pick must reach that instance's text view.
        MyHealthActivity health = screen.recreate().get();
        AppHost.pickRestoredDate(health, 2026, 0, 5);
        // Month index 0 shows as 01 while day 5 stays unpadded, giving 2026-01-5.
        assertEquals("2026-01-5", ((TextView) health.findViewById(R.id.date_picker_txt)).getText().toString());
    }

    @Test
    public void shareOffersTheDocumentLink() throws Exception {
        upload("Blood test", "lab", asha.getUserId());
        MyHealthActivity health = open(1);
        AppHost.row(list(health), 0).findViewById(R.id.img_share).performClick();
        // The shared text is inside the send intent that the started chooser carries as
        // EXTRA_INTENT.
        Intent send = shadowOf(health).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String link = stub.api().MyHealthRecords(asha.getAuthKey(), asha.getUserId()).execute().body().getResponseObject().get(0).getDocPath();
        // The document path points at the local stub server, and the share passes it on unchanged.
        assertTrue(link.startsWith("http://localhost:"));
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void previewOpensThePagerAtTheTappedRecord() throws Exception {
        upload("Blood test", "lab", asha.getUserId());
        upload("Chest X-ray", "scan", asha.getUserId());
        MyHealthActivity health = open(2);
        // Tapping row 1's main_rl opens the preview at that same position.
        AppHost.row(list(health), 1).findViewById(R.id.main_rl).performClick();
        MyHealthRecPreview preview = (MyHealthRecPreview) AppHost.follow(health);
        ViewPager pager = (ViewPager) preview.findViewById(R.id.image_preview_pager);
        // The pager holds every listed record, 2 here, and starts at the tapped one, whose name
        // and tag show below it.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Chest X-ray", ((TextView) preview.findViewById(R.id.txt_doc_name)).getText().toString());
        assertEquals("scan", ((TextView) preview.findViewById(R.id.txt_tag_name)).getText().toString());
    }
}
