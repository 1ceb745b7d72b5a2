package com.renrira.ssms.user.model;

import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.student.StudentUserPermissions;

/**
 * The signed-in user's context as the server's re-initialise answer gives it.
 */
public class AppContext {
    private StaffUserPermissions staffPermissions;
    private StudentUserPermissions studentPermissions;

    public StaffUserPermissions getStaffPermissions() {
        return staffPermissions;
    }

    public StudentUserPermissions getStudentPermissions() {
        return studentPermissions;
    }
}
