/*
 * Builds an edit form by reflection over the fields of the Serializable model carried in the
 * intent. Each String field becomes a label plus a text box, each boolean a check box, and every
 * input is tagged with its field name. On save, the tagged inputs are read back into a map from
 * server key to string and sent through EditableStudentProfile.update. The shared saving callback
 * then handles the progress, the broadcast and closing. Subclasses add only an intent factory and,
 * where field names differ from server keys, keyOf.
 */
package com.renrira.ssms.student.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * What the profile's edit screens share: the intent's model (a section of the profile) as a form,
 * a text box or check box per field. Save sends the fields for the intent's "student_pk" (else the
 * signed-in student), broadcasts the profile update and closes; a failed save says so and stays.
 */
public class EditProfileActivity extends BaseActivity {

    /**
     * The action that profile screens listen for through LocalBroadcastManager, so it is delivered
     * only inside this app.
     */
    private static final String ACTION_PROFILE_UPDATE = "com.renrira.educare.filter.student.profile.update";

    /**
     * Null for the photo screen, whose intent carries no model.
     */
    protected Serializable model;
    protected LinearLayout form;
    protected Button saveButton;

    /**
     * Stores the model as the "model" extra, which onCreate reads back.
     */
    protected static Intent intent(Context context, Class<? extends EditProfileActivity> screen, Serializable model) {
        return new Intent(context, screen).putExtra("model", model);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // The title is the screen's name: "EditBankDetailActivity" is "Edit Bank Detail".
        setupToolbar(label(getClass().getSimpleName().replace("Activity", "")), null, true);
        form = findViewById(R.id.form);
        saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(view -> save());
        model = getIntent().getSerializableExtra("model");
        if (model == null) return; // the photo screen
        try {
            // The form follows the order of getDeclaredFields, which Java does not promise to be
            // declaration order. Fields of any other type, such as GuardianInfoModel's type, get
            // no input at all.
            for (Field field : model.getClass().getDeclaredFields()) {
                if (field.getType() != String.class && field.getType() != boolean.class) continue;
                // The model's fields are private, so get and getBoolean would throw
                // IllegalAccessException without this.
                field.setAccessible(true);
                String label = label(field.getName());
                TextView input;
                if (field.getType() == boolean.class) {
                    CheckBox box = new CheckBox(this);
                    box.setChecked(field.getBoolean(model));
                    box.setText(label);
                    input = box;
                } else {
                    // The label gets no tag, so save skips it.
                    TextView name = new TextView(this);
                    name.setText(label);
                    form.addView(name);
                    input = new EditText(this);
                    // A null field shows as an empty box, and saving it then sends an empty
                    // string.
                    input.setText((String) field.get(model));
                }
                // The tag is the field name that save turns into the server key through keyOf.
                input.setTag(field.getName());
                form.addView(input);
            }
        } catch (IllegalAccessException e) {
            // IllegalAccessException is checked, so it is rethrown unchecked and onCreate need not
            // declare it.
            throw new IllegalStateException(e);
        }
    }

    /** The server's key of a model field. */
    protected String keyOf(String field) {
        // Identity by default, because these screens' models use the profile's own keys; the
        // guardian screen overrides it to add the guardian prefix.
        return field;
    }

    private void save() {
        Map<String, String> fields = new HashMap<>();
        // Untagged children such as labels or the photo are skipped. A check box gives "true" or
        // "false", and a text box gives its current text.
        for (int i = 0; i < form.getChildCount(); i++) {
            View input = form.getChildAt(i);
            if (input.getTag() == null) continue;
            fields.put(keyOf((String) input.getTag()), input instanceof CheckBox
                    ? String.valueOf(((CheckBox) input).isChecked()) : ((TextView) input).getText().toString());
        }
        // saving() is evaluated as an argument before update runs, so the progress shows as the
        // request is built.
        EditableStudentProfile.update(this, getStudentPk(), fields, saving());
    }

    protected Long getStudentPk() {
        // getSerializableExtra gives null when the extra is absent, and a present extra must be a
        // Long or the cast throws ClassCastException.
        return (Long) getIntent().getSerializableExtra("student_pk");
    }

    /**
     * Shows the progress at the moment it is called, so call it only right before starting the
     * request it belongs to. On failure the screen stays open with the entered values.
     */
    protected Callback<Object> saving() {
        showProgress("Saving..");
        return new Callback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideProgress();
                LocalBroadcastManager.getInstance(EditProfileActivity.this).sendBroadcast(new Intent(ACTION_PROFILE_UPDATE));
                finish();
            }

            @Override
            public void onFailure(Throwable e) {
                hideProgress();
                showMessage("Could not save: " + e.getMessage());
            }
        };
    }

    /** "pinCode" is "Pin Code". */
    private static String label(String name) {
        // The lookbehind/lookahead pair inserts a space at each lowercase-to-uppercase boundary
        // but not between capitals in a row. For example, "bankIFSCCode" becomes "bank IFSCCode"
        // and then "Bank IFSCCode". An empty name would throw at charAt(0).
        String words = name.replaceAll("(?<=[a-z])(?=[A-Z])", " ");
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
