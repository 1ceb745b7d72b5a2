/*
 * Wraps the mother section's root linear layout and exposes eight rows, for aadhaar, age, annual
 * income, email, mobile, name, occupation and qualification, each a row layout with a text view,
 * plus motherImageView. Fields are filled by id lookups below the root in the private constructor,
 * whose only caller is bind. Nothing here reads or writes the views' contents.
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
 * View binding for the mother's details section of the profile editor.
 */
public final class LayoutEditProfileMotherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout motherAadhaarLayout;

  @NonNull
  public final TextView motherAadhaarTextView;

  @NonNull
  public final LinearLayout motherAgeLayout;

  @NonNull
  public final TextView motherAgeTextView;

  @NonNull
  public final LinearLayout motherAnnualIncomeLayout;

  @NonNull
  public final TextView motherAnnualIncomeTextView;

  /**
   * Here the email row's id is motherEmailLayout, in the same pattern as the other rows, unlike
   * fatherEmailTextLayout in the father section.
   */
  @NonNull
  public final LinearLayout motherEmailLayout;

  @NonNull
  public final TextView motherEmailTextView;

  /**
   * The one ImageView among the fields; the others are row layouts and text views.
   */
  @NonNull
  public final ImageView motherImageView;

  @NonNull
  public final LinearLayout motherMobileLayout;

  @NonNull
  public final TextView motherMobileTextView;

  @NonNull
  public final LinearLayout motherNameLayout;

  @NonNull
  public final TextView motherNameTextView;

  @NonNull
  public final LinearLayout motherOccupationLayout;

  @NonNull
  public final TextView motherOccupationTextView;

  @NonNull
  public final LinearLayout motherQualificationLayout;

  @NonNull
  public final TextView motherQualificationTextView;

  private LayoutEditProfileMotherInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches below the root and is stored as returned, so an id absent from the
    // layout leaves its field null with no exception.
    motherAadhaarLayout = ViewBindings.findChildViewById(rootView, R.id.motherAadhaarLayout);
    motherAadhaarTextView = ViewBindings.findChildViewById(rootView, R.id.motherAadhaarTextView);
    motherAgeLayout = ViewBindings.findChildViewById(rootView, R.id.motherAgeLayout);
    motherAgeTextView = ViewBindings.findChildViewById(rootView, R.id.motherAgeTextView);
    motherAnnualIncomeLayout = ViewBindings.findChildViewById(rootView, R.id.motherAnnualIncomeLayout);
    motherAnnualIncomeTextView = ViewBindings.findChildViewById(rootView, R.id.motherAnnualIncomeTextView);
    motherEmailLayout = ViewBindings.findChildViewById(rootView, R.id.motherEmailLayout);
    motherEmailTextView = ViewBindings.findChildViewById(rootView, R.id.motherEmailTextView);
    motherImageView = ViewBindings.findChildViewById(rootView, R.id.motherImageView);
    motherMobileLayout = ViewBindings.findChildViewById(rootView, R.id.motherMobileLayout);
    motherMobileTextView = ViewBindings.findChildViewById(rootView, R.id.motherMobileTextView);
    motherNameLayout = ViewBindings.findChildViewById(rootView, R.id.motherNameLayout);
    motherNameTextView = ViewBindings.findChildViewById(rootView, R.id.motherNameTextView);
    motherOccupationLayout = ViewBindings.findChildViewById(rootView, R.id.motherOccupationLayout);
    motherOccupationTextView = ViewBindings.findChildViewById(rootView, R.id.motherOccupationTextView);
    motherQualificationLayout = ViewBindings.findChildViewById(rootView, R.id.motherQualificationLayout);
    motherQualificationTextView = ViewBindings.findChildViewById(rootView, R.id.motherQualificationTextView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout that was passed to bind and cast there.
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileMotherInfoBinding bind(@NonNull View rootView) {
    // Any root that is not a LinearLayout throws ClassCastException at this cast.
    return new LayoutEditProfileMotherInfoBinding((LinearLayout) rootView);
  }
}
