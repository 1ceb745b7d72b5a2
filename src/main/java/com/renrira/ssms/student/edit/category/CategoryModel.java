/*
 * The category section, copied by name from the profile's JSON. Its three booleans become check
 * boxes in the edit form and are sent as "true" or "false".
 */
package com.renrira.ssms.student.edit.category;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.util.Util;

import java.io.Serializable;

public class CategoryModel implements Serializable {
    private String category, caste, religion;
    private boolean bpl, minority, onlyOneChild;

    public static CategoryModel newInstanceFrom(EditableStudentProfile profile) {
        return Util.convert(Util.json(profile), CategoryModel.class);
    }
}
