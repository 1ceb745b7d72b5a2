/*
 * Holds an institute's profile. No setter or constructor takes a value, so only whatever turns the
 * server answer into this type writes the fields. Any key the answer lacks leaves its field null,
 * and the getter returns null.
 */
package com.renrira.ssms.app.model;

/**
 * An institute's profile as the server answers it for the About screen.
 */
public class AboutInstitute {
    private String name;
    private String website;
    private String fb_link;
    private String instagram_link;
    /**
     * youTubeLink is the one camelCase name among snake_case fields, and each getter follows its
     * own field's spelling.
     */
    private String youTubeLink;
    private String address;
    private String station;
    private String city;
    private String state;
    private String email;
    private String phone;
    private String mobile;
    /**
     * alternate_phones is a single String, not a list; splitting it into separate numbers is left
     * to whoever reads it.
     */
    private String alternate_phones;
    private String board;
    private String board_title;
    private String affiliation_no;
    private String school_code;
    private String academic_partner_logo;
    private String academic_partner_title;

    public String getName() {
        return name;
    }

    public String getWebsite() {
        return website;
    }

    public String getFb_link() {
        return fb_link;
    }

    public String getInstagram_link() {
        return instagram_link;
    }

    public String getYouTubeLink() {
        return youTubeLink;
    }

    public String getAddress() {
        return address;
    }

    public String getStation() {
        return station;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAlternate_phones() {
        return alternate_phones;
    }

    public String getBoard() {
        return board;
    }

    public String getBoard_title() {
        return board_title;
    }

    public String getAffiliation_no() {
        return affiliation_no;
    }

    public String getSchool_code() {
        return school_code;
    }

    public String getAcademic_partner_logo() {
        return academic_partner_logo;
    }

    public String getAcademic_partner_title() {
        return academic_partner_title;
    }
}
