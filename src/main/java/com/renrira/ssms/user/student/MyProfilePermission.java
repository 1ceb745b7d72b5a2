/*
 * Holds one boolean per editable profile item, grouped by section, with a getter for each and no
 * setters. An instance comes either from the server's permission keys, matched by field name, or
 * from where. where builds an instance by reflection, setting every boolean field to a predicate's
 * answer for that field's name, and the static constant is built this way. Both paths depend on
 * field names, so renaming a field changes which key fills it and which predicate selects it.
 */
package com.renrira.ssms.user.student;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/**
 * Which profile sections, and which fields of each, are shown for editing. The field names are
 * the keys of the user context's permissions; an absent key is false.
 */
public class MyProfilePermission {
    /** The photo, and the personal-info section with all its fields. */
    public static final MyProfilePermission ONLY_PERSONAL_INFO_AND_PHOTO_ENABLED =
            where(flag -> flag.equals("myPhotoChangeEnable")
                    || flag.matches("editPersonalInfoEnabled|personalInfoEdit.*"));

    /**
     * The two photo flags stand apart from the sections. The constant enables only
     * myPhotoChangeEnable, by exact name, so guardianPhotoChangeEnable stays false.
     */
    private boolean myPhotoChangeEnable, guardianPhotoChangeEnable;
    /**
     * Each declaration holds one section: an edit...Enabled flag followed by that section's field
     * flags, which share a prefix such as personalInfoEdit.
     */
    private boolean editPersonalInfoEnabled, personalInfoEditFirstName, personalInfoEditGender,
            personalInfoEditDob, personalInfoEditBirthOfPlace;
    private boolean editContactInfoEnabled, contactInfoEditEmail, contactInfoEditMobile,
            contactInfoEditPhone;
    /**
     * The father and mother groups mirror each other field for field. The constant leaves both
     * groups false, as it does every group from contact info onward.
     */
    private boolean editFatherInfoEnabled, fatherInfoEditImage, fatherInfoEditName,
            fatherInfoEditAge, fatherInfoEditEmail, fatherInfoEditContact,
            fatherInfoEditQualification, fatherInfoEditOccupation, fatherInfoEditIncome,
            fatherInfoEditAadhaar;
    private boolean editMotherInfoEnabled, motherInfoEditImage, motherInfoEditName,
            motherInfoEditAge, motherInfoEditEmail, motherInfoEditContact,
            motherInfoEditQualification, motherInfoEditOccupation, motherInfoEditIncome,
            motherInfoEditAadhaar;
    private boolean editCategoryInfoEnabled, categoryInfoEditCategory, categoryInfoEditCaste,
            categoryInfoEditReligion, categoryInfoEditBpl, categoryInfoEditMinority,
            categoryInfoEditOnlyOneChild;
    private boolean editHealthInfoEnabled, healthInfoEditHeight, healthInfoEditWeight,
            healthInfoEditBloodGroup, healthInfoEditPhysicalDisability, healthInfoEditDentalHygiene,
            healthInfoEditLeftVision;
    private boolean editAddressInfoEnabled, addressInfoEditAddress, addressInfoEditCity,
            addressInfoEditState, addressInfoEditPinCode;
    private boolean editBankInfoEnabled, bankInfoEditBankName, bankInfoEditAccountNo,
            bankInfoEditIfscCode;
    private boolean editIdentificationInfoEnabled, identificationInfoEditAadhaarId,
            identificationInfoEditVoterId, identificationInfoEditFamilyId;

