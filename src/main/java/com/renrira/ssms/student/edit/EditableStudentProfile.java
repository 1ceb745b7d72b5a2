/*
 * Holds the whole editable profile as parsed from the server's answer, and is the entry point for
 * three profile requests. fetchProfile reads the profile, update sends a map of string values, and
 * uploadImage sends raw image bytes. Each request builds the AppService client, attaches a token
 * and enqueues through CallbackHandlerImpl, which passes the answer parsed as the given class, or
 * the failure, to the Callback. The section models are built from this object by converting its
 * JSON, and their edits come back through update or uploadImage.
 */
package com.renrira.ssms.student.edit;

import android.content.Context;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A student's profile as the server answers it. The field names are the server's keys; the edit
 * screens' models take their fields from it by the same names and send them back under them.
 */
public class EditableStudentProfile {
    /**
     * These names must match the server's keys exactly. A renamed field here loses its value on
     * parsing and in every section model that copies it by name.
     */
    private String image, firstName, lastName, gender, dob, birthPlace, email, mobile, phone;
    /**
     * Each guardian key is the guardian's name plus the capitalized field, as GuardianType.keyOf
     * builds it; for example, "aadhaarID" of FATHER is "fatherAadhaarID".
     */
    private String fatherImage, fatherSalutation, fatherName, fatherAge, fatherEmail, fatherPhone,
            fatherQualification, fatherOccupation, fatherAnnualIncome, fatherAadhaarID;
    /**
     * Must keep the same suffixes as the father's group, because one GuardianInfoModel with the
     * same field names serves both.
     */
    private String motherImage, motherSalutation, motherName, motherAge, motherEmail, motherPhone,
            motherQualification, motherOccupation, motherAnnualIncome, motherAadhaarID;
    private String religion, category, caste;
    /**
     * The only booleans in the profile. CategoryModel copies them, and the edit form shows them as
     * check boxes that send "true" or "false".
     */
    private boolean bpl, minority, onlyOneChild;
    private String height, weight, bloodGroup, physicalDisability, dentalHygiene, leftVision,
            rightVision;
    private String address, city, state, pinCode, bankName, bankAccountNo, bankIFSCCode, aadhaarNo,
            voterCardNo, familyUID;

    /**
     * There are no setters, so a fetched profile stays as parsed; changes reach the server only
     * through update or uploadImage.
     */
    public String getImage() { return image; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getGender() { return gender; }
    public String getDob() { return dob; }
    public String getBirthPlace() { return birthPlace; }
    public String getEmail() { return email; }
    public String getMobile() { return mobile; }
    public String getPhone() { return phone; }
    public String getFatherImage() { return fatherImage; }
    public String getFatherSalutation() { return fatherSalutation; }
    public String getFatherName() { return fatherName; }
    public String getFatherAge() { return fatherAge; }
    public String getFatherEmail() { return fatherEmail; }
    public String getFatherPhone() { return fatherPhone; }
    public String getFatherQualification() { return fatherQualification; }
    public String getFatherOccupation() { return fatherOccupation; }
    public String getFatherAnnualIncome() { return fatherAnnualIncome; }
    public String getFatherAadhaarID() { return fatherAadhaarID; }
    public String getMotherImage() { return motherImage; }
    public String getMotherSalutation() { return motherSalutation; }
    public String getMotherName() { return motherName; }
    public String getMotherAge() { return motherAge; }
    public String getMotherEmail() { return motherEmail; }
    public String getMotherPhone() { return motherPhone; }
    public String getMotherQualification() { return motherQualification; }
    public String getMotherOccupation() { return motherOccupation; }
    public String getMotherAnnualIncome() { return motherAnnualIncome; }
    public String getMotherAadhaarID() { return motherAadhaarID; }
    public String getReligion() { return religion; }
    public String getCategory() { return category; }
    public String getCaste() { return caste; }
    public boolean isBPL() { return bpl; }
    public boolean isMinority() { return minority; }
    public boolean isOnlyOneChild() { return onlyOneChild; }
    public String getHeight() { return height; }
    public String getWeight() { return weight; }
    public String getBloodGroup() { return bloodGroup; }
    public String getPhysicalDisability() { return physicalDisability; }
    public String getDentalHygiene() { return dentalHygiene; }
    public String getLeftVision() { return leftVision; }
    public String getRightVision() { return rightVision; }
    public String getAddress() { return address; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getPinCode() { return pinCode; }
    public String getBankName() { return bankName; }
    public String getBankAccountNo() { return bankAccountNo; }
    public String getBankIFSCCode() { return bankIFSCCode; }
    public String getAadhaarNo() { return aadhaarNo; }
    public String getVoterCardNo() { return voterCardNo; }
    public String getFamilyUID() { return familyUID; }
    /**
     * A null studentPk asks for the signed-in student's own profile. The answer is null when the
     * server has no profile for that student.
     */
    public static void fetchProfile(Context context, String token, Long studentPk,
                                    Callback<EditableStudentProfile> callback) {
        // Both "mobile" and the caller's token go with the request, and the body is parsed as
        // EditableStudentProfile.
        CallbackHandlerImpl.enqueue(context, ServiceLoader.createService(AppService.class)
                .studentProfile("mobile", token, studentPk), EditableStudentProfile.class, callback);
    }

    /**
     * Package-private, for the edit screens. Unlike fetchProfile, it reads the token from the
     * stored user, and the answer is parsed as a plain Object because the callers only act on
     * success or failure.
     */
    static void update(Context context, Long studentPk, Map<String, String> fields, Callback<Object> callback) {
        CallbackHandlerImpl.enqueue(context, ServiceLoader.createService(AppService.class)
                .updateStudentProfile("mobile", Util.getUser(context).getToken(), studentPk, fields), Object.class, callback);
    }

    static void uploadImage(Context context, Long studentPk, byte[] image, Callback<Object> callback) {
        CallbackHandlerImpl.enqueue(context, ServiceLoader.createService(AppService.class)
                .uploadStudentImage("mobile", Util.getUser(context).getToken(), studentPk,
                        RequestBody.create(image, MediaType.get("image/*"))), Object.class, callback);
    }
}
