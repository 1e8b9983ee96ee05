/*
 * Robolectric tests drive the notes list and the note form against the stubbed server held by
 * ServerRule, for a member registered before each test. Notes are seeded and read back through the
 * stub's API, so the tests can compare what the screens show with what the server stored. The open
 * helper builds a list activity and waits until it holds the expected number of rows, or shows its
 * empty-state alert when zero rows are expected. Forms reached by clicks are taken with
 * AppHost.follow from the activity that started them.
 */
package com.ralrorix.application.View.mynotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.mynotes.MyNotesListInner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyNotesTest {

    /**
     * JUnit 4 builds a new test instance for each test, so each test gets its own ServerRule, and
     * every helper below goes through this field.
     */
    @Rule
    public ServerRule stub = new ServerRule();
    /**
     * The member registered in signedIn; its auth key and user id go into every API call the
     * helpers make.
     */
    SignupResponse asha;

    @Before
    public void signedIn() throws Exception {
        asha = stub.member("asha@example.com", "9876543210", "secret1");
    }

    /**
     * Seeds a note through the API instead of the UI, so list tests start from known server data;
     * the response is not checked.
     */
    private void addNote(String title, String text) throws Exception {
        stub.api().AddNotes(asha.getAuthKey(), asha.getUserId(), title, text).execute();
    }

    /**
     * Reads the member's notes back from the server; tests use it to check what a save or delete
     * stored and to get the date the server assigned.
     */
    private List<MyNotesListInner> stored() throws Exception {
        return stub.api().GetMyNotes(asha.getAuthKey(), asha.getUserId()).execute().body().getMyNotesListInnerList();
    }

    /**
     * For zero rows the condition switches to the empty-state alert being visible; for any
     * positive count it needs the adapter to hold exactly that many items, e.g. open(2) returns
     * once two notes are listed.
     */
    private MyNotesListActivity open(int rows) throws Exception {
        MyNotesListActivity list = Robolectric.buildActivity(MyNotesListActivity.class).setup().get();
        AppHost.waitFor(() -> rows > 0 ? notes(list).getAdapter().getItemCount() == rows
                : list.findViewById(R.id.txt_alert).getVisibility() == View.VISIBLE);
        return list;
    }

    private static RecyclerView notes(MyNotesListActivity list) {
        return (RecyclerView) list.findViewById(R.id.recycler_view);
    }

    /**
     * The how-it-works overlay shows on the first open and, once skipped, stays GONE on a later,
     * separate list activity, so the skip has to outlive the activity instance.
     */
    @Test
    public void listsTheNotesAndShowsTheOverlayOnce() throws Exception {
        MyNotesListActivity empty = open(0);
        assertEquals("There are no notes to show", ((TextView) empty.findViewById(R.id.txt_alert)).getText().toString());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_howitwork).getVisibility());
        // This skip is what makes the GONE check on the next list hold.
        empty.findViewById(R.id.btn_skip).performClick();

        addNote("Diet", "No sugar after 6 pm");
        MyNotesListActivity list = open(1);
        assertEquals(View.GONE, list.findViewById(R.id.rl_howitwork).getVisibility());
        // rowTexts gives the texts shown in row 0; the date is expected in parentheses and taken
        // from the server's copy, so a stored date D must appear as "(D)".
        List<String> row = AppHost.rowTexts(notes(list), 0);
        assertTrue(row.contains("Diet"));
        assertTrue(row.contains("No sugar after 6 pm"));
        assertTrue(row.contains("(" + stored().get(0).getDate() + ")"));
    }

    /**
     * The query "walk" appears only in the second note's text "Walk 30 minutes", with different
     * case, so the filter must look at the description and ignore case.
     */
    @Test
    public void searchKeepsMatchingNotesAndClosingShowsAllAgain() throws Exception {
        addNote("Diet", "No sugar after 6 pm");
        addNote("Exercise", "Walk 30 minutes");
        MyNotesListActivity list = open(2);
        // The search field is typed into only after the search icon has been clicked.
        list.findViewById(R.id.search).performClick();
        ((EditText) list.findViewById(R.id.ed_search)).setText("walk");
        AppHost.waitFor(() -> notes(list).getAdapter().getItemCount() == 1);
        assertTrue(AppHost.rowTexts(notes(list), 0).contains("Exercise"));
        // Closing the search must bring back both notes, not just the filtered one.
        list.findViewById(R.id.edt_close).performClick();
        AppHost.waitFor(() -> notes(list).getAdapter().getItemCount() == 2);
    }

    /**
     * Saving with only a description must set the Entertitle error on the title layout and keep
     * the form open; once a title is given the form finishes, and a fresh list shows the new note.
     */
    @Test
    public void addsANoteAfterRefusingAnEmptyTitle() throws Exception {
        MyNotesListActivity list = open(0);
        list.findViewById(R.id.add).performClick();
        // follow returns the activity started by the click, here the add form.
        AddNotesActivity form = (AddNotesActivity) AppHost.follow(list);
        ((EditText) form.findViewById(R.id.edt_description)).setText("Take vitamin D");
        form.findViewById(R.id.txt_save).performClick();
        assertEquals(form.getString(R.string.Entertitle),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.input_layout_title)).getError()));

        ((EditText) form.findViewById(R.id.edt_title)).setText("Vitamins");
        form.findViewById(R.id.txt_save).performClick();
        AppHost.waitFor(form::isFinishing);
        assertTrue(AppHost.rowTexts(notes(open(1)), 0).contains("Vitamins"));
    }

    /**
     * The form opens with the row's description filled in; after the change, one stored note with
     * the new text shows the save updated the note rather than adding a second one.
     */
    @Test
    public void editOpensFilledAndSavesTheChange() throws Exception {
        addNote("Diet", "No sugar after 6 pm");
        MyNotesListActivity list = open(1);
        AppHost.row(notes(list), 0).findViewById(R.id.img_edit).performClick();
        AddNotesActivity form = (AddNotesActivity) AppHost.follow(list);
        EditText text = (EditText) form.findViewById(R.id.edt_description);
        assertEquals("No sugar after 6 pm", text.getText().toString());
        text.setText("No sugar after 7 pm");
        form.findViewById(R.id.txt_save).performClick();
        AppHost.waitFor(form::isFinishing);
        // A count of one, not two, is what proves an update.
        assertEquals(1, stored().size());
        assertEquals("No sugar after 7 pm", stored().get(0).getDescription());
    }

    /**
     * The edit icon is tapped while no network is active, and the network is back before saving;
     * the save must still reach the server.
     */
    @Test
    public void editOpenedOfflineSavesOnceOnline() throws Exception {
        addNote("Diet", "No sugar after 6 pm");
        MyNotesListActivity list = open(1);
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The current active network is kept so it can be restored after offline is simulated with
        // null.
        NetworkInfo online = ((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        AppHost.row(notes(list), 0).findViewById(R.id.img_edit).performClick();
        AddNotesActivity form = (AddNotesActivity) AppHost.follow(list);
        network.setActiveNetworkInfo(online);
        ((EditText) form.findViewById(R.id.edt_title)).setText("Diet");
        ((EditText) form.findViewById(R.id.edt_description)).setText("No sugar at all");
        // Both fields were set just above, so the saved text does not depend on what the form
        // loaded while offline.
        form.findViewById(R.id.txt_save).performClick();
        AppHost.waitFor(form::isFinishing);
        assertEquals("No sugar at all", stored().get(0).getDescription());
    }

    /**
     * recreate rebuilds the form while its date picker is open, as on a configuration change; the
     * date picked afterwards must reach the new instance. Month 0 is January, so 2026, 0, 5 shows
     * as "2026-01-5": month zero-padded, day not.
     */
    @Test
    public void aDatePickedAfterTheFormTurnsIsShownAndTheListStopsItsSlidesWhenClosed() throws Exception {
        ActivityController<AddNotesActivity> form = Robolectric.buildActivity(AddNotesActivity.class).setup();
        form.get().findViewById(R.id.from_date_rl).performClick();
        AddNotesActivity turned = form.recreate().get();
        AppHost.pickRestoredDate(turned, 2026, 0, 5);
        assertEquals("2026-01-5", ((TextView) turned.findViewById(R.id.date_picker_txt)).getText().toString());
        form.pause().stop().destroy();

        assertTrue(AppHost.closesCleanly(Robolectric.buildActivity(MyNotesListActivity.class).setup()));
    }

    /**
     * After the dialog is confirmed the empty-state alert returns, the server holds no notes, and
     * row 0 no longer exists.
     */
    @Test
    public void deleteAfterYesRemovesTheNote() throws Exception {
        addNote("Diet", "No sugar after 6 pm");
        MyNotesListActivity list = open(1);
        AppHost.row(notes(list), 0).findViewById(R.id.img_delete).performClick();
        AppHost.confirmDialog();
        AppHost.waitFor(() -> list.findViewById(R.id.txt_alert).getVisibility() == View.VISIBLE);
        assertTrue(stored().isEmpty());
        assertNull(AppHost.row(notes(list), 0));
    }
}
