/*
 * Wraps the identification section's root linear layout and exposes three rows, aadhaarUID,
 * familyUID and voterCardID, each a row layout and its text view, found by id below the root when
 * bind constructs the binding.
 */
package com.renrira.ssms.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

/**
 * View binding for the identification numbers section of the profile editor.
 */
public final class LayoutEditProfileIdentificationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aadhaarUIDLayout;

  @NonNull
  public final TextView aadhaarUIDTextView;

  @NonNull
  public final LinearLayout familyUIDLayout;

  @NonNull
  public final TextView familyUIDTextView;

  @NonNull
  public final LinearLayout voterCardIDLayout;

  @NonNull
  public final TextView voterCardIDTextView;

  private LayoutEditProfileIdentificationInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Lookup results are stored unchecked, so an id absent from the layout leaves its field null.
    aadhaarUIDLayout = ViewBindings.findChildViewById(rootView, R.id.aadhaarUIDLayout);
    aadhaarUIDTextView = ViewBindings.findChildViewById(rootView, R.id.aadhaarUIDTextView);
    familyUIDLayout = ViewBindings.findChildViewById(rootView, R.id.familyUIDLayout);
    familyUIDTextView = ViewBindings.findChildViewById(rootView, R.id.familyUIDTextView);
    voterCardIDLayout = ViewBindings.findChildViewById(rootView, R.id.voterCardIDLayout);
    voterCardIDTextView = ViewBindings.findChildViewById(rootView, R.id.voterCardIDTextView);
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileIdentificationInfoBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout.
    return new LayoutEditProfileIdentificationInfoBinding((LinearLayout) rootView);
  }
}
