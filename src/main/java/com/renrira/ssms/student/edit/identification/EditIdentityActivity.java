/*
 * Edits an IdentityModel with the base form, sending aadhaarNo, voterCardNo and familyUID under
 * their own names.
 */
package com.renrira.ssms.student.edit.identification;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.student.edit.EditProfileActivity;

public class EditIdentityActivity extends EditProfileActivity {

    public static Intent getIntent(Context context, IdentityModel model) {
        return intent(context, EditIdentityActivity.class, model);
    }
}
