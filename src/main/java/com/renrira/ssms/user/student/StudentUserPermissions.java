package com.renrira.ssms.user.student;

/**
 * A student user's permissions, as the user context gives them.
 */
public class StudentUserPermissions {
    /** For a student whose context gives no permissions: the whole profile. */
    public static final StudentUserPermissions DEFAULT = new StudentUserPermissions();

    private MyProfilePermission myProfile = MyProfilePermission.DEFAULT_TRUE;

    public MyProfilePermission getMyProfile() {
        return myProfile;
    }
}
