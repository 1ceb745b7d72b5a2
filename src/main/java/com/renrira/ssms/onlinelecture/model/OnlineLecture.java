package com.renrira.ssms.onlinelecture.model;

import android.content.Context;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.Subject;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;

public class OnlineLecture {

    /**
     * The subjects taught in the sections whose ids idsJson holds as JSON array text, e.g. "[3,7]".
     */
    public static void classSectionsSubjects(Context context, String token, String idsJson, Callback<Subject[]> callback) {
        CallbackHandlerImpl.enqueue(context, ServiceLoader.createService(AppService.class)
                .classSectionsSubjects("mobile", token, idsJson), Subject[].class, callback);
    }
}
