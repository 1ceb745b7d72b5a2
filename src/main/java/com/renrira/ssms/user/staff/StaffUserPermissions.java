package com.renrira.ssms.user.staff;

import com.renrira.ssms.user.student.MyProfilePermission;

/**
 * A staff user's permissions, as the user context gives them.
 */
public class StaffUserPermissions {
    /** What the staff member may see and edit of a student's profile; null when not given. */
    private MyProfilePermission editStudentPermissions;

    public MyProfilePermission getEditStudentPermissions() {
        return editStudentPermissions;
    }
}
