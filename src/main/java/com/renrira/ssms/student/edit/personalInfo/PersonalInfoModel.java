/*
 * The personal section: firstName, lastName, gender, dob and birthPlace, copied by name from the
 * profile's JSON.
 */
package com.renrira.ssms.student.edit.personalInfo;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.util.Util;

import java.io.Serializable;

public class PersonalInfoModel implements Serializable {
    private String firstName, lastName, gender, dob, birthPlace;

    public static PersonalInfoModel newInstanceFrom(EditableStudentProfile profile) {
        return Util.convert(Util.json(profile), PersonalInfoModel.class);
    }
}
