/*
 * Tests the staff birthday screen. The grid lists only staff whose birth month and day are
 * today's. The title shows a date extra given as a Date or as a millisecond string, and the plain
 * title for anything else. An error answer toasts the server's message, closes the progress dialog
 * and leaves the grid empty.
 */
package com.renrira.ssms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Date;
import java.util.GregorianCalendar;

public class StaffBirthdayActivityTest extends ServerTestBase {

    @Test
    public void dashboardEntryShowsOnlyTodaysBirthdays() {
        // The year is fixed, so only month and day can match. The second person's birthday is a
        // day later, so they are excluded.
        String today = LocalDate.now().withYear(1992).toString();
        JsonArray staff = new JsonArray();
        staff.add(staff("Asha Menon", today));
        staff.add(staff("Vikram Das", LocalDate.now().plusDays(1).withYear(1992).toString()));
        // This replaces the server's whole staff list with these two records.
        server.data.add("staff", staff);
        signIn("teacher");
        tapDashboardEntry("Staff Birthdays");
        StaffBirthdayActivity screen = next();
        GridView grid = screen.findViewById(R.id.birthday_grid);
        // The adapter is set only once the answer arrives, so waiting for it means waiting for the
        // fetch.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("Staff Birthdays", text(screen.getWindow().getDecorView(), R.id.birthday_title));
        assertEquals(1, grid.getCount());
        // getView builds the first cell so its fields can be read.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Asha Menon", text(cell, R.id.staff_name));
        assertEquals("Teacher", text(cell, R.id.staff_designation));
        assertEquals(today, text(cell, R.id.staff_dob));
    }

    @Test
    public void titleShowsDateExtraGivenAsDateOrMillis() {
        signIn("teacher");
        // GregorianCalendar months are zero-based, so 2 is March. The same instant gives the same
        // title whether passed as a Date or as its millis string, while "5 Mar" gives the plain
        // title.
        Date date = new GregorianCalendar(2024, 2, 5).getTime();
        assertEquals("On 5 Mar 2024", title(date));
        assertEquals("On 5 Mar 2024", title(String.valueOf(date.getTime())));
        assertEquals("Staff Birthdays", title("5 Mar"));
    }

    @Test
    public void errorAnswerToastsMessageAndHidesProgress() {
        // A user holding only the token "unknown" is stored directly, skipping sign-in, so the
        // server refuses the request.
        Util.saveUser(app, Util.convert("{\"token\":\"unknown\"}", User.class));
        StaffBirthdayActivity screen = Robolectric.buildActivity(StaffBirthdayActivity.class).setup().get();
        waitFor(() -> "Unknown token.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((GridView) screen.findViewById(R.id.birthday_grid)).getCount());
    }

    private static JsonObject staff(String name, String dateOfBirth) {
        JsonObject staff = new JsonObject();
        staff.addProperty("name", name);
        staff.addProperty("designation", "Teacher");
        staff.addProperty("date_of_birth", dateOfBirth);
        return staff;
    }

    /**
     * Taking a Serializable routes both Date and String through the same putExtra overload.
     */
    private String title(Serializable date) {
        Intent intent = new Intent(app, StaffBirthdayActivity.class).putExtra("date", date);
        StaffBirthdayActivity screen = Robolectric.buildActivity(StaffBirthdayActivity.class, intent).setup().get();
        return text(screen.getWindow().getDecorView(), R.id.birthday_title);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
