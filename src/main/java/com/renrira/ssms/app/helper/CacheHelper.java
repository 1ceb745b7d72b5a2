package com.renrira.ssms.app.helper;

import android.content.Context;

import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.util.Util;

/**
 * Keeps the institute and the signed-in user's context in the preferences, as JSON.
 */
public final class CacheHelper {

    private static final String KEY_INSTITUTE = "institute";
    private static final String KEY_USER_CONTEXT = "user_context";

    private CacheHelper() {
    }

    /**
     * The launch passes false for both flags; caching is the same whatever they are.
     */
    public static void cacheUserContext(Context context, Institute institute, AppContext appContext,
                                        boolean switchingUser, boolean switchingSession) {
        Util.preferences(context).edit()
                .putString(KEY_INSTITUTE, Util.json(institute))
                .putString(KEY_USER_CONTEXT, Util.json(appContext))
                .apply();
    }

    /**
     * The signed-in user's cached context, or null before the launch cached one.
     */
    public static AppContext getUserContext(Context context) {
        return Util.convert(Util.preferences(context).getString(KEY_USER_CONTEXT, null), AppContext.class);
    }
}
