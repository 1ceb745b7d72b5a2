/*
 * Drives the section attendance screen end to end against the test server, reached from the
 * dashboard through a section-choice dialog. The helpers read the screen back as plain values:
 * counts joins the present, absent, leave and unmarked numbers into one string, so "1110" means
 * one present, one absent, one leave and none unmarked, and menu builds a fresh options menu on
 * each call. The tests cover marking and submitting followed by a fresh fetch, when the grid and
 * menu accept changes, how Holiday is counted, the earliest pickable date, and the absent-student
 * report service called directly.
 */
package com.renrira.ssms.attendance.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.gson.JsonParser;
import com.renrira.ssms.R;
import com.renrira.ssms.ServerTestBase;
import com.renrira.ssms.attendance.student.adapters.StudentAttendanceAdapter;
import com.renrira.ssms.service.ServiceLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class SectionAttendanceActivityTest extends ServerTestBase {

    /**
     * Today's date in the activity's IST zone, so seeded keys and intent extras match the date the
     * activity itself uses.
     */
    private static final String TODAY = LocalDate.now(SectionAttendanceActivity.IST).toString();

    /** Taps the dashboard's "Attendance" and chooses VII-A (pk 11). */
    private SectionAttendanceActivity open() {
        // The dialog showing before the tap is kept so the wait below ends only once a new dialog
        // has opened, not on a stale one.
        Dialog before = ShadowDialog.getLatestDialog();
        tapDashboardEntry("Attendance");
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        SectionAttendanceActivity activity = next();
        // The adapter is set only after the section's students arrive, so returning earlier would
        // leave the grid empty.
        waitFor(() -> grid(activity).getAdapter() != null);
        return activity;
    }

    private static GridView grid(Activity activity) {
        return activity.findViewById(R.id.student_grid_view);
    }

    private static String counts(Activity activity) {
        StringBuilder counts = new StringBuilder();
        for (int id : new int[]{R.id.present_count, R.id.absent_count, R.id.leave_count, R.id.unmarked_count}) {
            counts.append(((TextView) activity.findViewById(id)).getText());
        }
        return counts.toString();
    }

    private static MenuBuilder menu(Activity activity) {
        // Builds the options menu outside any toolbar, so its size can be read and its items
        // performed directly.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void marksSubmitsAndRefetchesStoredStatuses() {
        signIn("teacher");
        SectionAttendanceActivity activity = open();
        // All three students start unmarked. The first option of the latest dialog, then one tap
        // on student 0 and two on student 1, give one of each status; the refetch below finds
        // Absent, Leave and Present, so one tap moves a student to Absent and a second to Leave.
        assertEquals("0003", counts(activity));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        grid(activity).performItemClick(null, 0, 0);
        grid(activity).performItemClick(null, 1, 1);
        grid(activity).performItemClick(null, 1, 1);
        assertEquals("1110", counts(activity));

        MenuBuilder menu = menu(activity);
        // Menu item 1 opens the submit screen, which lists absent and leave students by name
        // before sending.
        menu.performItemAction(menu.getItem(1), 0);
        SectionAttendanceSubmitActivity submit = next();
        assertEquals("Absent: Rohan Verma", ((TextView) submit.findViewById(R.id.absent_names)).getText().toString());
        assertEquals("Leave: Priya Singh", ((TextView) submit.findViewById(R.id.leave_names)).getText().toString());
        submit.findViewById(R.id.submit_button).performClick();
        waitFor(submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        // Robolectric does not deliver the result by itself, so it is handed back to the
        // attendance screen, which must then finish.
        shadowOf(activity).receiveResult(submit.getIntent(), Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());

        // Reopening fetches the statuses the server stored, which checks the submit round trip
        // rather than local state.
        StudentAttendanceAdapter adapter = (StudentAttendanceAdapter) grid(open()).getAdapter();
        assertEquals("Absent", adapter.getItem(0).getStatus());
        assertEquals("Leave", adapter.getItem(1).getStatus());
        assertEquals("Present", adapter.getItem(2).getStatus());
    }

    @Test
    public void gridAndMenuAreReadOnlyUnlessAttendanceMayChange() {
        signIn("teacher");
        // editable, attendance_taken, editClassAttendance, can change
        boolean[][] cases = {{true, false, false, true}, {false, false, true, false},
                {true, true, false, false}, {false, true, true, true}};
        // By these cases a change is allowed when attendance_taken is false and editable is true,
        // or when attendance_taken is true and editClassAttendance is true; for example the second
        // case, with only editClassAttendance set, stays read-only because attendance is not yet
        // taken.
        for (boolean[] c : cases) {
            Intent intent = new Intent(app, SectionAttendanceActivity.class).putExtra("section_pk", 11)
                    .putExtra("date", TODAY).putExtra("editable", c[0]).putExtra("attendance_taken", c[1])
                    .putExtra("editClassAttendance", c[2]);
            // Each case builds the activity straight from an intent, skipping the dashboard
            // dialog.
            Activity activity = Robolectric.buildActivity(SectionAttendanceActivity.class, intent).setup().get();
            assertEquals(c[3], grid(activity).getOnItemClickListener() != null);
            assertEquals(c[3] ? 2 : 0, menu(activity).size());
        }
    }

    @Test
    public void holidayCountsInNoCountAndTapsLeaveIt() {
        signIn("teacher");
        // Seeds section 11 for today with student 101 on Holiday and 102 Absent, leaving the third
        // student unmarked.
        server.data.add("attendance", JsonParser.parseString(
                "{'11': {'" + TODAY + "': {'statuses': {'101': 'Holiday', '102': 'Absent'}}}}"));
        SectionAttendanceActivity activity = open();
        // Tapping the Holiday student at position 0 leaves the status as it was, so the counts
        // stay one absent and one unmarked, with Holiday counted in none of the four.
        grid(activity).performItemClick(null, 0, 0);
        assertEquals("0101", counts(activity));
        // Marking all as Holiday moves every student out of all four counts.
        activity.markAllHoliday();
        assertEquals("0000", counts(activity));
    }

    @Test
    public void backDatesCannotBePickedWhenNotAllowed() {
        signIn("teacher");
        SectionAttendanceActivity activity = open();
        activity.findViewById(R.id.date_view).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The earliest pickable day is midnight of today in IST, in epoch milliseconds, so earlier
        // days are disabled.
        assertEquals(LocalDate.now(SectionAttendanceActivity.IST).atStartOfDay(SectionAttendanceActivity.IST).toInstant().toEpochMilli(),
                picker.getDatePicker().getMinDate());
    }

    @Test
    public void absentStudentReportListsStoredAbsencesByFilter() throws Exception {
        String token = signIn("teacher").getToken();
        LocalDate today = LocalDate.now();
        // Section 11 has 101 and 102 absent today and 103 absent five days ago; section 12 has 104
        // absent today. This uses the default zone's date, unlike TODAY.
        server.data.add("attendance", JsonParser.parseString("{'11': {'" + today + "': {'statuses': {'101': 'Absent',"
                + " '102': 'Absent', '103': 'Present'}}, '" + today.minusDays(5) + "': {'statuses': {'103': 'Absent'}}},"
                + " '12': {'" + today + "': {'statuses': {'104': 'Absent'}}}}"));
        StudentAttendanceService service = ServiceLoader.createService(StudentAttendanceService.class);
        // Each row holds the six varying arguments in call order followed by the expected pks in
        // response order; for example the third row's range, from nine days ago to yesterday,
        // covers only 103's absence of five days ago.
        Object[][] calls = {{null, null, null, null, null, 0, "[101, 102, 103]"},
                {1, null, null, null, null, 0, "[101, 102, 104]"},
                {null, today.minusDays(9).toString(), today.minusDays(1).toString(), null, null, 0, "[103]"},
                {null, null, null, "11", "Civil Lines", 0, "[101, 103]"},
                {null, null, null, "11,12", "", 2, "[103, 104]"}};
        for (Object[] c : calls) {
            var data = service.absentStudentReport("mobile", token, (Integer) c[0], (String) c[1], (String) c[2],
                    (String) c[3], (String) c[4], (int) c[5], 3).execute().body().getData().getAsJsonArray();
            assertEquals(c[6], data.asList().stream().map(e -> e.getAsJsonObject().get("pk").getAsInt()).toList().toString());
        }
    }
}
