/*
 * Shows a titled list dialog over the section attendance activity, in which a tapped row runs the
 * activity's matching markAll method.
 */
package com.renrira.ssms.util;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.attendance.student.SectionAttendanceActivity;

/**
 * The bulk-marking dialog of the section attendance screen: each choice marks every student.
 */
public class DialogStudentAttendanceDefaultOptions {

    private final SectionAttendanceActivity activity;

    public DialogStudentAttendanceDefaultOptions(SectionAttendanceActivity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        // The order here must match the labels below, because the tapped row's index picks the
        // Runnable: row 2, "Leave", runs markAllLeave.
        Runnable[] choices = {activity::markAllPresent, activity::markAllAbsent, activity::markAllLeave,
                activity::markAllHoliday, activity::markAllUnmarked};
        new MaterialAlertDialogBuilder(activity)
                .setTitle("Mark all students")
                .setItems(new String[]{"Present", "Absent", "Leave", "Holiday", "Unmarked"},
                        (dialog, which) -> choices[which].run())
                .show();
    }
}
