/*
 * Robolectric tests for the profile screens against ServerRule's stubbed server: the member's own
 * details, the family list, a member's page, adding a member through the add-person form and the
 * UHID screen, editing, and deleting. Before each test the member's profile is written through the
 * API so the screens have known values, and family members are seeded with AddPersonDetails under
 * the member as parent. Results are checked on screen and by reading the profile back from the
 * server. Screens started by clicks are taken with AppHost.follow from the activity that launched
 * them.
 */
package com.ralrorix.application.View.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.View.login.UhidNoScanActivity;
import com.ralrorix.application.View.upload.AddPersonActivity;
import com.ralrorix.application.model.request.AddPersonRequest;
import com.ralrorix.application.model.request.Editprofilerequest;
import com.ralrorix.application.model.response.Invite.FamilyDetail;
import com.ralrorix.application.model.response.login.SignupResponse;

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
public class MyProfileTest {

    @Rule
    public ServerRule stub = new ServerRule();
    /**
     * The registered member; its auth key goes into each call, and its user id is both the profile
     * owner and the parent of every seeded family member.
     */
    SignupResponse asha;

    /**
     * Each value set here is asserted later as it appears on screen, e.g. gender "Female" in
     * txt_gender, or "Married" preselected in the edit form's marital status spinner.
     */
    @Before
    public void signedInWithAProfile() throws Exception {
        asha = stub.member("asha@example.com", "9876543210", "secret1");
        Editprofilerequest me = new Editprofilerequest();
        me.setUser_id(asha.getUserId());
        me.setFirst_name("Asha");
        me.setLast_name("Rao");
        me.setGender("Female");
        me.setMatrial_status("Married");
        me.setEmail_id("asha@example.com");
        me.setMobile_no("9876543210");
        me.setAddress("12 Lake Road");
        stub.api().EditPersonDetails(asha.getAuthKey(), me).execute();
    }

    /**
     * The tests expect relationship id "4" to be shown as "Son".
     */
    private void addSon() throws Exception {
        addMember("Arjun", "4");
    }

    /**
     * Email, mobile and the adhar field are sent as empty strings, and the last name is always
     * "Rao"; only the first name and relationship vary between members.
     */
    private void addMember(String firstName, String relationshipId) throws Exception {
        AddPersonRequest son = new AddPersonRequest();
        son.setFirst_name(firstName);
        son.setLast_name("Rao");
        son.setGender("Male");
        son.setMatrial_status("Unmarried");
        son.setEmail_id("");
        son.setMobile_no("");
        son.setAddress("12 Lake Road");
        son.setRelationship_id(relationshipId);
        son.setParent_id(asha.getUserId());
        son.setAdhar_no("");
        stub.api().AddPersonDetails(asha.getAuthKey(), son).execute();
    }

