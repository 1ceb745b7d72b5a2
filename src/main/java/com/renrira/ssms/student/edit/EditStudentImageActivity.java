/*
 * Reuses the edit screen's layout with no model, so the base onCreate returns before building
 * inputs and the form holds only the photo. The button's handler is replaced so that it launches
 * the content picker instead of saving. The picked content is read whole into bytes and sent
 * through EditableStudentProfile.uploadImage with the shared saving callback.
 */
package com.renrira.ssms.student.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

/**
 * Shows the student's photo; its button opens the system picker and uploads the picked image as
 * the new photo.
 */
public class EditStudentImageActivity extends EditProfileActivity {

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private final ActivityResultLauncher<String> picker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::upload);

    public static Intent getIntent(Context context, String imageUrl) {
        // Puts no "model" extra, which is what makes the base class skip building the form.
        return new Intent(context, EditStudentImageActivity.class).putExtra("image_url", imageUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        // Takes the form's full width and a height of 600 pixels.
        form.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, 600);
        Glide.with(this).load(getIntent().getStringExtra("image_url")).placeholder(R.drawable.ic_user_fill).into(image);
        saveButton.setText("Choose Photo");
        saveButton.setOnClickListener(view -> picker.launch("image/*"));
    }

    /**
     * uri is null when the user left the picker without choosing.
     */
    private void upload(Uri uri) {
        if (uri == null) return;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // Arguments are evaluated left to right, so the bytes are read before saving() shows
            // the progress. A read failure therefore reaches the catch with no progress showing,
            // and try-with-resources closes the stream either way.
            EditableStudentProfile.uploadImage(this, getStudentPk(), Okio.buffer(Okio.source(in)).readByteArray(), saving());
        } catch (IOException e) {
            showMessage(e.getMessage());
        }
    }
}
