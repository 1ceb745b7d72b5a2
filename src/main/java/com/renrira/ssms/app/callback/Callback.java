package com.renrira.ssms.app.callback;

/**
 * Result of a server call made by a model: the parsed answer, or why there is none.
 */
public interface Callback<T> {
    void onSuccess(T response);

    void onFailure(Throwable e);
}
