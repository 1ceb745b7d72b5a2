/*
 * The identity section: aadhaarNo, voterCardNo and familyUID, copied from the profile's JSON by
 * matching field names.
 */
package com.renrira.ssms.student.edit.identification;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.util.Util;

import java.io.Serializable;

public class IdentityModel implements Serializable {
    private String aadhaarNo, voterCardNo, familyUID;

    public static IdentityModel newInstanceFrom(EditableStudentProfile profile) {
        return Util.convert(Util.json(profile), IdentityModel.class);
    }
}
