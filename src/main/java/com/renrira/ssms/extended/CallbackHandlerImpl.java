package com.renrira.ssms.extended;

import android.content.Context;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.util.Util;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Turns a Call<ZResponse> answer into success with its data as T, failure(Response) for an error
 * answer and failure(Throwable) when no answer came.
 */
public abstract class CallbackHandlerImpl<T> implements retrofit2.Callback<ZResponse> {

    private final Context context;
    private final boolean showServerError;
    private final boolean showNetworkError;
    private final Type type;

    /**
     * @param showServerError toast the server's message of an error answer
     * @param showNetworkError toast the reason when no answer came
     */
    public CallbackHandlerImpl(Context context, boolean showServerError, boolean showNetworkError, Type type) {
        this.context = context;
        this.showServerError = showServerError;
        this.showNetworkError = showNetworkError;
        this.type = type;
    }

    /**
     * Hands the answer of call on to callback: its data as T, or onFailure with the server's
     * message or the network error.
     */
    public static <T> void enqueue(Context context, Call<ZResponse> call, Type type, Callback<T> callback) {
        call.enqueue(new CallbackHandlerImpl<T>(context, false, false, type) {
            @Override
            protected void success(T response) {
                callback.onSuccess(response);
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                callback.onFailure(new IOException(messageOf(response)));
            }

            @Override
            protected void failure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * The message of an error answer, read from its body or error body.
     */
    public static String messageOf(Response<?> response) {
        ZResponse body = response.body() instanceof ZResponse ? (ZResponse) response.body() : null;
        if (body == null && response.errorBody() != null) {
            try {
                body = Util.convert(response.errorBody().string(), ZResponse.class);
            } catch (Exception e) {
                // not an envelope; the HTTP message stands
            }
        }
        return body != null && body.getMessage() != null ? body.getMessage() : response.message();
    }

    @Override
    public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
        ZResponse body = response.body();
        if (response.isSuccessful() && body != null && body.isSuccess()) {
            success(Util.convert(Util.json(body.getData()), type));
        } else {
            if (showServerError) Util.showToast(context, messageOf(response));
            failure(response);
        }
    }

    @Override
    public void onFailure(Call<ZResponse> call, Throwable t) {
        if (showNetworkError) Util.showToast(context, "Could not reach the server.");
        failure(t);
    }

    protected abstract void success(T response);

    protected abstract void failure(Response<ZResponse> response);

    protected abstract void failure(Throwable e);
}
