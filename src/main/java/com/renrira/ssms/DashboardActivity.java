/*
 * Builds the dashboard's list of screens. An insertion-ordered map ties each title to a Runnable
 * that opens its screen. The map's titles become the rows of a plain ListView, and a tap looks its
 * row's title back up in the map and runs it. The toolbar shows no back arrow on this screen.
 */
package com.renrira.ssms;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renrira.ssms.attendance.student.SectionAttendanceActivity;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.student.StudentProfileActivity;
import com.renrira.ssms.student.edit.EditableStudentProfileActivity;
import com.renrira.ssms.student_remarks.StudentRemarksListActivity;
import com.renrira.ssms.student_remarks.add.AddStudentRemarksActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's home: a list of entries, each opening one of the app's screens.
 */
public class DashboardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setupToolbar("Dashboard", null, false);

        // LinkedHashMap keeps insertion order, so the rows appear in the order of the put calls; a
        // repeated title would replace the earlier entry and leave a single row.
        Map<String, Runnable> entries = new LinkedHashMap<>();
        entries.put("About School", () -> AboutSchoolActivity.start(this));
        entries.put("Staff Birthdays", () -> StaffBirthdayActivity.start(this));
        entries.put("Attendance", () -> SectionAttendanceActivity.start(this));
        entries.put("Student Profile", () -> StudentProfileActivity.start(this));
        entries.put("My Profile", () -> EditableStudentProfileActivity.start(this));
        entries.put("Student Remarks", () -> StudentRemarksListActivity.start(this));
        entries.put("Add Remarks", () -> AddStudentRemarksActivity.start(this));

        List<String> titles = new ArrayList<>(entries.keySet());
        ListView list = findViewById(R.id.dashboard_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // position indexes titles, the same list the adapter shows, and the map is not changed
        // after titles is built, so the lookup finds a Runnable; for example, position 2 gives
        // "Attendance" and opens the section attendance screen.
        list.setOnItemClickListener((parent, view, position, id) -> entries.get(titles.get(position)).run());
    }
}
