package com.renrira.ssms.user.student;

/**
 * A student user's permissions, as the user context gives them.
 */
public class StudentUserPermissions {
    /** For a student whose context gives no permissions: no profile block. */
    public static final StudentUserPermissions DEFAULT = new StudentUserPermissions();

    /** What the student may see and edit of their own profile; null when not given. */
    private MyProfilePermission myProfile;

    public MyProfilePermission getMyProfile() {
        return myProfile;
    }
}
