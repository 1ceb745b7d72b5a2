package com.renrira.ssms.model;

import com.google.gson.JsonElement;

/**
 * The server's answer envelope: whether the call succeeded, its message and its data.
 */
public class ZResponse {
    private boolean success;
    private String message;
    private JsonElement data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
