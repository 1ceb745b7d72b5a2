/*
 * The contact section: email, mobile and phone, copied by name from the profile's JSON and each
 * edited as a text box.
 */
package com.renrira.ssms.student.edit.contactInfo;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.util.Util;

import java.io.Serializable;

public class ContactInfoModel implements Serializable {
    private String email, mobile, phone;

    public static ContactInfoModel newInstanceFrom(EditableStudentProfile profile) {
        return Util.convert(Util.json(profile), ContactInfoModel.class);
    }
}
