/*
 * Shows one student's profile as sections (photo, personal, contact, father, mother, category,
 * health, address, bank, identification) and opens a separate editor activity for each section. A
 * MyProfilePermission decides which sections and which rows inside them are visible: student
 * permissions when the launch intent carries no student pk, and staff edit-student permissions
 * when it does. onCreate applies that visibility, wires the edit buttons, registers a local
 * broadcast receiver and then starts the profile fetch. updateView fills every text row and stores
 * the profile in a field, and every edit handler does nothing until that field is set. Each editor
 * is launched with the same student pk, and a call to update re-runs the fetch so the screen is
 * redrawn.
 */
package com.renrira.ssms.student.edit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityEditableStudentProfileBinding;
import com.renrira.ssms.databinding.LayoutEditProfileAddressInfoBinding;
import com.renrira.ssms.databinding.LayoutEditProfileBankDetailInfoBinding;
import com.renrira.ssms.databinding.LayoutEditProfileCategoryInfoBinding;
import com.renrira.ssms.databinding.LayoutEditProfileContactInfoBinding;
import com.renrira.ssms.databinding.LayoutEditProfileFatherInfoBinding;
import com.renrira.ssms.databinding.LayoutEditProfileHealthInfoBinding;
import com.renrira.ssms.databinding.LayoutEditProfileIdentificationInfoBinding;
import com.renrira.ssms.databinding.LayoutEditProfileMotherInfoBinding;
import com.renrira.ssms.databinding.LayoutEditProfilePersonalInfoBinding;
import com.renrira.ssms.student.edit.address.AddressModel;
import com.renrira.ssms.student.edit.address.EditAddressActivity;
import com.renrira.ssms.student.edit.bankDetail.BankDetailModel;
import com.renrira.ssms.student.edit.bankDetail.EditBankDetailActivity;
import com.renrira.ssms.student.edit.category.CategoryModel;
import com.renrira.ssms.student.edit.category.EditCategoryActivity;
import com.renrira.ssms.student.edit.contactInfo.ContactInfoModel;
import com.renrira.ssms.student.edit.contactInfo.EditStudentContactInfoActivity;
import com.renrira.ssms.student.edit.fatherInfo.EditStudentGuardianInfoActivity;
import com.renrira.ssms.student.edit.fatherInfo.GuardianInfoModel;
import com.renrira.ssms.student.edit.fatherInfo.GuardianType;
import com.renrira.ssms.student.edit.health.EditHealthActivity;
import com.renrira.ssms.student.edit.health.HealthModel;
import com.renrira.ssms.student.edit.identification.EditIdentityActivity;
import com.renrira.ssms.student.edit.identification.IdentityModel;
import com.renrira.ssms.student.edit.personalInfo.EditStudentPersonalInfoActivity;
import com.renrira.ssms.student.edit.personalInfo.PersonalInfoModel;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.student.MyProfilePermission;
import com.renrira.ssms.user.student.StudentUserPermissions;
import com.renrira.ssms.util.UserPermissionMap;
import com.renrira.ssms.util.Util;

import java.util.Date;
import java.util.Objects;
import java.util.Optional;

/**
 * Implements StudentProfileUpdating so that onCreate can hand this activity to its
 * StudentProfileUpdateReceiver, which can then reach it through update.
 */
public class EditableStudentProfileActivity extends BaseActivity implements StudentProfileUpdating {

    /**
     * Root view binding, inflated in onCreate. Every section is reached through
     * contentEditableStudentProfile, and every section layout is a separate nested binding under
     * it.
     */
    ActivityEditableStudentProfileBinding binding;

    /**
     * Stays null until the first fetch returns a non-null profile. Every edit handler checks it
     * first, so taps before that do nothing. Each successful refetch replaces it.
     */
    private EditableStudentProfile studentProfile;
    /**
     * Created and registered in onCreate and unregistered in onDestroy. Held in a field so that
     * the same instance can be unregistered.
     */
    private BroadcastReceiver profileUpdateReceiver;

    /**
     * Starts the activity with no student pk. getStudentPk then reads null, which sends onCreate
     * down the student-permission path.
     */
    public static void start(Context context) {
        start(context, null);
    }

    /**
     * The pk is stored under "student_pk" and read back by getStudentPk with a default of 0. A
     * null pk and a pk of 0 therefore both count as "no student pk".
     */
    public static void start(Context context, Long studentPk) {
        Intent intent = new Intent(context, EditableStudentProfileActivity.class);
        intent.putExtra("student_pk", studentPk);
        context.startActivity(intent);
    }

