/*
 * Each field has a getter only, so its value comes from the answer the object is built from. A
 * boolean field defaults to false, so a missing back-date flag reads as not allowed. Staff
 * permissions and student permissions are held apart.
 */
package com.renrira.ssms.user.model;

import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.student.StudentUserPermissions;

/**
 * The signed-in user's context as the server's re-initialise answer gives it.
 */
public class AppContext {
    private String institute_id;

    public String getInstitute_id() {
        return institute_id;
    }

    private boolean mark_back_date_student_attendance_allowed;

    public boolean isMarkBackDateStudentAttendanceAllowed() {
        return mark_back_date_student_attendance_allowed;
    }

    private StaffUserPermissions staffPermissions;
    private StudentUserPermissions studentPermissions;

    public StaffUserPermissions getStaffPermissions() {
        return staffPermissions;
    }

    public StudentUserPermissions getStudentPermissions() {
        return studentPermissions;
    }
}
