/*
 * Checks that TypeMaker.make turns a JSON tree into the type given by a Gson TypeToken, here a
 * list of Session objects.
 */
package com.renrira.ssms.helper.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.model.Session;

import org.junit.Test;

import java.util.List;

public class TypeMakerTest {

    @Test
    public void makeParsesJsonIntoTheRequestedType() {
        // The anonymous TypeToken subclass keeps the generic List<Session> type that a plain class
        // literal would lose to erasure.
        List<Session> made = TypeMaker.make(JsonParser.parseString("[{\"pk\":2,\"name\":\"2026-27\"}]"),
                new TypeToken<List<Session>>() {
                });
        assertEquals(2, made.get(0).getPk());
    }
}
