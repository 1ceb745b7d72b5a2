/*
 * Wraps the health section's root linear layout and exposes six rows, for blood group, dental
 * hygiene, disability, eye vision, height and weight, each a row layout paired with a text view.
 * The private constructor fills all twelve fields by id lookups below the root. bind, the only way
 * to build one, casts the root and constructs.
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
 * View binding for the health details section of the profile editor.
 */
public final class LayoutEditProfileHealthInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bloodGroupLayout;

  @NonNull
  public final TextView bloodGroupTextView;

  @NonNull
  public final LinearLayout dentalHygieneLayout;

  @NonNull
  public final TextView dentalHygieneTextView;

  @NonNull
  public final LinearLayout disabilityLayout;

  @NonNull
  public final TextView disabilityTextView;

  @NonNull
  public final LinearLayout eyeVisionLayout;

  @NonNull
  public final TextView eyeVisionTextView;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final TextView heightTextView;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final TextView weightTextView;

  /**
   * It keeps whatever each lookup returns, so a missing id gives a null field rather than an
   * exception.
   */
  private LayoutEditProfileHealthInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    bloodGroupLayout = ViewBindings.findChildViewById(rootView, R.id.bloodGroupLayout);
    bloodGroupTextView = ViewBindings.findChildViewById(rootView, R.id.bloodGroupTextView);
    dentalHygieneLayout = ViewBindings.findChildViewById(rootView, R.id.dentalHygieneLayout);
    dentalHygieneTextView = ViewBindings.findChildViewById(rootView, R.id.dentalHygieneTextView);
    disabilityLayout = ViewBindings.findChildViewById(rootView, R.id.disabilityLayout);
    disabilityTextView = ViewBindings.findChildViewById(rootView, R.id.disabilityTextView);
    eyeVisionLayout = ViewBindings.findChildViewById(rootView, R.id.eyeVisionLayout);
    eyeVisionTextView = ViewBindings.findChildViewById(rootView, R.id.eyeVisionTextView);
    // Height and weight are held as plain text views like the rest; no unit or number handling
    // happens here.
    heightLayout = ViewBindings.findChildViewById(rootView, R.id.heightLayout);
    heightTextView = ViewBindings.findChildViewById(rootView, R.id.heightTextView);
    weightLayout = ViewBindings.findChildViewById(rootView, R.id.weightLayout);
    weightTextView = ViewBindings.findChildViewById(rootView, R.id.weightTextView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileHealthInfoBinding bind(@NonNull View rootView) {
    // The cast requires a LinearLayout root; any other view type throws here.
    return new LayoutEditProfileHealthInfoBinding((LinearLayout) rootView);
  }
}
