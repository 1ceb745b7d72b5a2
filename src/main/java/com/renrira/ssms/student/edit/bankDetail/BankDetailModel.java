/*
 * The bank section of a profile. Converting the profile's JSON to this class keeps only bankName,
 * bankAccountNo and bankIFSCCode, matched by name.
 */
package com.renrira.ssms.student.edit.bankDetail;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.util.Util;

import java.io.Serializable;

public class BankDetailModel implements Serializable {
    private String bankName, bankAccountNo, bankIFSCCode;

    public static BankDetailModel newInstanceFrom(EditableStudentProfile profile) {
        return Util.convert(Util.json(profile), BankDetailModel.class);
    }
}
