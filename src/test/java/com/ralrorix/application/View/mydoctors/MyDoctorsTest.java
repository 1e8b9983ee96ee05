/*
 * Robolectric tests for the doctors feature: the list and its first-run overlay, the preview, the
 * add and edit form with its chained spinners and photo handling, and delete. Seed data goes
 * straight to the stub server through its API in addDoctor, while UI steps drive real activities
 * and wait through AppHost, because loading finishes asynchronously. The next screen is picked up
 * from the started intent with AppHost.follow. stored() reads the server's list back, so tests
 * check what was actually saved and not only what a screen shows. Every test starts from the
 * member signed up in signedIn.
 */
package com.ralrorix.application.View.mydoctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Environment;
import android.provider.MediaStore;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.Utility.crop.CropImage;
import com.ralrorix.application.View.login.SearchableSpinner;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.request.AddMyDoctorsRequest;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.mydoctors.MyDoctorsListInner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDoctorsTest {

    @Rule
    public ServerRule stub = new ServerRule();
    /**
     * This is set before each test, and its auth key and user id scope every seeding and read-back
     * call.
     */
    SignupResponse asha;

    @Before
    public void signedIn() throws Exception {
        // This mobile number is reused in addsADoctorAfterTheFormsChecks to provoke the
        // already-registered rejection.
        asha = stub.member("asha@example.com", "9876543210", "secret1");
    }

    private void addDoctor(String first, String speciality) throws Exception {
        // The tests use this empty photo argument for a doctor without a picture.
        addDoctor(first, speciality, "");
    }

    private void addDoctor(String first, String speciality, String photo) throws Exception {
        AddMyDoctorsRequest doctor = new AddMyDoctorsRequest();
        doctor.setUser_id(asha.getUserId());
        // The ids below are what the screens later resolve: speciality 2 shows as Cardiologist,
        // and country 1, state 1 and city 2 show as India, Tamil Nadu and Coimbatore in the
        // preview.
        doctor.setDoctor_id("");
        doctor.setFirst_name(first);
        doctor.setLast_name("Menon");
        doctor.setSpeciality_id(speciality);
        doctor.setCountry_id("1");
        doctor.setState_id("1");
        doctor.setCity_id("2");
        doctor.setPhone_number("");
        doctor.setMobile_number("9000000011");
        doctor.setEmail("clinic@example.com");
        doctor.setHospital_name("City Clinic");
        doctor.setHospital_type_id("1");
        doctor.setWebsite("cityclinic.com");
        doctor.setDescription("Family doctor");
        doctor.setAddress("1 Main Road");
        doctor.setUserfile(photo);
        // The response is ignored, so a failed seed shows up only later, in wrong counts or texts.
        stub.api().AddDoctors(asha.getAuthKey(), doctor).execute();
    }

    private List<MyDoctorsListInner> stored() throws Exception {
        // This returns the server-side list, including names derived from ids such as speciality,
        // country and city, which addsADoctorAfterTheFormsChecks asserts.
        return stub.api().GetMyDoctorsList(asha.getAuthKey(), asha.getUserId()).execute().body().getResponseObject();
    }

    private MyDoctorsListActivity openList(int rows) throws Exception {
        MyDoctorsListActivity list = Robolectric.buildActivity(MyDoctorsListActivity.class).setup().get();
        RecyclerView doctors = (RecyclerView) list.findViewById(R.id.recycler_view);
        // A zero count can also mean loading has not finished, so for rows 0 the visible empty
        // alert is awaited as well; for rows above 0 the count alone is enough.
        AppHost.waitFor(() -> doctors.getAdapter().getItemCount() == rows && (rows > 0
                || list.findViewById(R.id.txt_alert).getVisibility() == View.VISIBLE));
        return list;
    }

    @Test
    public void listsTheStoredDoctorsAndShowsTheOverlayOnce() throws Exception {
        // The first open with nothing stored shows both the empty alert and the how-it-works
        // overlay.
        MyDoctorsListActivity empty = openList(0);
        assertEquals("There are no doctors added", ((TextView) empty.findViewById(R.id.txt_alert)).getText().toString());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_howitwork).getVisibility());
        // Skipping hides the overlay, and the dismissal carries over: the second list screen,
        // opened once a doctor exists, starts with the overlay gone.
        empty.findViewById(R.id.btn_skip).performClick();
        assertEquals(View.GONE, empty.findViewById(R.id.rl_howitwork).getVisibility());

        addDoctor("Anil", "2");
        MyDoctorsListActivity list = openList(1);
        assertEquals(View.GONE, list.findViewById(R.id.rl_howitwork).getVisibility());
        // Row 0 must show the doctor's name with the Dr. prefix, the speciality resolved from id 2
        // as Cardiologist, and the hospital name.
        List<String> row = AppHost.rowTexts((RecyclerView) list.findViewById(R.id.recycler_view), 0);
        assertTrue(row.contains("Dr. Anil Menon"));
        assertTrue(row.contains("Cardiologist"));
        assertTrue(row.contains("City Clinic"));
    }

    /** A 60 x 40 JPEG as the server takes a doctor's photo: Base64. */
    private static String storedPhoto() {
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // After decoding, the 60-pixel width is what the preview and edit tests look for.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The DEFAULT flag wraps the Base64 output in lines, so the string carries newlines.
        return android.util.Base64.encodeToString(jpeg.toByteArray(), android.util.Base64.DEFAULT);
    }

    @Test
    public void previewShowsEveryFieldAndThePhoto() throws Exception {
        addDoctor("Anil", "2", storedPhoto());
        MyDoctorsListActivity list = openList(1);
        // A tap on the row's main_l container opens the preview.
        AppHost.row((RecyclerView) list.findViewById(R.id.recycler_view), 0).findViewById(R.id.main_l).performClick();
        Activity preview = AppHost.follow(list);
        assertEquals(MyDoctorsPreviewActivity.class, preview.getClass());
        TextView name = (TextView) preview.findViewById(R.id.txt_doc_name);
        // The preview fills its fields after loading, so waiting for a non-empty name avoids
        // reading blank views.
        AppHost.waitFor(() -> name.getText().length() > 0);
        // The two arrays line up by index, so fields[i] must display shown[i]; for example,
        // fields[9] txt_Country must read India.
        int[] fields = {R.id.txt_doc_name, R.id.txt_specialist, R.id.txt_hospital, R.id.txt_mobile_number, R.id.txt_mail_id,
                R.id.txt_website, R.id.txt_hospital_name, R.id.txt_address, R.id.txt_des, R.id.txt_Country, R.id.txt_State, R.id.txt_City};
        String[] shown = {"Dr. Anil Menon", "Cardiologist", "Clinic", "9000000011", "clinic@example.com", "cityclinic.com",
                "City Clinic", "1 Main Road", "Family doctor", "India", "Tamil Nadu", "Coimbatore"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(shown[i], ((TextView) preview.findViewById(fields[i])).getText().toString());
        }
        // A width of 60 matches the bitmap from storedPhoto, so the stored picture itself is
        // shown.
        assertEquals(60, ((ImageView) preview.findViewById(R.id.image_profile)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void previewOfADoctorWithoutAWebsiteShowsTheRest() throws Exception {
        addDoctor("Anil", "2");
        // This round-trips the stored doctor through Gson's JSON tree so that one key can be
        // dropped, and the rebuilt record gets no website from the JSON.
        JsonObject doctor = new Gson().toJsonTree(stored().get(0)).getAsJsonObject();
        doctor.remove("website");
        // The preview is started directly, without a tap, so it has to take its doctor from the
        // list held by UserController's shared instance; replacing that list is how the record
        // without a website reaches it.
        UserController.getInstance().setMyDoctorsListInners(new ArrayList<>(Collections.singletonList(
                new Gson().fromJson(doctor, MyDoctorsListInner.class))));
        Activity preview = Robolectric.buildActivity(MyDoctorsPreviewActivity.class).setup().get();
        TextView city = (TextView) preview.findViewById(R.id.txt_City);
        // Waiting for the city text ensures loading has run before the website check.
        AppHost.waitFor(() -> "Coimbatore".equals(city.getText().toString()));
        // A missing website is shown as a dash.
        assertEquals("-", ((TextView) preview.findViewById(R.id.txt_website)).getText().toString());
    }

    @Test
    public void aFailedReloadSaysSoAndClosingStopsTheSlides() throws Exception {
        addDoctor("Anil", "2");
        ActivityController<MyDoctorsListActivity> screen = Robolectric.buildActivity(MyDoctorsListActivity.class).setup();
        RecyclerView doctors = (RecyclerView) screen.get().findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> doctors.getAdapter().getItemCount() == 1);
        // Stopping the stub server makes the next reload fail.
        stub.server.stop();
        // Pause followed by resume triggers that reload, so the test relies on the list screen
        // fetching again on resume.
        screen.pause().resume();
        TextView alert = (TextView) screen.get().findViewById(R.id.txt_alert);
        AppHost.waitFor(() -> "Something went wrong please try again later".equals(alert.getText().toString()));
        // The failed reload leaves the one doctor loaded earlier in UserController's list.
        assertEquals(1, UserController.getInstance().getMyDoctorsListInners().size());
        // After the failed reload the screen must still pass AppHost.closesCleanly.
        assertTrue(AppHost.closesCleanly(screen));
    }

    /** Fills the add form (India is preselected) and saves it. */
    private AddDoctorActivity fillForm(String mobile) throws Exception {
        // Starting from an empty list means stored() later holds only the doctor saved through the
        // form.
        MyDoctorsListActivity list = openList(0);
        shadowOf(list).clickMenuItem(R.id.add);
        AddDoctorActivity form = (AddDoctorActivity) AppHost.follow(list);
        SearchableSpinner country = (SearchableSpinner) form.findViewById(R.id.signup_spinner_country_list);
        // India must be preselected before a state and city can be chosen, and each settle lets
        // the dependent spinner load its entries before the next selection.
        AppHost.waitFor(() -> "India".equals(String.valueOf(country.getSelectedItem())));
        SearchableSpinner state = (SearchableSpinner) form.findViewById(R.id.signup_spinner_state_list);
        AppHost.settle();
        // Position 1 is chosen in the state list and then in the city list;
        // addsADoctorAfterTheFormsChecks shows that the city is stored as Chennai.
        state.setSelection(1);
        AppHost.settle();
        ((SearchableSpinner) form.findViewById(R.id.spinner_city_list)).setSelection(1);
        // Speciality position 3 is stored as Dermatologist, and the email, with mixed case and a
        // hyphen, still passes the form's check because the save later succeeds.
        AppHost.settle();
        ((SearchableSpinner) form.findViewById(R.id.spinner_type_speciality)).setSelection(3);
        ((EditText) form.findViewById(R.id.edt_signup_firstname)).setText("Meera");
        ((EditText) form.findViewById(R.id.edt_lastname)).setText("Iyer");
        ((EditText) form.findViewById(R.id.edt_hospital)).setText("Skin Care");
        ((EditText) form.findViewById(R.id.edt_email)).setText("Meera@mail-2.Example.co.in");
        ((EditText) form.findViewById(R.id.edt_mobileNo)).setText(mobile);
        AppHost.idleFor(100);
        // fillForm always ends by pressing save, so callers see the outcome of the first attempt.
        form.findViewById(R.id.txt_upload).performClick();
        return form;
    }

    @Test
    public void addsADoctorAfterTheFormsChecks() throws Exception {
        // Five digits fail the form's mobile check, which puts the mobile error message on the
        // mobile input layout.
        AddDoctorActivity form = fillForm("98765");
        assertEquals(form.getString(R.string.signup_mobileNo_Error),
                String.valueOf(((android.support.design.widget.TextInputLayout) form.findViewById(R.id.input_layout_mobileNo)).getError()));

        ((EditText) form.findViewById(R.id.edt_mobileNo)).setText("9876543210");
        // Ten digits pass the local check, but this is the signed-in member's own number from
        // signedIn, so the rejection arrives as a toast.
        form.findViewById(R.id.txt_upload).performClick();
        AppHost.waitFor(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) form.findViewById(R.id.edt_mobileNo)).setText("9000000022");
        // A fresh number lets the save through; the form finishes and hands back to the list
        // screen.
        form.findViewById(R.id.txt_upload).performClick();
        AppHost.waitFor(form::isFinishing);
        assertEquals(MyDoctorsListActivity.class, AppHost.follow(form).getClass());
        MyDoctorsListInner saved = stored().get(0);
        assertEquals("Meera", saved.getFirst_name());
        // The server stored names resolved from the spinner choices: speciality position 3 became
        // Dermatologist, the country India and city position 1 Chennai.
        assertEquals("Dermatologist", saved.getSpeciality_name());
        assertEquals("India", saved.getCountry_name());
        assertEquals("Chennai", saved.getCity_name());
    }

    @Test
    public void cameraPhotoIsCroppedToThreeByTwoAndSaved() throws Exception {
        // External storage is reported removed before the form starts, yet the camera flow below
        // must still give a writable output URI.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        AddDoctorActivity form = (AddDoctorActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AddDoctorActivity.class));
        AppHost.settle();
        // Camera permission is granted up front, so the only request the form makes after the
        // first dialog item is for storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        form.findViewById(R.id.image_profile).performClick();
        // Item 0 of the latest choice dialog takes the camera path.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The form asks for storage with request code 123, and the test answers that code by
        // calling onRequestPermissionsResult itself.
        assertEquals(123, shadowOf(form).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        form.onRequestPermissionsResult(123, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // Only after the grant does the form start the capture intent, with EXTRA_OUTPUT naming
        // where the picture goes.
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture the form will read back is a 300 x 300 JPEG, written here to the output URI.
        try (OutputStream out = form.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries an empty intent, because the form finds the picture through the
        // output URI and then starts the crop screen.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        // The crop intent runs as a real activity, so its save button produces a genuine result
        // code and data to feed back.
        Activity cropper = AppHost.start(crop);
        cropper.findViewById(R.id.crop_save).performClick();
        shadowOf(form).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The crop keeps a 3:2 frame, so a 300-pixel square is cut to 300 x 200 and the shown
        // drawable is 200 high.
        assertTrue(((ImageView) form.findViewById(R.id.image_profile)).getDrawable().getIntrinsicHeight() == 200);

        ((SearchableSpinner) form.findViewById(R.id.signup_spinner_state_list)).setSelection(1);
        AppHost.settle();
        ((SearchableSpinner) form.findViewById(R.id.spinner_city_list)).setSelection(1);
        AppHost.settle();
        ((SearchableSpinner) form.findViewById(R.id.spinner_type_speciality)).setSelection(1);
        ((EditText) form.findViewById(R.id.edt_signup_firstname)).setText("Ravi");
        ((EditText) form.findViewById(R.id.edt_lastname)).setText("Das");
        ((EditText) form.findViewById(R.id.edt_hospital)).setText("Care");
        // The mobile number and email are left empty here, and the save still finishes.
        form.findViewById(R.id.txt_upload).performClick();
        AppHost.waitFor(form::isFinishing);

        // The stored profile picture is downloaded and decoded, and 300 x 200 confirms that the
        // cropped image, not the square capture, was uploaded.
        Bitmap photo = BitmapFactory.decodeStream(new URL(stored().get(0).getProfile_pic()).openStream());
        assertEquals(300, photo.getWidth());
        assertEquals(200, photo.getHeight());
    }

    @Test
    public void editOpensFilledAndSavesTheChange() throws Exception {
        addDoctor("Anil", "2");
        MyDoctorsListActivity list = openList(1);
        // The row's img_edit icon opens the same form used for adding, prefilled from the doctor.
        AppHost.row((RecyclerView) list.findViewById(R.id.recycler_view), 0).findViewById(R.id.img_edit).performClick();
        AddDoctorActivity form = (AddDoctorActivity) AppHost.follow(list);
        assertEquals("Anil", ((EditText) form.findViewById(R.id.edt_signup_firstname)).getText().toString());
        SearchableSpinner speciality = (SearchableSpinner) form.findViewById(R.id.spinner_type_speciality);
        SearchableSpinner city = (SearchableSpinner) form.findViewById(R.id.spinner_city_list);
        // Prefill is asynchronous: the city and speciality spinners match only once their lists
        // have loaded, and then the state must read Tamil Nadu for state id 1.
        AppHost.waitFor(() -> "Coimbatore".equals(String.valueOf(city.getSelectedItem()))
                && "Cardiologist".equals(String.valueOf(speciality.getSelectedItem())));
        assertEquals("Tamil Nadu", String.valueOf(((SearchableSpinner) form.findViewById(R.id.signup_spinner_state_list)).getSelectedItem()));

        ((EditText) form.findViewById(R.id.edt_hospital)).setText("Heart Centre");
        // Saving from an edit updates the record, so the reloaded list still has one row, now
        // showing the new hospital name.
        form.findViewById(R.id.txt_upload).performClick();
        AppHost.waitFor(form::isFinishing);
        MyDoctorsListActivity after = (MyDoctorsListActivity) AppHost.follow(form);
        RecyclerView doctors = (RecyclerView) after.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> doctors.getAdapter().getItemCount() == 1);
        assertTrue(AppHost.rowTexts(doctors, 0).contains("Heart Centre"));
    }

    /** A 30 x 20 JPEG file, as a gallery or crop app hands it back. */
    private static File picture(Activity screen) throws Exception {
        // The file lives in the activity's cache directory and is overwritten on each call.
        File file = new File(screen.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static int shownWidth(Activity form) {
        ImageView photo = (ImageView) form.findViewById(R.id.image_profile);
        // This returns 0 while no drawable is set, so a wait on the width works on an empty image.
        return photo.getDrawable() == null ? 0 : photo.getDrawable().getIntrinsicWidth();
    }

    @Test
    public void editKeepsANewPhotoWhenTheStateChanges() throws Exception {
        addDoctor("Anil", "2", storedPhoto());
        MyDoctorsListActivity list = openList(1);
        AppHost.row((RecyclerView) list.findViewById(R.id.recycler_view), 0).findViewById(R.id.img_edit).performClick();
        AddDoctorActivity form = (AddDoctorActivity) AppHost.follow(list);
        // This waits until the stored photo, 60 pixels wide, has loaded, so a late load cannot
        // overwrite the pick below unnoticed.
        AppHost.waitFor(() -> shownWidth(form) == 60);

        // A gallery-style result for request 2 is delivered directly, and the 30-pixel-wide
        // picture replaces the stored one at once.
        form.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(form))));
        assertEquals(30, shownWidth(form));
        SearchableSpinner speciality = (SearchableSpinner) form.findViewById(R.id.spinner_type_speciality);
        speciality.setSelection(3);
        ((SearchableSpinner) form.findViewById(R.id.signup_spinner_state_list)).setSelection(2);
        SearchableSpinner city = (SearchableSpinner) form.findViewById(R.id.spinner_city_list);
        AppHost.waitFor(() -> "City *".equals(String.valueOf(city.getSelectedItem())));
        AppHost.settle();
        assertEquals(30, shownWidth(form));
        assertEquals("Dermatologist", String.valueOf(speciality.getSelectedItem()));
    }

    @Test
    public void withoutItsListsTheFormTakesOddPhotosAndDoesNotSave() throws Exception {
        // The stub is made unavailable before the form opens, so the form starts without its
        // lists.
        stub.unavailable();
        AddDoctorActivity form = (AddDoctorActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AddDoctorActivity.class));
        AppHost.settle();
        File flipped = picture(form);
        ExifInterface exif = new ExifInterface(flipped.getPath());
        // A horizontal-flip orientation tag does not swap the sides, so the 30 x 20 picture still
        // shows 30 wide.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_FLIP_HORIZONTAL));
        exif.saveAttributes();
        // Here the picture comes as a "URI" string extra rather than as intent data, and the form
        // takes this form as well.
        form.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("URI", Uri.fromFile(flipped).toString()));
        assertEquals(30, shownWidth(form));
        // A result for request 0 with null data makes the form start CropImage.
        form.onActivityResult(0, Activity.RESULT_OK, null);
        assertEquals(CropImage.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());

        ((EditText) form.findViewById(R.id.edt_signup_firstname)).setText("Ravi");
        ((EditText) form.findViewById(R.id.edt_lastname)).setText("Das");
        // Without its lists, saving with only the names filled in must leave the form open.
        form.findViewById(R.id.txt_upload).performClick();
        assertFalse(form.isFinishing());
    }

    @Test
    public void deleteAfterYesRemovesTheDoctor() throws Exception {
        addDoctor("Anil", "2");
        MyDoctorsListActivity list = openList(1);
        // img_delete asks first, and the server record is gone only after the dialog is confirmed.
        AppHost.row((RecyclerView) list.findViewById(R.id.recycler_view), 0).findViewById(R.id.img_delete).performClick();
        AppHost.confirmDialog();
        // The empty alert coming back shows that the list reloaded after the deletion.
        AppHost.waitFor(() -> list.findViewById(R.id.txt_alert).getVisibility() == View.VISIBLE);
        assertTrue(stored().isEmpty());
    }
}
