/*
 * Edits a HealthModel with the base form; every health field is a String, so each gets a label and
 * a text box.
 */
package com.renrira.ssms.student.edit.health;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.student.edit.EditProfileActivity;

public class EditHealthActivity extends EditProfileActivity {

    public static Intent getIntent(Context context, HealthModel model) {
        return intent(context, EditHealthActivity.class, model);
    }
}
