/*
 * Edits a GuardianInfoModel whose field names carry no prefix, so keyOf adds the guardian's prefix
 * before sending. For example, "phone" of MOTHER goes to the server as "motherPhone".
 */
package com.renrira.ssms.student.edit.fatherInfo;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.student.edit.EditProfileActivity;

public class EditStudentGuardianInfoActivity extends EditProfileActivity {

    public static Intent getIntent(Context context, GuardianInfoModel model) {
        return intent(context, EditStudentGuardianInfoActivity.class, model);
    }

    @Override
    protected String keyOf(String field) {
        return ((GuardianInfoModel) model).getType().keyOf(field);
    }
}
