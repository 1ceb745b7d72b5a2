package com.renrira.ssms.service;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services of the school's server. Answers are handed to the main thread.
 */
public final class ServiceLoader {

    /**
     * The setting that holds the server address; without it the server is on this machine.
     */
    public static final String SERVER_PROPERTY = "ssms.server";

    private ServiceLoader() {
    }

    public static String baseUrl() {
        return System.getProperty(SERVER_PROPERTY, "http://localhost:8080/");
    }

    public static <S> S createService(Class<S> service) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build()
                .create(service);
    }
}
