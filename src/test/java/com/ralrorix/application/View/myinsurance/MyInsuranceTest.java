/*
 * Robolectric tests for the insurance cards: the list and its overlay, search, filter date
 * handling across recreation, the preview with a zoomable card image, sharing, adding, editing and
 * deleting. signedIn signs up a member and encodes a 40 x 30 JPEG as Base64, which addCard sends
 * as both card sides so the screens have a real image to decode. Cards are seeded through the stub
 * API, and stored() reads the server's list back to check what a screen saved. openPreview opens a
 * one-card list and taps its row.
 */
package com.ralrorix.application.View.myinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.model.request.AddInsuranceRequest;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.myinsurance.MyInsuranceInner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyInsuranceTest {

    @Rule
    public ServerRule stub = new ServerRule();
    SignupResponse asha;
    /**
     * This holds the Base64 of the 40 x 30 JPEG, built again before each test; the edit test waits
     * for its 40-pixel width.
     */
    String front;

    @Before
    public void signedIn() throws Exception {
        asha = stub.member("asha@example.com", "9876543210", "secret1");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        front = android.util.Base64.encodeToString(jpeg.toByteArray(), android.util.Base64.DEFAULT);
    }

    private void addCard(String nickname, String name, String type) throws Exception {
        AddInsuranceRequest card = new AddInsuranceRequest();
        card.setUser_id(asha.getUserId());
        // The type id decides the label in the list row, and id 1 shows as (Health).
        card.setInsurance_type_id(type);
        card.setCard_nickname(nickname);
        card.setInsurance_name(name);
        card.setPlan_type("Gold");
        card.setCompany("Star");
        card.setMobile_no("9000000033");
        card.setPolicy_no("P-77");
        card.setNominee_name("Ravi");
        // Both sides get the same picture.
        card.setDoc_front(front);
        card.setDoc_back(front);
        stub.api().AddInsurance(asha.getAuthKey(), card).execute();
    }

    private List<MyInsuranceInner> stored() throws Exception {
        return stub.api().Insurance_ListRecords(asha.getAuthKey(), asha.getUserId()).execute().body().getResponseObject();
    }

    private MyInsuranceActivity openList(int rows) throws Exception {
        MyInsuranceActivity list = Robolectric.buildActivity(MyInsuranceActivity.class).setup().get();
        RecyclerView cards = (RecyclerView) list.findViewById(R.id.recycler_view);
        // A zero count alone could mean loading is unfinished, so for rows 0 the empty alert is
        // awaited instead.
        AppHost.waitFor(() -> rows > 0 ? cards.getAdapter().getItemCount() == rows
                : list.findViewById(R.id.txt_alert).getVisibility() == View.VISIBLE);
        return list;
    }

    private MyInsurancePreviewActivity openPreview() throws Exception {
        MyInsuranceActivity list = openList(1);
        // The row's main_rl container is the tap target that opens the preview.
        AppHost.row((RecyclerView) list.findViewById(R.id.recycler_view), 0).findViewById(R.id.main_rl).performClick();
        return (MyInsurancePreviewActivity) AppHost.follow(list);
    }

    @Test
    public void listsTheCardsAndShowsTheOverlayOnce() throws Exception {
        MyInsuranceActivity empty = openList(0);
        assertEquals("There are no insurance records to show", ((TextView) empty.findViewById(R.id.txt_alert)).getText().toString());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_howitwork).getVisibility());
        // Skipping here is what keeps the overlay hidden on the next list screen.
        empty.findViewById(R.id.btn_skip).performClick();

        addCard("Family cover", "Star Health", "1");
        MyInsuranceActivity list = openList(1);
        assertEquals(View.GONE, list.findViewById(R.id.rl_howitwork).getVisibility());
        List<String> row = AppHost.rowTexts((RecyclerView) list.findViewById(R.id.recycler_view), 0);
        assertTrue(row.contains("Star Health"));
        // The type appears in parentheses next to the insurance name.
        assertTrue(row.contains("(Health)"));
    }

    @Test
    public void filterDateOpensOnThisMonthSurvivesTurningAndTheListStopsWhenClosed() throws Exception {
        ActivityController<MyInsuranceActivity> screen = Robolectric.buildActivity(MyInsuranceActivity.class).setup();
        screen.get().findViewById(R.id.from_date_rl).performClick();
        AppHost.settle();
        // The picker dialog is found through its fragment tag "Date Picker" and must open on the
        // current month.
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) screen.get().getFragmentManager().findFragmentByTag("Date Picker")).getDialog();
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), picker.getDatePicker().getMonth());
        // After recreation the restored picker must still write into the new instance's date text,
        // with month index 0 shown as 01 and day 5 unpadded.
        MyInsuranceActivity list = screen.recreate().get();
        AppHost.pickRestoredDate(list, 2026, 0, 5);
        assertEquals("2026-01-5", ((TextView) list.findViewById(R.id.date_picker_txt)).getText().toString());
        // The recreated list screen must also pass closesCleanly.
        assertTrue(AppHost.closesCleanly(screen));
    }

    @Test
    public void searchKeepsOnlyMatchingCards() throws Exception {
        addCard("Family cover", "Star Health", "1");
        addCard("Term plan", "LIC Jeevan", "2");
        MyInsuranceActivity list = openList(2);
        list.findViewById(R.id.search).performClick();
        ((EditText) list.findViewById(R.id.ed_search)).setText("jeev");
        RecyclerView cards = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The lower-case query matches inside the mixed-case name of the second card, so only that
        // card stays.
        AppHost.waitFor(() -> cards.getAdapter().getItemCount() == 1);
        assertTrue(AppHost.rowTexts(cards, 0).contains("LIC Jeevan"));
    }

    @Test
    public void previewShowsEveryFieldAndZoomsACardImage() throws Exception {
        addCard("Family cover", "Star Health", "1");
        MyInsurancePreviewActivity preview = openPreview();
        int[] fields = {R.id.txt_name, R.id.txt_nick_name, R.id.txt_insur_name, R.id.txt_insur_type, R.id.txt_plan_provider,
                R.id.txt_plan_type, R.id.txt_phone_no, R.id.txt_policy_number};
        // fields and shown pair by index: the nominee name from addCard appears in txt_name, and
        // type id 1 shows as Health.
        String[] shown = {"Ravi", "Family cover", "Star Health", "Health", "Star", "Gold", "9000000033", "P-77"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(shown[i], ((TextView) preview.findViewById(fields[i])).getText().toString());
        }
        // Tapping the front image opens a full-view dialog.
        preview.findViewById(R.id.img_front).performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        ImageView image = (ImageView) full.findViewById(R.id.image_fullview);
        // The dialog's image carries the pinch-to-zoom library's touch handler, and its close icon
        // dismisses the dialog.
        assertTrue(shadowOf(image).getOnTouchListener() instanceof ImageMatrixTouchHandler);
        full.findViewById(R.id.iv_close).performClick();
        assertTrue(!full.isShowing());
    }

    @Test
    public void shareOffersTheCardImageLinks() throws Exception {
        addCard("Family cover", "Star Health", "1");
        MyInsuranceActivity list = openList(1);
        AppHost.row((RecyclerView) list.findViewById(R.id.recycler_view), 0).findViewById(R.id.img_share).performClick();
        // Sharing goes through a chooser that wraps a send intent.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        MyInsuranceInner card = stored().get(0);
        // The text is the stored front link, then a newline, then the back link.
        assertEquals(card.getDoc_front() + "\n" + card.getDoc_back(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addsACardWithItsTypeAndImages() throws Exception {
        MyInsuranceActivity list = openList(0);
        list.findViewById(R.id.add).performClick();
        AddInsuranceActivity form = (AddInsuranceActivity) AppHost.follow(list);
        Spinner type = (Spinner) form.findViewById(R.id.spinner_insurance_type);
        // The three type entries arrive asynchronously, so the test waits before it selects
        // position 1, which is later listed as (Life).
        AppHost.waitFor(() -> type.getCount() == 3);
        type.setSelection(1);
        // Saving without a nickname puts the nickname error on its input layout.
        form.findViewById(R.id.txt_save).performClick();
        assertEquals("Please enter the card nickname",
                String.valueOf(((android.support.design.widget.TextInputLayout) form.findViewById(R.id.input_layout_nickname)).getError()));

        ((EditText) form.findViewById(R.id.edt_nickname)).setText("My life cover");
        ((EditText) form.findViewById(R.id.edt_insurance_name)).setText("LIC Jeevan");
        form.findViewById(R.id.img_front).performClick();
        // Only the front image is picked.
        AppHost.pickPicture(form);
        form.findViewById(R.id.txt_save).performClick();
        AppHost.waitFor(form::isFinishing);
        // The finished form and this toast together mark a successful save.
        assertEquals("Insurance added successfully", ShadowToast.getTextOfLatestToast());

        MyInsuranceActivity after = openList(1);
        assertTrue(AppHost.rowTexts((RecyclerView) after.findViewById(R.id.recycler_view), 0).contains("(Life)"));
        assertNotEquals("", stored().get(0).getDoc_front());
        // The back side, never picked, is stored as an empty string, while the front has a value.
        assertEquals("", stored().get(0).getDoc_back());
    }

    @Test
    public void editOpensFilledAndSavesWithEditInsurance() throws Exception {
        addCard("Family cover", "Star Health", "1");
        MyInsurancePreviewActivity preview = openPreview();
        preview.findViewById(R.id.img_edit).performClick();
        AddInsuranceActivity form = (AddInsuranceActivity) AppHost.follow(preview);
        EditText name = (EditText) form.findViewById(R.id.edt_insurance_name);
        assertEquals("Star Health", name.getText().toString());
        ImageView frontImage = (ImageView) form.findViewById(R.id.img_front);
        // The stored front image decodes 40 pixels wide, and the settle afterward lets the
        // remaining loads finish before the edit.
        AppHost.waitFor(() -> frontImage.getDrawable().getIntrinsicWidth() == 40);
        AppHost.settle();

        name.setText("Star Health Plus");
        form.findViewById(R.id.txt_save).performClick();
        AppHost.waitFor(form::isFinishing);
        // The edit updates the existing card: the server still holds one record, with the new name
        // and the unchanged Health type.
        assertEquals(1, stored().size());
        assertEquals("Star Health Plus", stored().get(0).getInsurance_name());
        assertEquals("Health", stored().get(0).getInsurance_type_name());
    }

    @Test
    public void deleteAfterYesRemovesTheCard() throws Exception {
        addCard("Family cover", "Star Health", "1");
        MyInsurancePreviewActivity preview = openPreview();
        // Delete asks for confirmation, and after yes the preview closes and the server list is
        // empty.
        preview.findViewById(R.id.img_delete).performClick();
        AppHost.confirmDialog();
        AppHost.waitFor(preview::isFinishing);
        assertTrue(stored().isEmpty());
    }
}
