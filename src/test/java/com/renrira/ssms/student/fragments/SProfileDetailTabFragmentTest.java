/*
 * Hosts the student profile detail tab fragment in a plain AppCompatActivity, given a Student
 * built from a small JSON string, and checks how row visibility follows the field values, that the
 * class incharge dial button dials, and the dialog for a parent without a photo. The activity is
 * kept in a field so started intents can be read from it.
 */
package com.renrira.ssms.student.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrira.ssms.R;
import com.renrira.ssms.student.model.Student;
import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SProfileDetailTabFragmentTest {

    private AppCompatActivity activity;

    private View show(String student) {
        Bundle args = new Bundle();
        // The JSON uses single quotes and holds only the fields a test needs; Util.convert maps it
        // into a Student passed under the "student" argument.
        args.putParcelable("student", Util.convert(student, Student.class));
        SProfileDetailTabFragment fragment = new SProfileDetailTabFragment();
        fragment.setArguments(args);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so requireView has a view on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void emptyAndWhitespaceValuesHideRowsButWhitespaceMobileShows() {
        View view = show("{'father_name': ' ', 'mother_name': '', 'sr_no': ' ', 'phone': '', 'mobile': ' '}");
        // Whitespace-only and empty values hide their rows alike, and dob_view is hidden because
        // no birth date is given at all.
        for (int row : new int[]{R.id.father_name_view, R.id.mother_name_view, R.id.sr_no_view, R.id.phone_view, R.id.dob_view}) {
            assertEquals(View.GONE, view.findViewById(row).getVisibility());
        }
        // The mobile number is the exception: a single space still shows the contact row, with the
        // space as its text.
        assertEquals(View.VISIBLE, view.findViewById(R.id.contact_view).getVisibility());
        assertEquals(" ", ((TextView) view.findViewById(R.id.contact)).getText().toString());
    }

    @Test
    public void inchargeDialButtonDialsTheNumber() {
        View dial = show("{'class_incharge': 'Anita Sharma', 'class_incharge_mobile_no': '9810000001'}")
                .findViewById(R.id.incharge_mobile);
        // The dial button shows because an incharge mobile number is set.
        assertEquals(View.VISIBLE, dial.getVisibility());
        dial.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // The intent carries the number as a tel: URI with ACTION_DIAL, which opens the dialer
        // without placing the call.
        assertEquals("tel:9810000001", intent.getDataString());
    }

    @Test
    public void parentWithoutPhotoShowsNoPhotoAvailable() {
        // The JSON has a mother name but no photo, so tapping her image shows a message dialog
        // instead of a picture.
        show("{'mother_name': 'Kavita Verma'}").findViewById(R.id.mother_image).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("No Photo Available", message.getText().toString());
    }
}
