package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;

/**
 * A staff member whose birthday falls in the asked range, as the birthday grid shows them.
 */
public class StaffBirthday {
    private String name;
    private String designation;
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    private String image;

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getImage() {
        return image;
    }
}
