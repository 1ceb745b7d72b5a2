/*
 * Edits a BankDetailModel with the base form, whose title comes out as "Edit Bank Detail" from the
 * class name.
 */
package com.renrira.ssms.student.edit.bankDetail;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.student.edit.EditProfileActivity;

public class EditBankDetailActivity extends EditProfileActivity {

    public static Intent getIntent(Context context, BankDetailModel model) {
        return intent(context, EditBankDetailActivity.class, model);
    }
}
