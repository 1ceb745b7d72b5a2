/*
 * Wraps the category section's root linear layout and exposes five rows, bpl, caste, minority,
 * onlyOneChild and religion, each a row layout paired with a text view, plus categoryTextView and
 * categoryInfoLayout. The private constructor fills every field by id lookups below the root, and
 * bind only casts the root and constructs.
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
 * View binding for the category details section of the profile editor.
 */
public final class LayoutEditProfileCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bplLayout;

  @NonNull
  public final TextView bplTextView;

  @NonNull
  public final LinearLayout casteLayout;

  @NonNull
  public final TextView casteTextView;

  @NonNull
  public final LinearLayout categoryInfoLayout;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final LinearLayout minorityLayout;

  @NonNull
  public final TextView minorityTextView;

  @NonNull
  public final LinearLayout onlyOneChildLayout;

  @NonNull
  public final TextView onlyOneChildTextView;

  @NonNull
  public final LinearLayout religionLayout;

  @NonNull
  public final TextView religionTextView;

  private LayoutEditProfileCategoryInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Lookups run in field order and each result is stored as returned, so an id absent from the
    // layout leaves its field null.
    bplLayout = ViewBindings.findChildViewById(rootView, R.id.bplLayout);
    bplTextView = ViewBindings.findChildViewById(rootView, R.id.bplTextView);
    casteLayout = ViewBindings.findChildViewById(rootView, R.id.casteLayout);
    casteTextView = ViewBindings.findChildViewById(rootView, R.id.casteTextView);
    // This field is named categoryInfoLayout, not categoryLayout, so code that expects the name
    // pattern of the other rows must use this field for category.
    categoryInfoLayout = ViewBindings.findChildViewById(rootView, R.id.categoryInfoLayout);
    categoryTextView = ViewBindings.findChildViewById(rootView, R.id.categoryTextView);
    minorityLayout = ViewBindings.findChildViewById(rootView, R.id.minorityLayout);
    minorityTextView = ViewBindings.findChildViewById(rootView, R.id.minorityTextView);
    onlyOneChildLayout = ViewBindings.findChildViewById(rootView, R.id.onlyOneChildLayout);
    onlyOneChildTextView = ViewBindings.findChildViewById(rootView, R.id.onlyOneChildTextView);
    religionLayout = ViewBindings.findChildViewById(rootView, R.id.religionLayout);
    religionTextView = ViewBindings.findChildViewById(rootView, R.id.religionTextView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileCategoryInfoBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws; no other check is made before
    // construction.
    return new LayoutEditProfileCategoryInfoBinding((LinearLayout) rootView);
  }
}