    /**
     * Unregisters the local receiver so the broadcast manager stops holding this activity. The
     * null check covers the case where onCreate never reached the registration step.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(profileUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(profileUpdateReceiver);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as the content view before the findViewById calls
        // below, because those calls search this content view.
        binding = ActivityEditableStudentProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar("", null, true);

        // The edit buttons are looked up by id in the content view rather than through the
        // binding. Each one opens the editor for its own section.
        View editImageButton = findViewById(R.id.editImageButton);

        View editPersonalInfoButton = findViewById(R.id.editPersonalInfoButton);

        View editContactInfoButton = findViewById(R.id.editContactInfoButton);

        View editFatherInfoButton = findViewById(R.id.editFatherInfoButton);

        View editMotherInfoButton = findViewById(R.id.editMotherInfoButton);

        View editCategoryButton = findViewById(R.id.editCategoryButton);

        View editHealthButton = findViewById(R.id.editHealthButton);

        View editAddressButton = findViewById(R.id.editAddressButton);

        View editBankDetailButton = findViewById(R.id.editBankDetailButton);

        View editIdentificationButton = findViewById(R.id.editIdentificationButton);
        // A student pk in the intent means someone is editing another student's profile, so staff
        // edit-student permissions apply. Without a pk, the student's own my-profile permission
        // applies.
        MyProfilePermission permission;
        if (getStudentPk() == null) {
            permission = getMyProfilePermission();
        } else {
            permission = getMyProfilePermissionForStaff();
        }

        // The photo card is toggled only here. hideFieldsByPermissions does not touch it, so its
        // visibility depends on this flag alone.
        boolean isProfileImageEnabled = permission != null && permission.isMyPhotoChangeEnable();
        binding.contentEditableStudentProfile.userImageCardView.setVisibility(isProfileImageEnabled ? View.VISIBLE: View.GONE);

        // Each section root is hidden when the permission is null or its section flag is false.
        // The per-field pass below sets the same roots again from the same flags, so the two
        // passes agree.
        boolean isEditPersonalInfoEnabled = permission != null && permission.isEditPersonalInfoEnabled();
        binding.contentEditableStudentProfile.layoutEditProfilePersonalInfo.getRoot().setVisibility(isEditPersonalInfoEnabled ? View.VISIBLE : View.GONE);

        boolean isEditContactInfoEnabled = permission != null && permission.isEditContactInfoEnabled();
        binding.contentEditableStudentProfile.layoutEditProfileContactInfo.getRoot().setVisibility(isEditContactInfoEnabled ? View.VISIBLE : View.GONE);

        boolean isEditFatherInfoEnabled = permission != null && permission.isEditFatherInfoEnabled();
        binding.contentEditableStudentProfile.layoutEditProfileFatherInfo.getRoot().setVisibility(isEditFatherInfoEnabled ? View.VISIBLE : View.GONE);

        boolean isEditMotherInfoEnabled = permission != null && permission.isEditMotherInfoEnabled();
        binding.contentEditableStudentProfile.layoutEditProfileMotherInfo.getRoot().setVisibility(isEditMotherInfoEnabled ? View.VISIBLE : View.GONE);

        boolean isEditCategoryInfoEnabled = permission != null && permission.isEditCategoryInfoEnabled();
        binding.contentEditableStudentProfile.layoutEditProfileCategoryInfo.getRoot().setVisibility(isEditCategoryInfoEnabled ? View.VISIBLE : View.GONE);

        boolean isEditHealthInfoEnabled = permission != null && permission.isEditHealthInfoEnabled();
        binding.contentEditableStudentProfile.layoutEditProfileHealthInfo.getRoot().setVisibility(isEditHealthInfoEnabled ? View.VISIBLE : View.GONE);

        boolean isEditAddressInfoEnabled = permission != null && permission.isEditAddressInfoEnabled();
        binding.contentEditableStudentProfile.layoutEditProfileAddressInfo.getRoot().setVisibility(isEditAddressInfoEnabled ? View.VISIBLE : View.GONE);

        boolean isEditBankInfoEnabled = permission != null && permission.isEditBankInfoEnabled();
        binding.contentEditableStudentProfile.layoutEditProfileBankDetailInfo.getRoot().setVisibility(isEditBankInfoEnabled ? View.VISIBLE : View.GONE);

        boolean isEditIdentificationInfoEnabled = permission != null && permission.isEditIdentificationInfoEnabled();
        binding.contentEditableStudentProfile.layoutEditProfileIdentificationInfo.getRoot().setVisibility(isEditIdentificationInfoEnabled ? View.VISIBLE : View.GONE);

        // With a null permission every section root above stays hidden, and this call sets nothing.
        hideFieldsByPermissions(permission);

        // Listeners are attached whether or not a section is visible. A GONE button cannot be
        // tapped, and a visible one does nothing until the profile has loaded.
        editImageButton.setOnClickListener(this::editImageAction);
        editPersonalInfoButton.setOnClickListener(this::onPersonalInfoEditAction);
        editContactInfoButton.setOnClickListener(this::onContactInfoEditAction);
        editFatherInfoButton.setOnClickListener(this::onFatherInfoEditAction);
        editMotherInfoButton.setOnClickListener(this::onMotherInfoEditAction);
        editCategoryButton.setOnClickListener(this::onCategoryInfoEditAction);
        editHealthButton.setOnClickListener(this::onHealthInfoEditAction);
        editAddressButton.setOnClickListener(this::onAddressInfoEditAction);
        editBankDetailButton.setOnClickListener(this::onBankDetailEditAction);
        editIdentificationButton.setOnClickListener(this::onIdentificationDetailEditAction);

        // The receiver is given this activity as its StudentProfileUpdating. Through
        // LocalBroadcastManager, only broadcasts sent inside this app process with this exact
        // action string reach it.
        profileUpdateReceiver = new StudentProfileUpdateReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(profileUpdateReceiver, new IntentFilter("com.renrira.educare.filter.student.profile.update"));

        // The fetch starts last, after visibility and listeners are in place. The first response
        // therefore only fills text and images and never has to decide which sections to show.
        fetchStudentProfileForEdit();
    }

    /**
     * Applies per-field visibility on top of the section roots. It re-sets each root from the same
     * permission; a null permission leaves every section hidden.
     */
    private void hideFieldsByPermissions(MyProfilePermission permission) {
        // Every set*InfoFieldsVisibility helper below calls methods on permission without a null
        // check, so this early return is what keeps a null permission from throwing.
        if (permission == null) {
            return;
        }

        // Each helper touches only views inside its own section binding, so the order of these
        // calls does not change the result.
        setFathersInfoFieldsVisibility(binding.contentEditableStudentProfile.layoutEditProfileFatherInfo, permission);
        setMotherInfoFieldsVisibility(binding.contentEditableStudentProfile.layoutEditProfileMotherInfo, permission);
        setContactInfoFieldsVisibility(binding.contentEditableStudentProfile.layoutEditProfileContactInfo, permission);
        setPersonalInfoFieldsVisibility(binding.contentEditableStudentProfile.layoutEditProfilePersonalInfo, permission);
        setCategoryInfoFieldsVisibility(binding.contentEditableStudentProfile.layoutEditProfileCategoryInfo, permission);
        setHealthInfoFieldsVisibility(binding.contentEditableStudentProfile.layoutEditProfileHealthInfo, permission);
        setAddressInfoFieldsVisibility(binding.contentEditableStudentProfile.layoutEditProfileAddressInfo, permission);
        setBankInfoFieldsVisibility(binding.contentEditableStudentProfile.layoutEditProfileBankDetailInfo, permission);
        setIdentificationInfoFieldsVisibility(binding.contentEditableStudentProfile.layoutEditProfileIdentificationInfo, permission);
    }


