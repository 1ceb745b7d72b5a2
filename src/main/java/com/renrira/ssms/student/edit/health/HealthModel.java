/*
 * The health section, copied by name from the profile's JSON. All seven fields keep the profile's
 * own keys, so the edit screen sends them without renaming.
 */
package com.renrira.ssms.student.edit.health;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.util.Util;

import java.io.Serializable;

public class HealthModel implements Serializable {
    private String height, weight, bloodGroup, physicalDisability, dentalHygiene, leftVision,
            rightVision;

    public static HealthModel newInstanceFrom(EditableStudentProfile profile) {
        return Util.convert(Util.json(profile), HealthModel.class);
    }
}
