package com.renrira.ssms.student.edit.fatherInfo;

import java.util.Locale;

public enum GuardianType {
    FATHER, MOTHER;

    /**
     * The profile's key of this guardian's field: "name" of FATHER is "fatherName".
     */
    public String keyOf(String field) {
        return name().toLowerCase(Locale.ROOT) + Character.toUpperCase(field.charAt(0)) + field.substring(1);
    }
}