    /**
     * Index 0 is the section root, and each later index pairs a row with its flag. For example,
     * with the section enabled and only the email flag true, the root and the email row are
     * VISIBLE while the mobile and phone rows are GONE.
     */
    private void setContactInfoFieldsVisibility(LayoutEditProfileContactInfoBinding contactInfoView,
                                                MyProfilePermission permission) {
        setViewsVisibility(new View[] {
                        contactInfoView.getRoot(),
                        contactInfoView.emailLayout,
                        contactInfoView.mobileLayout,
                        contactInfoView.phoneLayout
                },
                new boolean[] {
                        permission.isEditContactInfoEnabled(),
                        permission.isContactInfoEditEmail(),
                        permission.isContactInfoEditMobile(),
                        permission.isContactInfoEditPhone()
                });
    }

    /**
     * Pairs five views with five flags. The name row follows the first-name flag, and the root
     * follows the section flag, exactly as in onCreate.
     */
    private void setPersonalInfoFieldsVisibility(LayoutEditProfilePersonalInfoBinding personalInfoView,
                                                 MyProfilePermission permission) {
        setViewsVisibility(new View[] {
                        personalInfoView.getRoot(),
                        personalInfoView.dobLayout,
                        personalInfoView.birthPlaceLayout,
                        personalInfoView.nameLayout,
                        personalInfoView.genderLayout
                },
                new boolean[] {
                        permission.isEditPersonalInfoEnabled(),
                        permission.isPersonalInfoEditDob(),
                        permission.isPersonalInfoEditBirthOfPlace(),
                        permission.isPersonalInfoEditFirstName(),
                        permission.isPersonalInfoEditGender()
                });
    }

