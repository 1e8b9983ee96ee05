/*
 * Robolectric tests for the reminders list and the reminder form against ServerRule's stubbed
 * server, for a member registered before each test. Reminders are seeded with CreateReminder and
 * read back with Remainder_ListRecords, so tests can compare the date-time the user sees with the
 * form the server stored. The open helper waits for a given number of rows, or for the empty-state
 * alert when zero rows are expected.
 */
package com.ralrorix.application.View.remainder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.remainder.MyremainderInner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    @Rule
    public ServerRule stub = new ServerRule();
    /**
     * The registered member whose auth key and user id go into every API call below.
     */
    SignupResponse asha;

    @Before
    public void signedIn() throws Exception {
        asha = stub.member("asha@example.com", "9876543210", "secret1");
    }

    /**
     * All seeded reminders share the description, repeat "DAY" and final argument; only title and
     * date-time vary. Date-times use an unpadded month and day with a 12-hour clock, e.g.
     * "2030-3-7 9:05 PM".
     */
    private void addReminder(String title, String dateTime) throws Exception {
        stub.api().CreateReminder(asha.getAuthKey(), title, "After breakfast", dateTime, asha.getUserId(), "DAY", "19800000").execute();
    }

    /**
     * The tests expect date_time back as a 24-hour, zero-padded value, e.g. "2030-3-7 9:05 PM"
     * read back as "2030-03-07 21:05:00".
     */
    private List<MyremainderInner> stored() throws Exception {
        return stub.api().Remainder_ListRecords(asha.getAuthKey(), asha.getUserId()).execute().body().getResponseObject();
    }

    /**
     * A positive count waits for exactly that many adapter items; zero waits for txt_alert to
     * become visible.
     */
    private RemainderListActivity open(int rows) throws Exception {
        RemainderListActivity list = Robolectric.buildActivity(RemainderListActivity.class).setup().get();
        AppHost.waitFor(() -> rows > 0 ? reminders(list).getAdapter().getItemCount() == rows
                : list.findViewById(R.id.txt_alert).getVisibility() == View.VISIBLE);
        return list;
    }

    private static RecyclerView reminders(RemainderListActivity list) {
        return (RecyclerView) list.findViewById(R.id.recycler_view);
    }

    /**
     * The overlay shows on the empty first list and, once skipped, stays GONE on a later, separate
     * list activity.
     */
    @Test
    public void listsTheRemindersAndShowsTheOverlayOnce() throws Exception {
        RemainderListActivity empty = open(0);
        assertEquals("Reminders", ((TextView) empty.findViewById(R.id.txt_header)).getText().toString());
        assertEquals("There are no reminders to show", ((TextView) empty.findViewById(R.id.txt_alert)).getText().toString());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_howitwork).getVisibility());
        empty.findViewById(R.id.btn_skip).performClick();

        // Listed as "(7-03-2030 9:05 PM)": day first and unpadded, month padded, year last, time
        // unchanged.
        addReminder("Vitamin D", "2030-3-7 9:05 PM");
        RemainderListActivity list = open(1);
        assertEquals(View.GONE, list.findViewById(R.id.rl_howitwork).getVisibility());
        List<String> row = AppHost.rowTexts(reminders(list), 0);
        assertTrue(row.contains("Vitamin D"));
        // row.toString() is the failure message, so a mismatch prints every text in the row.
        assertTrue(row.toString(), row.contains("(7-03-2030 9:05 PM)"));
    }

    /**
     * Lowercase "dent" keeps only "Dentist", so the name filter ignores case.
     */
    @Test
    public void searchByNameKeepsMatchingReminders() throws Exception {
        addReminder("Vitamin D", "2030-3-7 9:05 PM");
        addReminder("Dentist", "2030-4-1 10:00 AM");
        RemainderListActivity list = open(2);
        list.findViewById(R.id.search).performClick();
        ((EditText) list.findViewById(R.id.ed_search)).setText("dent");
        AppHost.waitFor(() -> reminders(list).getAdapter().getItemCount() == 1);
        assertTrue(AppHost.rowTexts(reminders(list), 0).contains("Dentist"));
    }

    /**
     * Saving without a date shows the Selectdate toast and stays on the form. Month 0 is January,
     * so 2031, 0, 5 at 14:30 is stored as "2031-01-05 14:30:00" and listed as "(5-01-2031 2:30
     * PM)"; repeat index 2 is stored as "WEEK".
     */
    @Test
    public void addsAReminderWithThePickedDateTimeAndRepeat() throws Exception {
        RemainderListActivity list = open(0);
        list.findViewById(R.id.add).performClick();
        AddRemainderActivity form = (AddRemainderActivity) AppHost.follow(list);
        ((EditText) form.findViewById(R.id.edt_title)).setText("Dentist");
        ((EditText) form.findViewById(R.id.edt_description)).setText("Cleaning");
        form.findViewById(R.id.txt_save).performClick();
        assertEquals(form.getString(R.string.Selectdate), ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.from_date_rl).performClick();
        AppHost.pickDate(2031, 0, 5);
        form.findViewById(R.id.from_time_rl).performClick();
        AppHost.pickTime(14, 30);
        ((Spinner) form.findViewById(R.id.spinner_Remainder)).setSelection(2);
        form.findViewById(R.id.txt_save).performClick();
        AppHost.waitFor(form::isFinishing);

        MyremainderInner saved = stored().get(0);
        assertEquals("2031-01-05 14:30:00", saved.getDate_time());
        assertEquals("WEEK", saved.getRepeat_count());
        assertTrue(AppHost.rowTexts(reminders(open(1)), 0).contains("(5-01-2031 2:30 PM)"));
    }

    /**
     * The form is filled from the stored date-time: "2030-3-7 9:05 PM" gives "7-03-2030" and "9:05
     * PM", and repeat "DAY" selects "Daily". Changing only the title keeps one reminder and the
     * same date-time.
     */
    @Test
    public void editOpensFilledFromTheStoredDateTimeAndSaves() throws Exception {
        addReminder("Vitamin D", "2030-3-7 9:05 PM");
        RemainderListActivity list = open(1);
        AppHost.row(reminders(list), 0).findViewById(R.id.img_edit).performClick();
        AddRemainderActivity form = (AddRemainderActivity) AppHost.follow(list);
        assertEquals("7-03-2030", ((TextView) form.findViewById(R.id.date_picker_txt)).getText().toString());
        assertEquals("9:05 PM", ((TextView) form.findViewById(R.id.time_picker_txt)).getText().toString());
        assertEquals("Daily", ((Spinner) form.findViewById(R.id.spinner_Remainder)).getSelectedItem().toString());

        ((EditText) form.findViewById(R.id.edt_title)).setText("Vitamin D3");
        form.findViewById(R.id.txt_save).performClick();
        AppHost.waitFor(form::isFinishing);
        assertEquals(1, stored().size());
        assertEquals("Vitamin D3", stored().get(0).getTitle());
        assertEquals("2030-03-07 21:05:00", stored().get(0).getDate_time());
    }

    /**
     * The form is recreated while its date picker is open; the date picked afterwards must reach
     * the new instance, shown as "5-01-2031" for 2031, 0, 5.
     */
    @Test
    public void aDatePickedAfterTheFormTurnsIsShownAndTheListStopsItsSlidesWhenClosed() throws Exception {
        ActivityController<AddRemainderActivity> form = Robolectric.buildActivity(AddRemainderActivity.class).setup();
        form.get().findViewById(R.id.from_date_rl).performClick();
        AddRemainderActivity turned = form.recreate().get();
        AppHost.pickRestoredDate(turned, 2031, 0, 5);
        assertEquals("5-01-2031", ((TextView) turned.findViewById(R.id.date_picker_txt)).getText().toString());
        form.pause().stop().destroy();

        assertTrue(AppHost.closesCleanly(Robolectric.buildActivity(RemainderListActivity.class).setup()));
    }

    /**
     * Once the dialog is confirmed the empty-state alert comes back and the server holds no
     * reminders.
     */
    @Test
    public void deleteAfterYesRemovesTheReminder() throws Exception {
        addReminder("Vitamin D", "2030-3-7 9:05 PM");
        RemainderListActivity list = open(1);
        AppHost.row(reminders(list), 0).findViewById(R.id.img_delete).performClick();
        AppHost.confirmDialog();
        AppHost.waitFor(() -> list.findViewById(R.id.txt_alert).getVisibility() == View.VISIBLE);
        assertTrue(stored().isEmpty());
    }
}
