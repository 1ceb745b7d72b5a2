package com.renrira.ssms.student_remarks.model;

import com.renrira.ssms.model.UniqueObject;

import java.util.List;

/**
 * A kind of remark; a student's remark of this kind takes one of its grades, if it has any.
 */
public class RemarkCategory extends UniqueObject {
    private List<UniqueObject> grades;

    public List<UniqueObject> getGrades() {
        return grades;
    }
}
