/*
 * Edits a ContactInfoModel with the base form, titled "Edit Student Contact Info" from the class
 * name.
 */
package com.renrira.ssms.student.edit.contactInfo;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.student.edit.EditProfileActivity;

public class EditStudentContactInfoActivity extends EditProfileActivity {

    public static Intent getIntent(Context context, ContactInfoModel model) {
        return intent(context, EditStudentContactInfoActivity.class, model);
    }
}