    /**
     * Plain readers with no logic. Each getter's name follows its field, but only the field name
     * matters to the server key and to where.
     */
    public boolean isMyPhotoChangeEnable() { return myPhotoChangeEnable; }
    public boolean isGuardianPhotoChangeEnable() { return guardianPhotoChangeEnable; }
    public boolean isEditPersonalInfoEnabled() { return editPersonalInfoEnabled; }
    public boolean isPersonalInfoEditFirstName() { return personalInfoEditFirstName; }
    public boolean isPersonalInfoEditGender() { return personalInfoEditGender; }
    public boolean isPersonalInfoEditDob() { return personalInfoEditDob; }
    public boolean isPersonalInfoEditBirthOfPlace() { return personalInfoEditBirthOfPlace; }
    public boolean isEditContactInfoEnabled() { return editContactInfoEnabled; }
    public boolean isContactInfoEditEmail() { return contactInfoEditEmail; }
    public boolean isContactInfoEditMobile() { return contactInfoEditMobile; }
    public boolean isContactInfoEditPhone() { return contactInfoEditPhone; }
    public boolean isEditFatherInfoEnabled() { return editFatherInfoEnabled; }
    public boolean isFatherInfoEditImage() { return fatherInfoEditImage; }
    public boolean isFatherInfoEditName() { return fatherInfoEditName; }
    public boolean isFatherInfoEditAge() { return fatherInfoEditAge; }
    public boolean isFatherInfoEditEmail() { return fatherInfoEditEmail; }
    public boolean isFatherInfoEditContact() { return fatherInfoEditContact; }
    public boolean isFatherInfoEditQualification() { return fatherInfoEditQualification; }
    public boolean isFatherInfoEditOccupation() { return fatherInfoEditOccupation; }
    public boolean isFatherInfoEditIncome() { return fatherInfoEditIncome; }
    public boolean isFatherInfoEditAadhaar() { return fatherInfoEditAadhaar; }
    public boolean isEditMotherInfoEnabled() { return editMotherInfoEnabled; }
    public boolean isMotherInfoEditImage() { return motherInfoEditImage; }
    public boolean isMotherInfoEditName() { return motherInfoEditName; }
    public boolean isMotherInfoEditAge() { return motherInfoEditAge; }
    public boolean isMotherInfoEditEmail() { return motherInfoEditEmail; }
    public boolean isMotherInfoEditContact() { return motherInfoEditContact; }
    public boolean isMotherInfoEditQualification() { return motherInfoEditQualification; }
    public boolean isMotherInfoEditOccupation() { return motherInfoEditOccupation; }
    public boolean isMotherInfoEditIncome() { return motherInfoEditIncome; }
    public boolean isMotherInfoEditAadhaar() { return motherInfoEditAadhaar; }
    public boolean isEditCategoryInfoEnabled() { return editCategoryInfoEnabled; }
    public boolean isCategoryInfoEditCategory() { return categoryInfoEditCategory; }
    public boolean isCategoryInfoEditCaste() { return categoryInfoEditCaste; }
    public boolean isCategoryInfoEditReligion() { return categoryInfoEditReligion; }
    public boolean isCategoryInfoEditBpl() { return categoryInfoEditBpl; }
    public boolean isCategoryInfoEditMinority() { return categoryInfoEditMinority; }
    public boolean isCategoryInfoEditOnlyOneChild() { return categoryInfoEditOnlyOneChild; }
    public boolean isEditHealthInfoEnabled() { return editHealthInfoEnabled; }
    public boolean isHealthInfoEditHeight() { return healthInfoEditHeight; }
    public boolean isHealthInfoEditWeight() { return healthInfoEditWeight; }
    public boolean isHealthInfoEditBloodGroup() { return healthInfoEditBloodGroup; }
    public boolean isHealthInfoEditPhysicalDisability() { return healthInfoEditPhysicalDisability; }
    public boolean isHealthInfoEditDentalHygiene() { return healthInfoEditDentalHygiene; }
    public boolean isHealthInfoEditLeftVision() { return healthInfoEditLeftVision; }
    public boolean isEditAddressInfoEnabled() { return editAddressInfoEnabled; }
    public boolean isAddressInfoEditAddress() { return addressInfoEditAddress; }
    public boolean isAddressInfoEditCity() { return addressInfoEditCity; }
    public boolean isAddressInfoEditState() { return addressInfoEditState; }
    public boolean isAddressInfoEditPinCode() { return addressInfoEditPinCode; }
    public boolean isEditBankInfoEnabled() { return editBankInfoEnabled; }
    public boolean isBankInfoEditBankName() { return bankInfoEditBankName; }
    public boolean isBankInfoEditAccountNo() { return bankInfoEditAccountNo; }
    public boolean isBankInfoEditIfscCode() { return bankInfoEditIfscCode; }
    public boolean isEditIdentificationInfoEnabled() { return editIdentificationInfoEnabled; }
    public boolean isIdentificationInfoEditAadhaarId() { return identificationInfoEditAadhaarId; }
    public boolean isIdentificationInfoEditVoterId() { return identificationInfoEditVoterId; }
    public boolean isIdentificationInfoEditFamilyId() { return identificationInfoEditFamilyId; }

    /**
     * Starts from a new instance whose flags are all false, then sets each flag in turn, so a flag
     * the predicate rejects is written false explicitly. The order getDeclaredFields returns does
     * not matter, since each field is set on its own.
     */
    private static MyProfilePermission where(Predicate<String> enabled) {
        MyProfilePermission permission = new MyProfilePermission();
        try {
            // getDeclaredFields includes private fields, so every flag is covered. A boolean field
            // added later is also set by the predicate, with no change needed here.
            for (Field field : MyProfilePermission.class.getDeclaredFields()) {
                // The type test skips the static constant, which has this class's type. Under the
                // constant's predicate, personalInfoEditDob matches personalInfoEdit.* and becomes
                // true. editContactInfoEnabled matches neither alternative of the whole-string
                // regex and stays false.
                if (field.getType() == boolean.class) field.setBoolean(permission, enabled.test(field.getName()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return permission;
    }
}
