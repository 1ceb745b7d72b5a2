/*
 * Wraps the father section's root linear layout and exposes eight rows, for aadhaar, age, annual
 * income, email, mobile, name, occupation and qualification, each a row layout paired with a text
 * view, plus fatherImageView. The constructor fills every field through an id lookup below the
 * root and stores the result unchecked; bind just casts the root and constructs. Nothing here sets
 * text or reads values, so callers fill the text views.
 */
package com.renrira.ssms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

/**
 * View binding for the father's details section of the profile editor.
 */
public final class LayoutEditProfileFatherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fatherAadhaarLayout;

  @NonNull
  public final TextView fatherAadhaarTextView;

  @NonNull
  public final LinearLayout fatherAgeLayout;

  @NonNull
  public final TextView fatherAgeTextView;

  @NonNull
  public final LinearLayout fatherAnnualIncomeLayout;

  @NonNull
  public final TextView fatherAnnualIncomeTextView;

  /**
   * The email row's layout uses the id fatherEmailTextLayout, not fatherEmailLayout, so it breaks
   * the pattern of the other seven row layouts.
   */
  @NonNull
  public final LinearLayout fatherEmailTextLayout;

  @NonNull
  public final TextView fatherEmailTextView;

  /**
   * The only view here that is an ImageView rather than a row layout or a text view.
   */
  @NonNull
  public final ImageView fatherImageView;

  @NonNull
  public final LinearLayout fatherMobileLayout;

  @NonNull
  public final TextView fatherMobileTextView;

  @NonNull
  public final LinearLayout fatherNameLayout;

  @NonNull
  public final TextView fatherNameTextView;

  @NonNull
  public final LinearLayout fatherOccupationLayout;

  @NonNull
  public final TextView fatherOccupationTextView;

  @NonNull
  public final LinearLayout fatherQualificationLayout;

  @NonNull
  public final TextView fatherQualificationTextView;

  /**
   * Private, so bind is its only caller.
   */
  private LayoutEditProfileFatherInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the view tree below the root; an id absent from the layout stores null
    // in its field, since no check follows.
    fatherAadhaarLayout = ViewBindings.findChildViewById(rootView, R.id.fatherAadhaarLayout);
    fatherAadhaarTextView = ViewBindings.findChildViewById(rootView, R.id.fatherAadhaarTextView);
    fatherAgeLayout = ViewBindings.findChildViewById(rootView, R.id.fatherAgeLayout);
    fatherAgeTextView = ViewBindings.findChildViewById(rootView, R.id.fatherAgeTextView);
    fatherAnnualIncomeLayout = ViewBindings.findChildViewById(rootView, R.id.fatherAnnualIncomeLayout);
    fatherAnnualIncomeTextView = ViewBindings.findChildViewById(rootView, R.id.fatherAnnualIncomeTextView);
    fatherEmailTextLayout = ViewBindings.findChildViewById(rootView, R.id.fatherEmailTextLayout);
    fatherEmailTextView = ViewBindings.findChildViewById(rootView, R.id.fatherEmailTextView);
    fatherImageView = ViewBindings.findChildViewById(rootView, R.id.fatherImageView);
    fatherMobileLayout = ViewBindings.findChildViewById(rootView, R.id.fatherMobileLayout);
    fatherMobileTextView = ViewBindings.findChildViewById(rootView, R.id.fatherMobileTextView);
    fatherNameLayout = ViewBindings.findChildViewById(rootView, R.id.fatherNameLayout);
    fatherNameTextView = ViewBindings.findChildViewById(rootView, R.id.fatherNameTextView);
    fatherOccupationLayout = ViewBindings.findChildViewById(rootView, R.id.fatherOccupationLayout);
    fatherOccupationTextView = ViewBindings.findChildViewById(rootView, R.id.fatherOccupationTextView);
    fatherQualificationLayout = ViewBindings.findChildViewById(rootView, R.id.fatherQualificationLayout);
    fatherQualificationTextView = ViewBindings.findChildViewById(rootView, R.id.fatherQualificationTextView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileFatherInfoBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new LayoutEditProfileFatherInfoBinding((LinearLayout) rootView);
  }
}
