/*
 * Wraps the bank section's root linear layout and exposes three rows, for account number, IFSC
 * code and bank name, each as a row layout and its text view. The constructor fills the fields by
 * id lookups under the root, and bind only casts the root and constructs.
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
 * View binding for the bank details section of the profile editor.
 */
public final class LayoutEditProfileBankDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bankAccountNoLayout;

  @NonNull
  public final TextView bankAccountNoTextView;

  @NonNull
  public final LinearLayout bankIFSCCodeLayout;

  @NonNull
  public final TextView bankIFSCCodeTextView;

  @NonNull
  public final LinearLayout bankNameLayout;

  @NonNull
  public final TextView bankNameTextView;

  private LayoutEditProfileBankDetailInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup result is stored as returned, so an id missing from the layout yields a null
    // field rather than an exception.
    bankAccountNoLayout = ViewBindings.findChildViewById(rootView, R.id.bankAccountNoLayout);
    bankAccountNoTextView = ViewBindings.findChildViewById(rootView, R.id.bankAccountNoTextView);
    bankIFSCCodeLayout = ViewBindings.findChildViewById(rootView, R.id.bankIFSCCodeLayout);
    bankIFSCCodeTextView = ViewBindings.findChildViewById(rootView, R.id.bankIFSCCodeTextView);
    bankNameLayout = ViewBindings.findChildViewById(rootView, R.id.bankNameLayout);
    bankNameTextView = ViewBindings.findChildViewById(rootView, R.id.bankNameTextView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileBankDetailInfoBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new LayoutEditProfileBankDetailInfoBinding((LinearLayout) rootView);
  }
}
