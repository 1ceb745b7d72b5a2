/*
 * Builds one guardian's section by picking the profile's prefixed keys under this class's plain
 * field names and then converting the result. The stored type later lets the edit screen turn the
 * names back into the prefixed keys when saving.
 */
package com.renrira.ssms.student.edit.fatherInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.util.Util;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * The father's or the mother's section of a profile; each field is the profile's type.keyOf(field).
 */
public class GuardianInfoModel implements Serializable {
    private GuardianType type;
    private String salutation, name, age, email, phone, qualification, occupation, annualIncome,
            aadhaarID;

    public GuardianType getType() {
        return type;
    }

    public static GuardianInfoModel newInstanceFrom(GuardianType type, EditableStudentProfile profile) {
        JsonObject profileFields = JsonParser.parseString(Util.json(profile)).getAsJsonObject();
        JsonObject fields = new JsonObject();
        for (Field field : GuardianInfoModel.class.getDeclaredFields()) {
            // type itself is looked up too, as "fatherType" or "motherType". profileFields.get
            // gives null for a missing key, and add stores that as a JSON null.
            fields.add(field.getName(), profileFields.get(type.keyOf(field.getName())));
        }
        GuardianInfoModel model = Util.convert(fields.toString(), GuardianInfoModel.class);
        // Set after conversion because the JSON carried no type value for it.
        model.type = type;
        return model;
    }
}