    /**
     * Pairs seven views with seven flags: the root, the category row itself, and the BPL, caste,
     * religion, minority and only-one-child rows.
     */
    private void setCategoryInfoFieldsVisibility(LayoutEditProfileCategoryInfoBinding categoryInfoView,
                                                 MyProfilePermission permission) {
        setViewsVisibility(new View[] {
                        categoryInfoView.getRoot(),
                        categoryInfoView.categoryInfoLayout,
                        categoryInfoView.bplLayout,
                        categoryInfoView.casteLayout,
                        categoryInfoView.religionLayout,
                        categoryInfoView.minorityLayout,
                        categoryInfoView.onlyOneChildLayout
                },
                new boolean[] {
                        permission.isEditCategoryInfoEnabled(),
                        permission.isCategoryInfoEditCategory(),
                        permission.isCategoryInfoEditBpl(),
                        permission.isCategoryInfoEditCaste(),
                        permission.isCategoryInfoEditReligion(),
                        permission.isCategoryInfoEditMinority(),
                        permission.isCategoryInfoEditOnlyOneChild()
                });
    }

    /**
     * Pairs seven views with seven flags. The eye-vision row is tied to the left-vision flag, and
     * the text set for that row in updateView shows both sides.
     */
    private void setHealthInfoFieldsVisibility(LayoutEditProfileHealthInfoBinding healthInfoView,
                                               MyProfilePermission permission) {
        setViewsVisibility(new View[] {
                        healthInfoView.getRoot(),
                        healthInfoView.heightLayout,
                        healthInfoView.weightLayout,
                        healthInfoView.bloodGroupLayout,
                        healthInfoView.disabilityLayout,
                        healthInfoView.dentalHygieneLayout,
                        healthInfoView.eyeVisionLayout
                },
                new boolean[] {
                        permission.isEditHealthInfoEnabled(),
                        permission.isHealthInfoEditHeight(),
                        permission.isHealthInfoEditWeight(),
                        permission.isHealthInfoEditBloodGroup(),
                        permission.isHealthInfoEditPhysicalDisability(),
                        permission.isHealthInfoEditDentalHygiene(),
                        permission.isHealthInfoEditLeftVision()
                });
    }

    /**
     * Pairs five views with five flags: the root and the address, city, pin code and state rows.
     */
    private void setAddressInfoFieldsVisibility(LayoutEditProfileAddressInfoBinding addressInfoView,
                                                MyProfilePermission permission) {
        setViewsVisibility(new View[] {
                        addressInfoView.getRoot(),
                        addressInfoView.addressInfoLayout,
                        addressInfoView.cityLayout,
                        addressInfoView.pinCodeLayout,
                        addressInfoView.stateLayout
                },
                new boolean[] {
                        permission.isEditAddressInfoEnabled(),
                        permission.isAddressInfoEditAddress(),
                        permission.isAddressInfoEditCity(),
                        permission.isAddressInfoEditPinCode(),
                        permission.isAddressInfoEditState()
                });
    }

    /**
     * Pairs four views with four flags: the root and the account number, IFSC code and bank name
     * rows.
     */
    private void setBankInfoFieldsVisibility(LayoutEditProfileBankDetailInfoBinding bankInfoView,
                                             MyProfilePermission permission) {
        setViewsVisibility(new View[] {
                        bankInfoView.getRoot(),
                        bankInfoView.bankAccountNoLayout,
                        bankInfoView.bankIFSCCodeLayout,
                        bankInfoView.bankNameLayout
                },
                new boolean[] {
                        permission.isEditBankInfoEnabled(),
                        permission.isBankInfoEditAccountNo(),
                        permission.isBankInfoEditIfscCode(),
                        permission.isBankInfoEditBankName()
                });
    }

