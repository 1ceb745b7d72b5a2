/*
 * Edits a PersonalInfoModel with the base form; dob is a plain String, so it is edited as free
 * text with no date checks.
 */
package com.renrira.ssms.student.edit.personalInfo;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.student.edit.EditProfileActivity;

public class EditStudentPersonalInfoActivity extends EditProfileActivity {

    public static Intent getIntent(Context context, PersonalInfoModel model) {
        return intent(context, EditStudentPersonalInfoActivity.class, model);
    }
}
