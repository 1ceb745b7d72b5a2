/*
 * Gives typed access to the views of the profile editor's personal details section. bind wraps a
 * root that has already been inflated, and the private constructor looks up, by id beneath that
 * root, the row and text view for each of name, date of birth, gender and birth place. getRoot
 * hands back that same root so a caller can attach or show it. Lookups happen once, when the
 * binding is made.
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
 * View binding for the personal details section of the profile editor.
 */
public final class LayoutEditProfilePersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout birthPlaceLayout;

  @NonNull
  public final TextView birthPlaceTextView;

  @NonNull
  public final LinearLayout dobLayout;

  @NonNull
  public final TextView dobTextView;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTextView;

  /**
   * The constructor is private, so every instance comes from bind. It holds no state besides the
   * root and the views found here.
   */
  private LayoutEditProfilePersonalInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    birthPlaceLayout = ViewBindings.findChildViewById(rootView, R.id.birthPlaceLayout);
    birthPlaceTextView = ViewBindings.findChildViewById(rootView, R.id.birthPlaceTextView);
    dobLayout = ViewBindings.findChildViewById(rootView, R.id.dobLayout);
    dobTextView = ViewBindings.findChildViewById(rootView, R.id.dobTextView);
    genderLayout = ViewBindings.findChildViewById(rootView, R.id.genderLayout);
    genderTextView = ViewBindings.findChildViewById(rootView, R.id.genderTextView);
    nameLayout = ViewBindings.findChildViewById(rootView, R.id.nameLayout);
    nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfilePersonalInfoBinding bind(@NonNull View rootView) {
    // The root passed in must be the section's LinearLayout; any other view type makes this cast
    // throw ClassCastException.
    return new LayoutEditProfilePersonalInfoBinding((LinearLayout) rootView);
  }
}
