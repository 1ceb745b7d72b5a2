/*
 * inflate builds the layout with no parent and wraps its FrameLayout root. The constructor finds
 * the included content by its id and binds it, so the nested binding is ready once inflate
 * returns.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

/**
 * View binding for the editable student profile screen: its root and the included content.
 */
public final class ActivityEditableStudentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentEditableStudentProfileBinding contentEditableStudentProfile;

  private ActivityEditableStudentProfileBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    contentEditableStudentProfile = ContentEditableStudentProfileBinding.bind(
        ViewBindings.findChildViewById(rootView, R.id.contentEditableStudentProfile));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditableStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied until the view is attached
    // elsewhere. The cast requires the layout's root to be a FrameLayout.
    return new ActivityEditableStudentProfileBinding(
        (FrameLayout) inflater.inflate(R.layout.activity_editable_student_profile, null, false));
  }
}
