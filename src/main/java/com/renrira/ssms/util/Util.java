package com.renrira.ssms.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renrira.ssms.BuildConfig;
import com.renrira.ssms.LoginActivity;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Util {

    public static final String PREFERENCES = "ssms";
    private static final String KEY_INSTITUTE_ID = "institute_id";
    private static final String KEY_USER = "user";

    private static final Gson gson = new Gson();

    private Util() {
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Records which institute the stored data belongs to. Stored data of another institute is
     * cleared, so no user of that institute stays signed in.
     */
    public static void maintainBackwardCompatibility(Context context, String instituteId) {
        SharedPreferences preferences = preferences(context);
        if (!instituteId.equals(preferences.getString(KEY_INSTITUTE_ID, instituteId))) {
            preferences.edit().clear().apply();
        }
        preferences.edit().putString(KEY_INSTITUTE_ID, instituteId).apply();
    }

    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * The signed-in user, or null when no one is signed in.
     */
    public static User getUser(Context context) {
        return convert(preferences(context).getString(KEY_USER, null), User.class);
    }

    public static void saveUser(Context context, User user) {
        preferences(context).edit().putString(KEY_USER, json(user)).apply();
    }

    /**
     * Opens the login screen as the only screen of the task.
     */
    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends this device's model, Android version and app version for the signed-in user. The
     * answer is not needed.
     */
    public static void updateDeviceInfo(Context context) {
        User user = getUser(context);
        if (user == null) return;
        CallbackHandlerImpl.enqueue(context, ServiceLoader.createService(AppService.class)
                .updateDeviceInfo("mobile", user.getToken(), Build.MODEL, Build.VERSION.RELEASE, BuildConfig.VERSION_NAME),
                Object.class, new Callback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Opens link in the app that views it, such as the browser.
     */
    public static void openLink(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Parses a yyyy-MM-dd date; null for a null or unparsable value.
     */
    public static Date convertToDate(String date) {
        if (date == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The full URL of an image stored on the server under name; null stays null and a full URL
     * stays as it is.
     */
    public static String getUrlFromBucket(String name) {
        if (name == null || name.startsWith("http://") || name.startsWith("https://")) return name;
        return ServiceLoader.baseUrl() + "media/" + name;
    }

    public static String json(Object object) {
        return gson.toJson(object);
    }

    public static <T> T convert(String json, Type type) {
        return json == null ? null : gson.fromJson(json, type);
    }
}
