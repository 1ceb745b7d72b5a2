/*
 * The address section of a profile, filled by converting the profile's JSON so that only address,
 * city, state and pinCode are copied by matching name.
 */
package com.renrira.ssms.student.edit.address;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.util.Util;

import java.io.Serializable;

public class AddressModel implements Serializable {
    private String address, city, state, pinCode;

    public static AddressModel newInstanceFrom(EditableStudentProfile profile) {
        return Util.convert(Util.json(profile), AddressModel.class);
    }
}