    /**
     * Pairs four views with four flags: the root and the Aadhaar, family and voter ID rows.
     */
    private void setIdentificationInfoFieldsVisibility(LayoutEditProfileIdentificationInfoBinding identificationInfoView,
                                                       MyProfilePermission permission) {
        setViewsVisibility(new View[] {
                        identificationInfoView.getRoot(),
                        identificationInfoView.aadhaarUIDLayout,
                        identificationInfoView.familyUIDLayout,
                        identificationInfoView.voterCardIDLayout
                },
                new boolean[] {
                        permission.isEditIdentificationInfoEnabled(),
                        permission.isIdentificationInfoEditAadhaarId(),
                        permission.isIdentificationInfoEditFamilyId(),
                        permission.isIdentificationInfoEditVoterId()
                });
    }

    /**
     * Sets the root directly, outside the array, then passes nine row views with nine flags. The
     * mother image shows when either the mother-image flag or the general guardian-photo flag is
     * true.
     */
    private void setMotherInfoFieldsVisibility(LayoutEditProfileMotherInfoBinding motherInfoView,
                                               MyProfilePermission permission) {
        boolean isEnabled = permission.isEditMotherInfoEnabled();
        motherInfoView.getRoot().setVisibility(isEnabled ? View.VISIBLE : View.GONE);

        setViewsVisibility(new View[] {
                        motherInfoView.motherImageView,
                        motherInfoView.motherAadhaarLayout,
                        motherInfoView.motherAgeLayout,
                        motherInfoView.motherMobileLayout,
                        motherInfoView.motherNameLayout,
                        motherInfoView.motherOccupationLayout,
                        motherInfoView.motherQualificationLayout,
                        motherInfoView.motherAnnualIncomeLayout,
                        motherInfoView.motherEmailLayout
                },
                new boolean[] {
                        permission.isMotherInfoEditImage() || permission.isGuardianPhotoChangeEnable(),
                        permission.isMotherInfoEditAadhaar(),
                        permission.isMotherInfoEditAge(),
                        permission.isMotherInfoEditContact(),
                        permission.isMotherInfoEditName(),
                        permission.isMotherInfoEditOccupation(),
                        permission.isMotherInfoEditQualification(),
                        permission.isMotherInfoEditIncome(),
                        permission.isMotherInfoEditEmail()
                });
    }

    /**
     * Same shape as the mother helper, with the father flags. The guardian-photo flag is also ORed
     * into the father image, so enabling it shows both guardian images. The email row here is
     * fatherEmailTextLayout.
     */
    private void setFathersInfoFieldsVisibility(LayoutEditProfileFatherInfoBinding guardianInfoView,
                                                MyProfilePermission permission) {
        boolean isEnabled = permission.isEditFatherInfoEnabled();
        guardianInfoView.getRoot().setVisibility(isEnabled ? View.VISIBLE : View.GONE);

        setViewsVisibility(new View[] {
                        guardianInfoView.fatherImageView,
                        guardianInfoView.fatherAadhaarLayout,
                        guardianInfoView.fatherAgeLayout,
                        guardianInfoView.fatherMobileLayout,
                        guardianInfoView.fatherNameLayout,
                        guardianInfoView.fatherOccupationLayout,
                        guardianInfoView.fatherQualificationLayout,
                        guardianInfoView.fatherAnnualIncomeLayout,
                        guardianInfoView.fatherEmailTextLayout
                },
                new boolean[] {
                        permission.isFatherInfoEditImage() || permission.isGuardianPhotoChangeEnable(),
                        permission.isFatherInfoEditAadhaar(),
                        permission.isFatherInfoEditAge(),
                        permission.isFatherInfoEditContact(),
                        permission.isFatherInfoEditName(),
                        permission.isFatherInfoEditOccupation(),
                        permission.isFatherInfoEditQualification(),
                        permission.isFatherInfoEditIncome(),
                        permission.isFatherInfoEditEmail()
                });
    }

