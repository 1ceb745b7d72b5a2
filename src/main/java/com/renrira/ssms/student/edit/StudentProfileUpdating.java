package com.renrira.ssms.student.edit;

/**
 * A screen that shows a student's profile and is told when it was updated.
 */
public interface StudentProfileUpdating {
    void update(String semester, EditableStudentProfile profile);
}
