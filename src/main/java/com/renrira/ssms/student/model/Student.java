/*
 * Carries a student's details from the server to the profile screen. fetch has the answer parsed
 * into this class, and the activity hands the object to a fragment through a Bundle. Parcelable
 * lets it travel in that Bundle. The Parcel constructor and writeToParcel must therefore handle
 * the same fields in the same order, one string each. The field names keep the server's snake_case
 * spelling.
 */
package com.renrira.ssms.student.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;

/**
 * A student's profile details as the server answers them; handed to the profile tab as a Parcelable.
 */
public class Student implements Parcelable {
    /**
     * Every field is a String, which is what lets the Parcel code use one readString or
     * writeString per field; a null value survives the round trip as null.
     */
    private String name;
    private String father_salutation;
    private String father_name;
    private String father_phone;
    private String father_image;
    private String mother_salutation;
    private String mother_name;
    private String mother_phone;
    private String mother_image;
    /**
     * Dates arrive as text and are kept as given, with no parsing here.
     */
    private String formatted_dob;
    private String doa;
    private String sr_no;
    private String roll_no;
    private String board_reg_no;
    private String board_roll_no;
    private String address;
    private String email;
    private String mobile;
    private String phone;
    private String category;
    private String cast;
    private String marital_status;
    private String house;
    private String class_incharge;
    private String class_incharge_mobile_no;

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field in one place
     * without the other shifts every later value into the wrong field.
     */
    protected Student(Parcel in) {
        name = in.readString();
        father_salutation = in.readString();
        father_name = in.readString();
        father_phone = in.readString();
        father_image = in.readString();
        mother_salutation = in.readString();
        mother_name = in.readString();
        mother_phone = in.readString();
        mother_image = in.readString();
        formatted_dob = in.readString();
        doa = in.readString();
        sr_no = in.readString();
        roll_no = in.readString();
        board_reg_no = in.readString();
        board_roll_no = in.readString();
        address = in.readString();
        email = in.readString();
        mobile = in.readString();
        phone = in.readString();
        category = in.readString();
        cast = in.readString();
        marital_status = in.readString();
        house = in.readString();
        class_incharge = in.readString();
        class_incharge_mobile_no = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(father_salutation);
        dest.writeString(father_name);
        dest.writeString(father_phone);
        dest.writeString(father_image);
        dest.writeString(mother_salutation);
        dest.writeString(mother_name);
        dest.writeString(mother_phone);
        dest.writeString(mother_image);
        dest.writeString(formatted_dob);
        dest.writeString(doa);
        dest.writeString(sr_no);
        dest.writeString(roll_no);
        dest.writeString(board_reg_no);
        dest.writeString(board_roll_no);
        dest.writeString(address);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(phone);
        dest.writeString(category);
        dest.writeString(cast);
        dest.writeString(marital_status);
        dest.writeString(house);
        dest.writeString(class_incharge);
        dest.writeString(class_incharge_mobile_no);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors, only strings.
        return 0;
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparceling, such as when the
     * Bundle's "student" entry is read back.
     */
    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel in) {
            return new Student(in);
        }

        @Override
        public Student[] newArray(int size) {
            // Used when an array of students is unparceled; its slots start out null.
            return new Student[size];
        }
    };

    /**
     * Fetches the details of the student studentPk, or of the signed-in student when it is null.
     */
    public static void fetch(Context context, String token, Long studentPk, Callback<Student> callback) {
        // The token is a parameter rather than read from the stored user, so the caller chooses
        // it; StudentProfileActivity passes the stored user's token.
        CallbackHandlerImpl.enqueue(context, ServiceLoader.createService(AppService.class)
                .studentDetails("mobile", token, studentPk), Student.class, callback);
    }

    public String getName() {
        return name;
    }

    public String getFather_salutation() {
        return father_salutation;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getFather_phone() {
        return father_phone;
    }

    public String getFather_image() {
        return father_image;
    }

    /**
     * The two image setters are the only ones; every other field keeps the value it was parsed or
     * unparceled with.
     */
    public void setFather_image(String father_image) {
        this.father_image = father_image;
    }

    public String getMother_salutation() {
        return mother_salutation;
    }

    public String getMother_name() {
        return mother_name;
    }

    public String getMother_phone() {
        return mother_phone;
    }

    public String getMother_image() {
        return mother_image;
    }

    /**
     * Like setFather_image, this changes only this object and sends nothing to the server.
     */
    public void setMother_image(String mother_image) {
        this.mother_image = mother_image;
    }

    public String getFormatted_dob() {
        return formatted_dob;
    }

    public String getDoa() {
        return doa;
    }

    public String getSr_no() {
        return sr_no;
    }

    public String getRoll_no() {
        return roll_no;
    }

    public String getBoard_reg_no() {
        return board_reg_no;
    }

    public String getBoard_roll_no() {
        return board_roll_no;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getCategory() {
        return category;
    }

    public String getCast() {
        return cast;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getHouse() {
        return house;
    }

    public String getClass_incharge() {
        return class_incharge;
    }

    public String getClass_incharge_mobile_no() {
        return class_incharge_mobile_no;
    }
}
