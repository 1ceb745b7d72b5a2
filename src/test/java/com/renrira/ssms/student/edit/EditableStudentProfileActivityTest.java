/*
 * Checks which sections of the editable student profile show for a signed-in student or staff
 * member, driven by the permission objects in each user's context on the test server. The static
 * helpers are shared with the edit screen tests: open starts the profile from a fresh dashboard,
 * takes the new screen from the calling test, and waits until the personal-info name matches;
 * content reaches the inner content binding. Permissions are changed in the server's user records
 * and signIn is then called, so the session reflects the change. The last test checks that a local
 * update broadcast makes the open profile fetch again.
 */
package com.renrira.ssms.student.edit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.renrira.ssms.DashboardActivity;
import com.renrira.ssms.ServerTestBase;
import com.renrira.ssms.databinding.ContentEditableStudentProfileBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EditableStudentProfileActivityTest extends ServerTestBase {

    /** Opens the profile of pk (null: the signed-in student's own) from the dashboard and waits until it shows name. */
    static EditableStudentProfileActivity open(ServerTestBase test, Long pk, String name) {
        // A fresh dashboard is built as the launching activity, so open works from any test
        // without tapping through the dashboard.
        EditableStudentProfileActivity.start(dashboard(), pk);
        // next is called on the passed test because it belongs to the instance, while this helper
        // is static.
        EditableStudentProfileActivity screen = test.next();
        waitFor(() -> shown(screen, name));
        return screen;
    }

    static DashboardActivity dashboard() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    static boolean shown(EditableStudentProfileActivity screen, String text) {
        return text.contentEquals(content(screen).layoutEditProfilePersonalInfo.nameTextView.getText());
    }

    static ContentEditableStudentProfileBinding content(EditableStudentProfileActivity screen) {
        return screen.binding.contentEditableStudentProfile;
    }

    @Test
    public void studentSeesOwnProfileByStudentPermissions() {
        signIn("student");
        tapDashboardEntry("My Profile");
        EditableStudentProfileActivity screen = next();
        waitFor(() -> shown(screen, "Rohan Verma"));
        ContentEditableStudentProfileBinding content = content(screen);
        // The birth date shows in month-abbreviation form, the mother's name gets a "Mrs." prefix,
        // an empty email shows "-", and a true only-child flag shows "YES".
        assertEquals("Mar 14, 2011", content.layoutEditProfilePersonalInfo.dobTextView.getText().toString());
        assertEquals("Mrs. Kavita Verma", content.layoutEditProfileMotherInfo.motherNameTextView.getText().toString());
        assertEquals("-", content.layoutEditProfileMotherInfo.motherEmailTextView.getText().toString());
        assertEquals("YES", content.layoutEditProfileCategoryInfo.onlyOneChildTextView.getText().toString());
        assertEquals(View.VISIBLE, content.userImageCardView.getVisibility());
        assertEquals(View.VISIBLE, content.layoutEditProfileContactInfo.getRoot().getVisibility());
        assertEquals(View.VISIBLE, content.layoutEditProfileContactInfo.emailLayout.getVisibility());
        // The student may not change the phone, nor see the bank or health sections.
        assertEquals(View.GONE, content.layoutEditProfileContactInfo.phoneLayout.getVisibility());
        assertEquals(View.GONE, content.layoutEditProfileBankDetailInfo.getRoot().getVisibility());
        assertEquals(View.GONE, content.layoutEditProfileHealthInfo.getRoot().getVisibility());
    }

    @Test
    public void studentWithoutProfilePermissionsSeesNoSection() {
        // Index 1 of the server's users is edited here and then signed in as the student.
        JsonObject student = server.data.getAsJsonArray("users").get(1).getAsJsonObject();
        student.getAsJsonObject("context").getAsJsonObject("studentPermissions").remove("myProfile");
        signIn("student");
        ContentEditableStudentProfileBinding content = content(open(this, null, "Rohan Verma"));
        // With myProfile removed, the image card and the personal, contact and father sections are
        // all hidden.
        assertEquals(View.GONE, content.userImageCardView.getVisibility());
        assertEquals(View.GONE, content.layoutEditProfilePersonalInfo.getRoot().getVisibility());
        assertEquals(View.GONE, content.layoutEditProfileContactInfo.getRoot().getVisibility());
        assertEquals(View.GONE, content.layoutEditProfileFatherInfo.getRoot().getVisibility());
    }

    @Test
    public void staffSeesStudentByEditStudentPermissionsElseOnlyPersonalInfo() {
        signIn("teacher");
        ContentEditableStudentProfileBinding content = content(open(this, 102L, "Priya Singh"));
        assertEquals(View.VISIBLE, content.userImageCardView.getVisibility());
        assertEquals(View.VISIBLE, content.layoutEditProfileAddressInfo.getRoot().getVisibility());
        assertEquals("Pune", content.layoutEditProfileAddressInfo.cityTextView.getText().toString());
        // The father section stays hidden for staff even with staff permissions.
        assertEquals(View.GONE, content.layoutEditProfileFatherInfo.getRoot().getVisibility());

        JsonObject teacher = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        // After staffPermissions is removed the teacher signs in again; then only the image and
        // personal info remain.
        teacher.getAsJsonObject("context").remove("staffPermissions");
        signIn("teacher");
        content = content(open(this, 102L, "Priya Singh"));
        assertEquals(View.VISIBLE, content.userImageCardView.getVisibility());
        assertEquals(View.VISIBLE, content.layoutEditProfilePersonalInfo.genderLayout.getVisibility());
        assertEquals(View.GONE, content.layoutEditProfileContactInfo.getRoot().getVisibility());
        assertEquals(View.GONE, content.layoutEditProfileAddressInfo.getRoot().getVisibility());

        // A staff member has no profile of their own.
        EditableStudentProfileActivity.start(dashboard());
        // Starting with no pk as staff opens the screen, which finds no own profile and shows a
        // toast instead.
        next();
        waitFor(() -> "No Data Found.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateBroadcastRefetchesProfile() {
        signIn("student");
        EditableStudentProfileActivity screen = open(this, null, "Rohan Verma");
        // The server copy changes after the profile has loaded, so the new surname can only appear
        // through a refetch.
        server.data.getAsJsonObject("profiles").getAsJsonObject("101").addProperty("lastName", "Varma");
        // The broadcast goes through LocalBroadcastManager with this exact action; the open screen
        // must react to it by fetching again.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.renrira.educare.filter.student.profile.update"));
        waitFor(() -> shown(screen, "Rohan Varma"));
    }
}
