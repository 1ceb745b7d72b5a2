package com.renrira.ssms.util;

import android.content.Context;

import com.renrira.ssms.extended.CallbackHandlerImpl;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Like CallbackHandlerImpl, for a Call<ResponseBody> whose answer is the data itself: success
 * with the body parsed into T, failure(Response) for an error answer and failure(Throwable) when
 * no answer came.
 */
public abstract class CallbackHandler<T> implements Callback<ResponseBody> {

    private final Context context;
    private final boolean showServerError;
    private final Class<T> type;

    /**
     * @param showServerError toast the server's message of an error answer
     */
    public CallbackHandler(Context context, boolean showServerError, Class<T> type) {
        this.context = context;
        this.showServerError = showServerError;
        this.type = type;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (response.isSuccessful() && body != null) {
            try {
                success(Util.convert(body.string(), type));
            } catch (IOException e) {
                failure(e);
            }
        } else {
            if (showServerError) Util.showToast(context, CallbackHandlerImpl.messageOf(response));
            failure(response);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        failure(t);
    }

    protected abstract void success(T response);

    protected abstract void failure(Response<ResponseBody> response);

    protected abstract void failure(Throwable e);
}
