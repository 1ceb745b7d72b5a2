/*
 * Reads the cached user context once, when the object is built, and hands out its staff and
 * student permissions as Optionals. A missing context makes both empty, and map also gives empty
 * when the context returns null for one kind.
 */
package com.renrira.ssms.util;

import android.content.Context;

import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.student.StudentUserPermissions;

import java.util.Optional;

/**
 * The signed-in user's permissions from the cached user context; empty when it gives none.
 */
public class UserPermissionMap {

    private final Optional<AppContext> appContext;

    public UserPermissionMap(Context context) {
        // This is a snapshot, so a later change to the cached context is not seen by an existing
        // instance.
        appContext = Optional.ofNullable(CacheHelper.getUserContext(context));
    }

    public Optional<StaffUserPermissions> getStaffPermissions() {
        return appContext.map(AppContext::getStaffPermissions);
    }

    public Optional<StudentUserPermissions> getStudentPermissions() {
        return appContext.map(AppContext::getStudentPermissions);
    }
}
