/*
 * Converts a Gson JsonElement into a typed value with one shared Gson, keeping generic type
 * arguments through the TypeToken.
 */
package com.renrira.ssms.helper.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

public final class TypeMaker {
    private static final Gson gson = new Gson();

    public static <T> T make(JsonElement data, TypeToken<T> type) {
        return gson.fromJson(data, type.getType());
    }
}