    /**
     * Reads the family list back from the server, so tests can compare screens with it, for
     * example the UHID the server assigned to a member.
     */
    private List<FamilyDetail> family() throws Exception {
        return stub.api().ViewMyProfile(asha.getAuthKey(), asha.getUserId()).execute().body().getResponseObject().getFamilyDetails();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private MyProfileViewActivity open(int members) throws Exception {
        MyProfileViewActivity profile = Robolectric.buildActivity(MyProfileViewActivity.class).setup().get();
        AppHost.waitFor(() -> text(profile, R.id.txt_name).equals("Asha Rao") && members(profile).getAdapter() != null
                && members(profile).getAdapter().getItemCount() == members);
        return profile;
    }

    private static RecyclerView members(MyProfileViewActivity profile) {
        return (RecyclerView) profile.findViewById(R.id.recycler_view);
    }

    /**
     * Two members are seeded, with relationships "4" and "9", and only the first may be labelled
     * "Son". The overlay shows on this first screen and, after the skip, stays GONE on a second,
     * separate profile activity.
     */
    @Test
    public void showsMyDetailsAndMyFamilyAndTheOverlayOnce() throws Exception {
        addSon();
        addMember("Meera", "9");
        // The controller is kept, not only the activity, so it can be handed to closesCleanly at
        // the end.
        ActivityController<MyProfileViewActivity> controller = Robolectric.buildActivity(MyProfileViewActivity.class).setup();
        MyProfileViewActivity profile = controller.get();
        AppHost.waitFor(() -> members(profile).getAdapter() != null && members(profile).getAdapter().getItemCount() == 2);
        assertEquals("Female", text(profile, R.id.txt_gender));
        assertEquals("9876543210", text(profile, R.id.txt_mobile_number));
        assertEquals("Married", text(profile, R.id.txt_marital_status));
        assertEquals("12 Lake Road", text(profile, R.id.txt_address));
        assertEquals("asha@example.com", text(profile, R.id.txt_emailId));
        assertEquals(asha.getUHID(), text(profile, R.id.uhid_no));
        List<String> row = AppHost.rowTexts(members(profile), 0);
        // Member names are expected as first name, two spaces, then last name.
        assertTrue(row.contains("Arjun  Rao"));
        assertTrue(row.contains("Son"));
        assertFalse(AppHost.rowTexts(members(profile), 1).contains("Son"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rl_howitwork).getVisibility());
        profile.findViewById(R.id.btn_skip).performClick();
        ActivityController<MyProfileViewActivity> again = Robolectric.buildActivity(MyProfileViewActivity.class).setup();
        assertEquals(View.GONE, again.get().findViewById(R.id.rl_howitwork).getVisibility());
        // The second instance is torn down before the first controller is checked.
        again.pause().stop().destroy();

        assertTrue(AppHost.closesCleanly(controller));
    }

    /**
     * Tapping a family row opens FamilyDetailsViewActivity for that member; txt_adhar_card is
     * expected to hold the UHID the server assigned, while the adhar field was sent empty.
     */
    @Test
    public void familyMemberPageShowsTheirDetails() throws Exception {
        addSon();
        MyProfileViewActivity profile = open(1);
        AppHost.row(members(profile), 0).performClick();
        Activity member = AppHost.follow(profile);
        assertEquals(FamilyDetailsViewActivity.class, member.getClass());
        assertEquals("Arjun  Rao", text(member, R.id.txt_name));
        assertEquals("Son", text(member, R.id.txt_relation));
        assertEquals(family().get(0).getUhid(), text(member, R.id.txt_adhar_card));
        assertEquals("Male", text(member, R.id.txt_gender));
        assertEquals("Unmarried", text(member, R.id.txt_marital_status));
        assertEquals("12 Lake Road", text(member, R.id.txt_address));
    }

    /**
     * The relation spinner is filled after the form opens, so the test waits for its six entries
     * before selecting index 5, which the later row check expects as "Daughter". Saving without a
     * first name sets signup_first_name_Error on its layout and stays on the form.
     */
    @Test
    public void addsAFamilyMemberThroughTheUhidScreen() throws Exception {
        MyProfileViewActivity profile = open(0);
        profile.findViewById(R.id.img_add_health).performClick();
        AddPersonActivity form = (AddPersonActivity) AppHost.follow(profile);
        Spinner relation = (Spinner) form.findViewById(R.id.spinner_relation);
        AppHost.waitFor(() -> relation.getCount() == 6);
        relation.setSelection(5);
        ((EditText) form.findViewById(R.id.edt_lastname)).setText("Rao");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(form.getString(R.string.signup_first_name_Error),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.input_layout_firstname)).getError()));

        ((EditText) form.findViewById(R.id.edt_firstname)).setText("Diya");
        form.findViewById(R.id.btn_save).performClick();
        // A valid save starts UhidNoScanActivity with the "message" extra "addfuctionprofile";
        // choosing auto_generate then finishes both the UHID screen and the form.
        UhidNoScanActivity uhid = (UhidNoScanActivity) AppHost.follow(form);
        assertEquals("addfuctionprofile", uhid.getIntent().getStringExtra("message"));
        uhid.findViewById(R.id.auto_generate).performClick();
        AppHost.waitFor(uhid::isFinishing);
        assertTrue(form.isFinishing());
        // The toast names the member and the UHID the server generated, read back from the family
        // list.
        assertEquals("Diya has been added with UHID " + family().get(0).getUhid(), ShadowToast.getTextOfLatestToast());

        // The UHID screen starts a new profile screen, which must list the added member.
        MyProfileViewActivity after = (MyProfileViewActivity) AppHost.follow(uhid);
        AppHost.waitFor(() -> members(after).getAdapter() != null && members(after).getAdapter().getItemCount() == 1);
        List<String> row = AppHost.rowTexts(members(after), 0);
        assertTrue(row.contains("Diya  Rao"));
        assertTrue(row.contains("Daughter"));
    }

    /**
     * The own-profile form opens filled from server values, including the marital status spinner;
     * saving leads to a new profile screen with the changed address. A member is edited from their
     * page, and after saving both the form and the member page finish and the server holds the new
     * first name.
     */
    @Test
    public void editsMyProfileAndAMemberFromTheirPage() throws Exception {
        addSon();
        MyProfileViewActivity profile = open(1);
        profile.findViewById(R.id.img_iconedit).performClick();
        AddPersonActivity form = (AddPersonActivity) AppHost.follow(profile);
        EditText address = (EditText) form.findViewById(R.id.edt_address);
        assertEquals("12 Lake Road", address.getText().toString());
        assertEquals("Married", ((Spinner) form.findViewById(R.id.spinner_marital_status)).getSelectedItem().toString());
        address.setText("7 Hill Street");
        form.findViewById(R.id.btn_save).performClick();
        AppHost.waitFor(form::isFinishing);
        MyProfileViewActivity after = (MyProfileViewActivity) AppHost.follow(form);
        AppHost.waitFor(() -> text(after, R.id.txt_address).equals("7 Hill Street"));

        AppHost.waitFor(() -> members(after).getAdapter() != null && members(after).getAdapter().getItemCount() == 1);
        AppHost.row(members(after), 0).performClick();
        FamilyDetailsViewActivity member = (FamilyDetailsViewActivity) AppHost.follow(after);
        member.findViewById(R.id.img_iconedit).performClick();
        AddPersonActivity memberForm = (AddPersonActivity) AppHost.follow(member);
        EditText first = (EditText) memberForm.findViewById(R.id.edt_firstname);
        assertEquals("Arjun", first.getText().toString());
        // String.valueOf turns a null selection into "null", so the condition stays false until
        // "Son" is selected instead of throwing.
        AppHost.waitFor(() -> "Son".equals(String.valueOf(((Spinner) memberForm.findViewById(R.id.spinner_relation)).getSelectedItem())));
        first.setText("Arjun Kumar");
        memberForm.findViewById(R.id.btn_save).performClick();
        AppHost.waitFor(memberForm::isFinishing);
        assertTrue(member.isFinishing());
        assertEquals("Arjun Kumar", family().get(0).getFirstName());
    }

    /**
     * Deleting from the row's icon needs the dialog's confirmation; the test waits for the success
     * toast and then checks that the server has no family members left.
     */
    @Test
    public void deleteAfterYesRemovesTheMember() throws Exception {
        addSon();
        MyProfileViewActivity profile = open(1);
        AppHost.row(members(profile), 0).findViewById(R.id.img_delete).performClick();
        AppHost.confirmDialog();
        AppHost.waitFor(() -> "Profile deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(family().isEmpty());
    }
}
