/*
 * Backs a grid with a fixed array of students. Each cell is a TextView whose text and background
 * come from the student at its position, with the colour chosen from the updated status. Item ids
 * are the students' pks. updateStatusIf changes the StudentAttendance objects in the array the
 * caller passed in, in place, and does not call notifyDataSetChanged. The grid therefore shows the
 * new colours only after the caller notifies it or the cells are redrawn.
 */
package com.renrira.ssms.attendance.student.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.model.StudentAttendance;

import java.util.function.Predicate;

/**
 * The students of a section's attendance for a grid: each shows its roll number (or registration
 * number when showRegFirst) and name, in the colour of its updated status.
 */
public class StudentAttendanceAdapter extends BaseAdapter {

    private final Context context;
    private final StudentAttendance[] attendances;
    private final boolean showRegFirst;

    public StudentAttendanceAdapter(Context context, StudentAttendance[] attendances, boolean showRegFirst) {
        this.context = context;
        this.attendances = attendances;
        this.showRegFirst = showRegFirst;
    }

    /**
     * Sets status on each student whose updated status passes test.
     */
    public void updateStatusIf(String status, Predicate<String> test) {
        // test receives null for unmarked students, so a predicate must handle null; for example,
        // s -> s == null with status "present" marks every unmarked student present and leaves the
        // others as they are.
        for (StudentAttendance sa : attendances) {
            if (test.test(sa.getUpdated_status())) {
                sa.setUpdated_status(status);
            }
        }
    }

    @Override
    public int getCount() {
        return attendances.length;
    }

    @Override
    public StudentAttendance getItem(int position) {
        return attendances[position];
    }

    @Override
    public long getItemId(int position) {
        return attendances[position].getPk();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The grid's recycled view is reused when it offers one; either way the cast requires
        // item_student_attendance's root to be a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_student_attendance, parent, false));
        StudentAttendance sa = getItem(position);
        view.setText(String.format("%s\n%s", showRegFirst ? sa.getReg_no() : sa.getRoll_no(), sa.getName()));
        view.setBackgroundColor(ContextCompat.getColor(context, colorOf(sa.getUpdated_status())));
        return view;
    }

    /**
     * Matching ignores case, so "Present" and "PRESENT" both give the present colour. null gives
     * the unmarked colour, and any other non-null text falls to the holiday colour.
     */
    private static int colorOf(String status) {
        if (status == null) return R.color.attendance_unmarked;
        switch (status.toLowerCase()) {
            case "present":
                return R.color.attendance_present;
            case "absent":
                return R.color.attendance_absent;
            case "leave":
                return R.color.attendance_leave;
            default:
                return R.color.attendance_holiday;
        }
    }
}