    /**
     * The two arrays are parallel, with visible[i] applying to views[i]. The loop runs over
     * views.length, so visible must be at least that long or the loop throws
     * ArrayIndexOutOfBoundsException. Every caller here passes arrays of equal length. GONE,
     * unlike INVISIBLE, also removes the row's space from the layout.
     */
    private void setViewsVisibility(View[] views, boolean[] visible) {
        for(int i = 0;i < views.length;i++) {
            views[i].setVisibility(visible[i] ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Maps the "no pk" cases to null: a missing extra, a null extra and an explicit 0 all return
     * the default 0 and become null. For example, start(ctx, 42L) yields 42 and start(ctx) yields
     * null.
     */
    private Long getStudentPk() {
        long pk = getIntent().getLongExtra("student_pk", 0);
        return pk == 0 ? null : pk;
    }

    /**
     * Uses the signed-in user's token and the optional student pk. The request finishes
     * asynchronously through the callback, so studentProfile is set only inside onSuccess.
     */
    private void fetchStudentProfileForEdit() {
        String authToken = Util.getUser(this).getToken();
        EditableStudentProfile.fetchProfile(this, authToken, getStudentPk(), new Callback<EditableStudentProfile>() {
            @Override
            public void onSuccess(EditableStudentProfile profile) {
                // A null profile shows "No Data Found." and leaves studentProfile and the views as
                // they were. Those are the previous profile after a refetch, or nothing on the
                // first load.
                if(profile != null) {
                    updateView(profile);
                } else {
                    showMessage("No Data Found.");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure only the throwable's message is shown. studentProfile and the
                // displayed values keep whatever the last successful fetch gave.
                showMessage(t.getMessage());
            }
        });
    }

    /**
     * Copies this screen's student pk (or null) into every editor intent so the editor works on
     * the same student as this screen.
     */
    private void launchActivity(Intent intent) {
        intent.putExtra("student_pk", getStudentPk());
        startActivity(intent);
    }

    /**
     * Passes only the current image URL to the image editor. The screen reloads the image only
     * when a later fetch runs.
     */
    private void editImageAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        launchActivity(EditStudentImageActivity.getIntent(this, studentProfile.getImage()));
    }

    /**
     * Each section model is built from the loaded profile at the moment of the tap, so the editor
     * starts from the values currently on screen.
     */
    private void onPersonalInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        launchActivity(EditStudentPersonalInfoActivity.getIntent(this, PersonalInfoModel.newInstanceFrom(studentProfile)));
    }

    private void onContactInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        launchActivity(EditStudentContactInfoActivity.getIntent(this, ContactInfoModel.newInstanceFrom(studentProfile)));
    }

    /**
     * The father and mother buttons open the same guardian editor. GuardianType picks which
     * parent's fields the model is built from.
     */
    private void onFatherInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        launchActivity(EditStudentGuardianInfoActivity.getIntent(this, GuardianInfoModel.newInstanceFrom(GuardianType.FATHER, studentProfile)));
    }

