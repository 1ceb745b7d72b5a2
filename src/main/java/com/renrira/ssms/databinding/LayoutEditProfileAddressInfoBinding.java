/*
 * Wraps the address section's root linear layout and exposes its address, city, state and pin code
 * text views, each with its own row layout, plus the enclosing addressInfoLayout. The constructor
 * looks up each id below the root and stores whatever comes back; bind only casts the root and
 * constructs.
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
 * View binding for the address section of the profile editor.
 */
public final class LayoutEditProfileAddressInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressInfoLayout;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final LinearLayout pinCodeLayout;

  @NonNull
  public final TextView pinCodeTextView;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateTextView;

  private LayoutEditProfileAddressInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // No id is checked here, so a view absent from the layout leaves its field null, and the code
    // that reads these fields gets that null.
    addressInfoLayout = ViewBindings.findChildViewById(rootView, R.id.addressInfoLayout);
    addressTextView = ViewBindings.findChildViewById(rootView, R.id.addressTextView);
    cityLayout = ViewBindings.findChildViewById(rootView, R.id.cityLayout);
    cityTextView = ViewBindings.findChildViewById(rootView, R.id.cityTextView);
    pinCodeLayout = ViewBindings.findChildViewById(rootView, R.id.pinCodeLayout);
    pinCodeTextView = ViewBindings.findChildViewById(rootView, R.id.pinCodeTextView);
    stateLayout = ViewBindings.findChildViewById(rootView, R.id.stateLayout);
    stateTextView = ViewBindings.findChildViewById(rootView, R.id.stateTextView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileAddressInfoBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new LayoutEditProfileAddressInfoBinding((LinearLayout) rootView);
  }
}
