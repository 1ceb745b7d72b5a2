/*
 * Covers the edit screens reached from the editable student profile: a field form, the photo
 * upload, and a save the server rejects. It reuses the open and content helpers of the profile
 * test, and checks results both on screen and in the test server's stored profiles, read through
 * profile by student pk.
 */
package com.renrira.ssms.student.edit;

import static com.renrira.ssms.student.edit.EditableStudentProfileActivityTest.content;
import static com.renrira.ssms.student.edit.EditableStudentProfileActivityTest.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

public class EditProfileActivityTest extends ServerTestBase {

    private JsonObject profile(String pk) {
        return server.data.getAsJsonObject("profiles").getAsJsonObject(pk);
    }

    /** Taps the profile's edit button and changes the field of the edit screen it opens. */
    private EditProfileActivity edit(EditableStudentProfileActivity profile, int button, String field, String was, String value) {
        profile.findViewById(button).performClick();
        EditProfileActivity screen = next();
        TextView input = screen.form.findViewWithTag(field);
        assertEquals(was, input.getText().toString());
        input.setText(value);
        screen.saveButton.performClick();
        return screen;
    }

    @Test
    public void staffEditsStudentsAddressAndProfileShowsIt() {
        signIn("teacher");
        EditableStudentProfileActivity profile = open(this, 102L, "Priya Singh");
        EditProfileActivity screen = edit(profile, R.id.editAddressButton, "city", "Pune", "Mumbai");
        // The profile shows the new city only after it refetches, so both waits come before the
        // stored value is checked.
        waitFor(screen::isFinishing);
        waitFor(() -> "Mumbai".contentEquals(content(profile).layoutEditProfileAddressInfo.cityTextView.getText()));
        assertEquals("Mumbai", profile("102").get("city").getAsString());
        // Student 101's city stays Pune, so the save touched only the edited profile.
        assertEquals("Pune", profile("101").get("city").getAsString());
    }

    @Test
    public void guardianScreenEditsMother() {
        signIn("student");
        EditableStudentProfileActivity profile = open(this, null, "Rohan Verma");
        EditProfileActivity screen = edit(profile, R.id.editMotherInfoButton, "name", "Kavita Verma", "Kavita Rao");
        waitFor(screen::isFinishing);
        // The profile shows the mother's name with a "Mrs." prefix, so the wait looks for "Mrs.
        // Kavita Rao".
        waitFor(() -> "Mrs. Kavita Rao".contentEquals(content(profile).layoutEditProfileMotherInfo.motherNameTextView.getText()));
        // The father's stored name is unchanged by editing the mother.
        assertEquals("Suresh Verma", profile("101").get("fatherName").getAsString());
    }

    @Test
    public void pickedPhotoIsUploadedAsProfileImage() throws Exception {
        signIn("student");
        open(this, null, "Rohan Verma").findViewById(R.id.editImageButton).performClick();
        EditStudentImageActivity screen = next();
        // Save first launches a content picker for a result rather than uploading.
        screen.saveButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Uri picked = Uri.parse("content://media/external/images/1");
        // Robolectric's content resolver returns these bytes for the picked URI, and delivering
        // the picker's result starts the upload.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(screen::isFinishing);
        // The stored image URL is fetched from the test server, so the bytes must have been
        // uploaded unchanged.
        try (InputStream served = new URL(profile("101").get("image").getAsString()).openStream()) {
            assertArrayEquals(photo, served.readAllBytes());
        }
    }

    @Test
    public void failedSaveSaysSoAndStays() {
        signIn("student");
        EditableStudentProfileActivity profile = open(this, null, "Rohan Verma");
        // Deleting the student after the profile has loaded makes the save fail on the server.
        server.data.getAsJsonObject("profiles").remove("101");
        EditProfileActivity screen = edit(profile, R.id.editContactInfoButton, "email", "rohan.verma@example.com", "r@example.com");
        // The server's reason is appended to the toast, and the screen stays open.
        waitFor(() -> "Could not save: No such student.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
