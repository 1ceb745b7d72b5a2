/*
 * Fetches the class sections in the signed-in staff member's charge and hands the list to the
 * caller's Consumer. The AppService client comes from ServiceLoader, the request carries the
 * stored user's token, and it is enqueued. The answer therefore arrives later through the callback
 * handler rather than as a return value, and onSuccess runs only from success.
 */
package com.renrira.ssms.staff.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import java.util.List;
import java.util.function.Consumer;

import retrofit2.Response;

/**
 * Server calls about the signed-in staff member. A failed call shows its reason and calls nothing.
 */
public class StaffServiceRepository {

    /**
     * Supplies the stored user for the token and is handed to the callback handler.
     */
    private final Context context;

    public StaffServiceRepository(Context context) {
        this.context = context;
    }

    /**
     * The class sections the signed-in staff member is in charge of.
     */
    public void classSections(Consumer<List<ClassSection>> onSuccess) {
        // The anonymous TypeToken subclass keeps the full generic type List<ClassSection>, which a
        // plain List.class could not express, so the handler can parse the body as a list of
        // sections.
        ServiceLoader.createService(AppService.class).classSections("mobile", Util.getUser(context).getToken())
                .enqueue(new CallbackHandlerImpl<List<ClassSection>>(context, true, true,
                        new TypeToken<List<ClassSection>>() {
                        }.getType()) {
                    @Override
                    protected void success(List<ClassSection> response) {
                        onSuccess.accept(response);
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                    }

                    @Override
                    protected void failure(Throwable e) {
                    }
                });
    }
}
