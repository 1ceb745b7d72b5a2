package com.renrira.ssms.user.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;

import java.util.List;

/**
 * The signed-in user, as the server answers the login. It is stored as JSON by Util.saveUser.
 */
public class User {
    private String name;
    private String token;
    private boolean verified;
    private List<Session> sessions;

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public boolean isVerified() {
        return verified;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    /**
     * Signs in; the answer is the user, not yet verified, and the server sends it an OTP.
     */
    public static void login(Context context, String userName, String password, Callback<User> callback) {
        CallbackHandlerImpl.enqueue(context, ServiceLoader.createService(AppService.class)
                .login("mobile", userName, password), User.class, callback);
    }

    /**
     * Checks the OTP sent to the user of token; the answer is the verified user.
     */
    public static void verifyOtp(Context context, String token, String otp, Callback<User> callback) {
        CallbackHandlerImpl.enqueue(context, ServiceLoader.createService(AppService.class)
                .verifyOtp("mobile", token, otp), User.class, callback);
    }

    /**
     * Fetches the user's context (institute, permissions, sessions) for this device.
     */
    public static void reInitialise(Context context, String token, String deviceToken, String institutionId,
                                    Callback<JsonObject> callback) {
        CallbackHandlerImpl.enqueue(context, ServiceLoader.createService(AppService.class)
                .reInitialise("mobile", token, deviceToken, institutionId), JsonObject.class, callback);
    }
}
