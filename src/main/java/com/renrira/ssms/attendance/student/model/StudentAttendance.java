package com.renrira.ssms.attendance.student.model;

import java.io.Serializable;

/**
 * One student of a section's attendance: the status saved on the server and the status being
 * edited on this device (null for unmarked).
 */
public class StudentAttendance implements Serializable {
    private long pk;
    private String name;
    private String roll_no;
    private String reg_no;
    private String status;
    private String updated_status;

    public long getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    public String getRoll_no() {
        return roll_no;
    }

    public String getReg_no() {
        return reg_no;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdated_status() {
        return updated_status;
    }

    public void setUpdated_status(String updated_status) {
        this.updated_status = updated_status;
    }
}
