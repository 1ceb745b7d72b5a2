/*
 * Holds one section's attendance for one date, with fields that keep the server's snake_case
 * names. Only the four counts have setters, so the section pk, holiday flag and student entries
 * stay as they were read.
 */
package com.renrira.ssms.model;

import com.renrira.ssms.attendance.student.model.StudentAttendance;

import java.io.Serializable;

/**
 * A section's student attendance for one date, as the server answers it, with its counts.
 */
public class SectionAttendance implements Serializable {
    private int section_pk;
    private boolean holiday;
    /**
     * The present, absent and leave counts are held as text, while the unmarked count is an int.
     */
    private String present_count;
    private String absent_count;
    private String leave_count;
    private int unmarked_count;
    private StudentAttendance[] attendance;

    public int getSection_pk() {
        return section_pk;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public String getPresent_count() {
        return present_count;
    }

    public void setPresent_count(String present_count) {
        this.present_count = present_count;
    }

    public String getAbsent_count() {
        return absent_count;
    }

    public void setAbsent_count(String absent_count) {
        this.absent_count = absent_count;
    }

    public String getLeave_count() {
        return leave_count;
    }

    public void setLeave_count(String leave_count) {
        this.leave_count = leave_count;
    }

    public int getUnmarked_count() {
        return unmarked_count;
    }

    public void setUnmarked_count(int unmarked_count) {
        this.unmarked_count = unmarked_count;
    }

    /**
     * Returns the held array itself, not a copy, so changes to its elements change this object.
     */
    public StudentAttendance[] getAttendance() {
        return attendance;
    }
}
