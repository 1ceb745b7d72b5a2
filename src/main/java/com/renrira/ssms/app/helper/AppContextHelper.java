/*
 * Static helpers around the user's context. One turns a server JSON object into an AppContext
 * through Util's JSON round trip. Two read the institute id and the back-date attendance flag
 * straight from CacheHelper.getUserContext, so they need a context cached first. One starts the
 * dashboard.
 */
package com.renrira.ssms.app.helper;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.renrira.ssms.DashboardActivity;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.util.Util;

public final class AppContextHelper {

    private AppContextHelper() {
    }

    public static AppContext populateUserContextModel(JsonObject response) {
        return Util.convert(Util.json(response), AppContext.class);
    }

    /**
     * The institute id of the signed-in user's cached context.
     */
    public static String getInstituteId(Context context) {
        return CacheHelper.getUserContext(context).getInstitute_id();
    }

    public static boolean isMarkBackDateStudentAttendanceAllowed(Context context) {
        return CacheHelper.getUserContext(context).isMarkBackDateStudentAttendanceAllowed();
    }

    public static void startDashboardActivity(Context context) {
        context.startActivity(new Intent(context, DashboardActivity.class));
    }
}
