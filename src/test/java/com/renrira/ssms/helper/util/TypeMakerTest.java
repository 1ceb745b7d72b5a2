package com.renrira.ssms.helper.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class TypeMakerTest {

    @Test
    public void makeParsesJsonIntoPlainValues() {
        Map<String, Object> made = TypeMaker.make(JsonParser.parseString("{\"name\":\"VII-A\",\"ids\":[3,7]}"));
        assertEquals("VII-A", made.get("name"));
        assertEquals(List.of(3.0, 7.0), made.get("ids"));
    }
}