    private void onMotherInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        launchActivity(EditStudentGuardianInfoActivity.getIntent(this, GuardianInfoModel.newInstanceFrom(GuardianType.MOTHER, studentProfile)));
    }

    private void onCategoryInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        launchActivity(EditCategoryActivity.getIntent(this, CategoryModel.newInstanceFrom(studentProfile)));
    }

    private void onHealthInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        launchActivity(EditHealthActivity.getIntent(this, HealthModel.newInstanceFrom(studentProfile)));
    }

    private void onAddressInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        launchActivity(EditAddressActivity.getIntent(this, AddressModel.newInstanceFrom(studentProfile)));
    }

    /**
     * Stores the profile first, which enables every edit handler, then loads three images and
     * fills every text row. Rows hidden by permissions are filled too, so changing visibility
     * would not leave stale text.
     */
    private void updateView(EditableStudentProfile profile) {
        studentProfile = profile;

        // The student, father and mother images all go through loadImage and share its
        // placeholder.
        loadImage(binding.contentEditableStudentProfile.userImage, profile.getImage());
        loadImage(binding.contentEditableStudentProfile.layoutEditProfileFatherInfo.fatherImageView, profile.getFatherImage());
        loadImage(binding.contentEditableStudentProfile.layoutEditProfileMotherInfo.motherImageView, profile.getMotherImage());

        updatePersonalInfo(profile);
        updateContactInfo(profile);

        // Update father info
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileFatherInfo.fatherNameTextView,
                String.format("%s %s", profile.getFatherSalutation(), profile.getFatherName()));
        // String.valueOf never yields an empty string, so this row never falls back to "-". The
        // same holds for the formatted name on the line above, which always contains at least the
        // separating space.
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileFatherInfo.fatherAgeTextView, String.valueOf(profile.getFatherAge()));
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileFatherInfo.fatherEmailTextView, profile.getFatherEmail());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileFatherInfo.fatherMobileTextView, profile.getFatherPhone());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileFatherInfo.fatherQualificationTextView, profile.getFatherQualification());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileFatherInfo.fatherOccupationTextView, profile.getFatherOccupation());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileFatherInfo.fatherAnnualIncomeTextView, profile.getFatherAnnualIncome());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileFatherInfo.fatherAadhaarTextView, profile.getFatherAadhaarID());

        // Update mother info
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileMotherInfo.motherNameTextView,
                String.format("%s %s", profile.getMotherSalutation(), profile.getMotherName()));
        // As with the father's age, valueOf always gives non-empty text, so the dash default never
        // applies here.
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileMotherInfo.motherAgeTextView, String.valueOf(profile.getMotherAge()));
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileMotherInfo.motherEmailTextView, profile.getMotherEmail());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileMotherInfo.motherMobileTextView, profile.getMotherPhone());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileMotherInfo.motherQualificationTextView, profile.getMotherQualification());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileMotherInfo.motherOccupationTextView, profile.getMotherOccupation());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileMotherInfo.motherAnnualIncomeTextView, profile.getMotherAnnualIncome());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileMotherInfo.motherAadhaarTextView, profile.getMotherAadhaarID());


        // Update category info
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileCategoryInfo.religionTextView, profile.getReligion());
        // These rows pass the getter value straight through, so a null or empty value shows "-".
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileCategoryInfo.categoryTextView, profile.getCategory());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileCategoryInfo.casteTextView, profile.getCaste());
        // The three boolean flags are shown as the literal text YES or NO. Because that text is
        // never empty, these rows never show "-".
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileCategoryInfo.bplTextView, profile.isBPL() ? "YES" : "NO");
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileCategoryInfo.minorityTextView, profile.isMinority() ? "YES" : "NO");
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileCategoryInfo.onlyOneChildTextView, profile.isOnlyOneChild() ? "YES" : "NO");

        // Update health info
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileHealthInfo.heightTextView, String.valueOf(profile.getHeight()));
        // Like the height row above, weight goes through String.valueOf and so never takes the "-"
        // default.
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileHealthInfo.weightTextView, String.valueOf(profile.getWeight()));
        // The format string always adds "Left: " and ", Right: ", so this row is never empty even
        // when both vision values are missing.
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileHealthInfo.eyeVisionTextView, String.format("Left: %s, Right: %s", profile.getLeftVision(), profile.getRightVision()));
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileHealthInfo.dentalHygieneTextView, profile.getDentalHygiene());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileHealthInfo.bloodGroupTextView, profile.getBloodGroup());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileHealthInfo.disabilityTextView, profile.getPhysicalDisability());

        // Update address info
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileAddressInfo.addressTextView, profile.getAddress());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileAddressInfo.cityTextView, profile.getCity());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileAddressInfo.stateTextView, profile.getState());
        // The pin code is passed as a string and goes through the same empty-to-dash rule as the
        // other address rows.
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileAddressInfo.pinCodeTextView, profile.getPinCode());

        // Update bank info
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileBankDetailInfo.bankNameTextView, profile.getBankName());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileBankDetailInfo.bankAccountNoTextView, profile.getBankAccountNo());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileBankDetailInfo.bankIFSCCodeTextView, profile.getBankIFSCCode());

        // Update identification info
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileIdentificationInfo.aadhaarUIDTextView, profile.getAadhaarNo());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileIdentificationInfo.voterCardIDTextView, profile.getVoterCardNo());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileIdentificationInfo.familyUIDTextView, profile.getFamilyUID());
    }

    /**
     * Fills the three contact rows. Each one shows "-" when its value is null or empty.
     */
    private void updateContactInfo(EditableStudentProfile studentProfile) {
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileContactInfo.emailTextView, studentProfile.getEmail());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileContactInfo.mobileTextView, studentProfile.getMobile());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfileContactInfo.phoneTextView, studentProfile.getPhone());
    }

    /**
     * The first and last names are joined with a space, so the result is never empty and this row
     * never shows "-".
     */
    private void updatePersonalInfo(EditableStudentProfile studentProfile) {
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfilePersonalInfo.nameTextView,
                studentProfile.getFirstName() + " " + studentProfile.getLastName());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfilePersonalInfo.genderTextView, studentProfile.getGender());

        // Util.convertToDate may return null, and that case is passed on as null text so the row
        // shows "-". Otherwise the pattern gives an abbreviated month name, a day with no leading
        // zero and a four-digit year.
        Date dateOfBirth = Util.convertToDate(studentProfile.getDob());
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfilePersonalInfo.dobTextView,
                dateOfBirth == null ? null : Util.formatDate(dateOfBirth, "MMM d, yyyy"));
        setTextViewTextOrDefault(binding.contentEditableStudentProfile.layoutEditProfilePersonalInfo.birthPlaceTextView, studentProfile.getBirthPlace());
    }

    /**
     * The load is bound to the application context rather than this activity. The user-fill
     * drawable is shown in the view while the request loads.
     */
    private void loadImage(ImageView imageView, String imageUrl) {
        Glide.with(getApplicationContext())
                .load(imageUrl)
                .placeholder(AppCompatResources.getDrawable(this, R.drawable.ic_user_fill))
                .into(imageView);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", and either one shows "-". Whitespace-only
     * text is not empty, so it is shown as is.
     */
    private void setTextViewTextOrDefault(TextView textView, String text) {
        if(TextUtils.isEmpty(text)) {
            textView.setText("-");
        } else {
            textView.setText(text);
        }
    }

    /**
     * Only a BitmapDrawable is handled; any other drawable leaves the shadow unchanged. Both the
     * ambient and spot outline shadows are set to the palette's dominant color, with black used
     * when the palette has none.
     */
    private void setDominantShadowColor(View view, Drawable resource) {
        if(resource instanceof BitmapDrawable) {
            Palette palette = createPaletteSync(((BitmapDrawable) resource).getBitmap());
            int shadowColor = palette.getDominantColor(Color.BLACK);
            view.setOutlineAmbientShadowColor(shadowColor);
            view.setOutlineSpotShadowColor(shadowColor);
        }
    }

    /**
     * Samples only the lower half of the bitmap. For a 200-pixel-tall bitmap the region runs from
     * row 100 to row 200 across the full width. The filter drops pixels that are exactly opaque
     * white, and generate runs synchronously on the calling thread.
     */
    public Palette createPaletteSync(Bitmap bitmap) {
        return new Palette.Builder(bitmap)
                .setRegion(0, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight())
                .addFilter((color, hsl) -> Color.WHITE != color).generate();
    }

    /**
     * Builds the bank model from the loaded profile and opens the bank editor with the same
     * student pk.
     */
    private void onBankDetailEditAction(View view) {

        if (Objects.isNull(studentProfile)) {
            return;
        }
        launchActivity(EditBankDetailActivity.getIntent(this, BankDetailModel.newInstanceFrom(studentProfile)));
    }

    /**
     * Both arguments are ignored. Every update call triggers a full refetch, and that refetch
     * redraws the whole screen through updateView.
     */
    @Override
    public void update(String semester, EditableStudentProfile profile) {
        fetchStudentProfileForEdit();
    }

    /**
     * Same guard and launch pattern as the other sections, here for the identification editor.
     */
    private void onIdentificationDetailEditAction(View view) {

        if (Objects.isNull(studentProfile)) {
            return;
        }
        launchActivity(EditIdentityActivity.getIntent(this, IdentityModel.newInstanceFrom(studentProfile)));
    }

    /**
     * Returns the staff edit-student permissions when the staff permissions exist and that value
     * is non-null. Otherwise it falls back to ONLY_PERSONAL_INFO_AND_PHOTO_ENABLED, so a staff
     * user without an explicit setting still gets that preset.
     */
    private MyProfilePermission getMyProfilePermissionForStaff() {
        Optional<StaffUserPermissions> staffPermissions = new UserPermissionMap(this).getStaffPermissions();
        if (staffPermissions.isPresent()) {
            if (staffPermissions.get().getEditStudentPermissions() != null) {
                return staffPermissions.get().getEditStudentPermissions();
            }
        }
        return MyProfilePermission.ONLY_PERSONAL_INFO_AND_PHOTO_ENABLED;
    }
    /**
     * Uses StudentUserPermissions.DEFAULT when no student permissions are stored. Any null that
     * getMyProfile returns is handled by the null checks in onCreate, which then hide every
     * section.
     */
    private MyProfilePermission getMyProfilePermission() {
        StudentUserPermissions permissions = new UserPermissionMap(this).getStudentPermissions().orElse(StudentUserPermissions.DEFAULT);
        return permissions.getMyProfile();
    }

}
