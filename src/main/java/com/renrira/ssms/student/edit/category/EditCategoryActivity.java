/*
 * Edits a CategoryModel; the base form turns its String fields into text boxes and its booleans
 * into check boxes.
 */
package com.renrira.ssms.student.edit.category;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.student.edit.EditProfileActivity;

public class EditCategoryActivity extends EditProfileActivity {

    public static Intent getIntent(Context context, CategoryModel model) {
        return intent(context, EditCategoryActivity.class, model);
    }
}
