/*
 * Signs in as a student, opens the profile from the dashboard and checks the shown details, which
 * rows are hidden, and that the father's photo opens in the picture viewer through a dialog.
 */
package com.renrira.ssms.student;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrira.ssms.ProfilePictureActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.ServerTestBase;
import com.renrira.ssms.service.ServiceLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StudentProfileActivityTest extends ServerTestBase {

    @Test
    public void dashboardEntryShowsSignedInStudentsDetailsAndFatherPhoto() {
        signIn("student");
        tapDashboardEntry("Student Profile");
        StudentProfileActivity profile = next();
        // The father name view exists only once the profile content has loaded, so its lookup is
        // polled until it is non-null.
        waitFor(() -> profile.findViewById(R.id.father_name) != null);
        assertEquals("Mr Suresh Verma", text(profile, R.id.father_name));
        assertEquals("Anita Sharma", text(profile, R.id.class_incharge));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.incharge_mobile).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.board_reg_no_view).getVisibility());

        profile.findViewById(R.id.father_image).performClick();
        // The dialog's custom area holds the photo choices; its first child opens the viewer.
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        custom.getChildAt(0).performClick();
        ProfilePictureActivity picture = next();
        // The image extra is the server base URL joined with the stored media path, and the viewer
        // title is the father's name without the "Mr" prefix shown on the profile.
        assertEquals(ServiceLoader.baseUrl() + "media/father_101.png", picture.getIntent().getStringExtra("image"));
        assertEquals("Suresh Verma", picture.getSupportActionBar().getTitle());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
