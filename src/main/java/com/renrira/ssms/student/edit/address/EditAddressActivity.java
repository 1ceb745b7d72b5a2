/*
 * Edits an AddressModel with the base form; its fields already use the profile's keys, so the
 * default keyOf sends them unchanged.
 */
package com.renrira.ssms.student.edit.address;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.student.edit.EditProfileActivity;

public class EditAddressActivity extends EditProfileActivity {

    public static Intent getIntent(Context context, AddressModel model) {
        return intent(context, EditAddressActivity.class, model);
    }
}
