/*
 * One remark as the remarks list shows it, and as the update call sends it back. A row made by
 * header carries only className, with pk 0 and every other field null. The class is Serializable,
 * so a remark can be put into an Intent or a Bundle.
 */
package com.renrira.ssms.student_remarks.model;

import java.io.Serializable;

public class StudentRemark implements Serializable {
    private long pk;
    private String name;
    private String admNo;
    private String fatherName;
    private String className;
    private String subject;
    private String grade;
    private String remarks;

    /**
     * A row that only heads the remarks of className in the list.
     */
    public static StudentRemark header(String className) {
        StudentRemark header = new StudentRemark();
        header.className = className;
        return header;
    }

    public long getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    public String getAdmNo() {
        return admNo;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getClassName() {
        return className;
    }

    public String getSubject() {
        return subject;
    }

    public String getGrade() {
        return grade;
    }

    /**
     * Grade and remarks are the only fields with setters, matching what the repository's update
     * sends alongside pk.
     */
    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
