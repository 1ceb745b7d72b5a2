/*
 * Holds typed references to the contact section of the profile editor: an edit button and email,
 * mobile and phone rows, each a LinearLayout holding a TextView. bind uses the root itself as
 * contactInfoLayout, then finds the seven children by id in a fixed order. It throws
 * NullPointerException with the resource name of the first missing child. inflate builds the
 * layout unattached, adds it to the parent if asked, and then binds it.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renrira.ssms.R;

public final class LayoutEditProfileContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout contactInfoLayout;

  @NonNull
  public final MaterialButton editContactInfoButton;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView mobileTextView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneTextView;

  /**
   * Private, so instances come only from bind once all seven children have been found.
   */
  private LayoutEditProfileContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactInfoLayout, @NonNull MaterialButton editContactInfoButton,
      @NonNull LinearLayout emailLayout, @NonNull TextView emailTextView,
      @NonNull LinearLayout mobileLayout, @NonNull TextView mobileTextView,
      @NonNull LinearLayout phoneLayout, @NonNull TextView phoneTextView) {
    this.rootView = rootView;
    this.contactInfoLayout = contactInfoLayout;
    this.editContactInfoButton = editContactInfoButton;
    this.emailLayout = emailLayout;
    this.emailTextView = emailTextView;
    this.mobileLayout = mobileLayout;
    this.mobileTextView = mobileTextView;
    this.phoneLayout = phoneLayout;
    this.phoneTextView = phoneTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's own root and not the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_edit_profile_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileContactInfoBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-view message.
    LinearLayout contactInfoLayout = (LinearLayout) rootView;

    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // id is updated before each lookup so a break reports the exact view that was missing.
      id = R.id.editContactInfoButton;
      MaterialButton editContactInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editContactInfoButton == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mobileTextView;
      TextView mobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextView == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // contactInfoLayout.
      return new LayoutEditProfileContactInfoBinding((LinearLayout) rootView, contactInfoLayout,
          editContactInfoButton, emailLayout, emailTextView, mobileLayout, mobileTextView,
          phoneLayout, phoneTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
