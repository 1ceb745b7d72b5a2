package com.renrira.ssms.app.model;

import android.content.Context;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

/**
 * The institute this app is built for (R.string.institute_id).
 */
public class Institute {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The answer is null when the server knows no such institute.
     */
    public static void fetch(Context context, Callback<Institute> callback) {
        CallbackHandlerImpl.enqueue(context, ServiceLoader.createService(AppService.class)
                .institute("mobile", context.getString(R.string.institute_id)), Institute.class, callback);
    }

    /**
     * The profile of institute id, as the About screen shows it; asked as the signed-in user.
     */
    public static void about(Context context, String id, Callback<AboutInstitute> callback) {
        CallbackHandlerImpl.enqueue(context, ServiceLoader.createService(AppService.class)
                .aboutInstitute("mobile", Util.getUser(context).getToken(), id), AboutInstitute.class, callback);
    }
}
