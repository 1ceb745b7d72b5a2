/*
 * Wraps a filter sheet's root linear layout and exposes eleven child views as final fields: its
 * toolbar, labels, text input layouts, session chip group, date range button and apply button.
 * bind is the only way to build one. It looks up each child by id under the root in a fixed order,
 * then either builds the binding from all eleven views or throws, naming the first id that is
 * absent. Because the constructor is private, every instance comes from bind with no field null.
 */
package com.renrira.ssms.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

/**
 * View binding for the student remarks filter sheet.
 */
public final class BottomSheetStudentRemarksFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the sheet's content is this linear layout itself, not any of the child
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextInputLayout categoryLayout;

  @NonNull
  public final TextView classSectionLabel;

  @NonNull
  public final TextInputLayout classSectionLayout;

  @NonNull
  public final MaterialButton dateRangeButton;

  @NonNull
  public final TextView dateRangeLabel;

  /**
   * bind checks only that this group exists, not which chips it holds.
   */
  @NonNull
  public final ChipGroup sessionGroup;

  @NonNull
  public final TextView sessionLabel;

  /**
   * Unlike category and class section, subject has a layout field but no separate label field.
   */
  @NonNull
  public final TextInputLayout subjectLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after every lookup has succeeded, so it stores the views without
   * checks.
   */
  private BottomSheetStudentRemarksFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull TextView categoryLabel,
      @NonNull TextInputLayout categoryLayout, @NonNull TextView classSectionLabel,
      @NonNull TextInputLayout classSectionLayout, @NonNull MaterialButton dateRangeButton,
      @NonNull TextView dateRangeLabel, @NonNull ChipGroup sessionGroup,
      @NonNull TextView sessionLabel, @NonNull TextInputLayout subjectLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.categoryLabel = categoryLabel;
    this.categoryLayout = categoryLayout;
    this.classSectionLabel = classSectionLabel;
    this.classSectionLayout = classSectionLayout;
    this.dateRangeButton = dateRangeButton;
    this.dateRangeLabel = dateRangeLabel;
    this.sessionGroup = sessionGroup;
    this.sessionLabel = sessionLabel;
    this.subjectLayout = subjectLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStudentRemarksFilterBinding bind(@NonNull View rootView) {
    // Each id is required. The first one not found stops the block and is named in the exception
    // below.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // that failed.
    missingId: {
      id = R.id.applyButton;
      // findChildViewById returns null when no descendant of rootView has the id, and that null is
      // what the next check tests.
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      TextInputLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.classSectionLabel;
      TextView classSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (classSectionLabel == null) {
        break missingId;
      }

      id = R.id.classSectionLayout;
      TextInputLayout classSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (classSectionLayout == null) {
        break missingId;
      }

      id = R.id.dateRangeButton;
      MaterialButton dateRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeButton == null) {
        break missingId;
      }

      id = R.id.dateRangeLabel;
      TextView dateRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeLabel == null) {
        break missingId;
      }

      id = R.id.sessionGroup;
      ChipGroup sessionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sessionGroup == null) {
        break missingId;
      }

      id = R.id.sessionLabel;
      TextView sessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionLabel == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      TextInputLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // here even though every id was found.
      return new BottomSheetStudentRemarksFilterBinding((LinearLayout) rootView, applyButton,
          categoryLabel, categoryLayout, classSectionLabel, classSectionLayout, dateRangeButton,
          dateRangeLabel, sessionGroup, sessionLabel, subjectLayout, toolbar);
    }
    // getResourceName gives the full package:type/entry name. Example: if both subjectLayout and
    // toolbar are absent, the block breaks at subjectLayout, and only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
