/*
 * A student card built from the section's student list. The screen sets gradeList from the chosen
 * category, and gradeName and remarks hold what is entered for the student. save sends those two
 * fields with pk as the student.
 */
package com.renrira.ssms.student_remarks.model;

import com.renrira.ssms.model.UniqueObject;

import java.util.List;

/**
 * One student's card on the add-remarks screen, with the grade and remarks entered.
 */
public class StudentRemarksList {
    private long pk;
    private String name;
    private String fatherName;
    private String admissionNo;
    private String rollNo;
    private String className;
    private String studentImage;
    /**
     * Null when the category carries no grades. The same list object is given to every card of one
     * load.
     */
    private List<UniqueObject> gradeList;
    /**
     * Sent as the "grade" property, and written as JSON null when left unset.
     */
    private String gradeName;
    private String remarks;

    public long getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getAdmissionNo() {
        return admissionNo;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getClassName() {
        return className;
    }

    public String getStudentImage() {
        return studentImage;
    }

    public List<UniqueObject> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<UniqueObject> gradeList) {
        this.gradeList = gradeList;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
