/*
 * Binds the views of the inflated student profile detail layout to typed, final references so
 * callers can use them without their own id lookups. The `inflate` overloads inflate
 * `R.layout.student_profile_detail_fragment`, optionally attach it to a parent, and hand the root
 * to `bind`. `bind` looks up each required child by id in a fixed order. It stops at the first one
 * not found and throws a `NullPointerException` naming that id; otherwise it passes every
 * reference to the private constructor. A binding is usable only once one of these factories
 * returns, and its fields never change afterwards.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

/**
 * Most fields come in pairs that share a base name: a `TextView` and a `LinearLayout`, such as
 * `dob` with `dobView` or `phone` with `phoneLayout`. The exceptions are `addressView`, `contact`,
 * `mobileLayout`, `fatherImage`, `motherImage` and `visitorAddress`, which have no partner of the
 * same base name.
 */
public final class StudentProfileDetailFragmentBinding implements ViewBinding {
  /**
   * The root is private and reached only through `getRoot`, which returns it as a
   * `NestedScrollView` rather than a plain `View`.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Unlike the other `*View` containers, this one has no `TextView` named after it; the address
   * text is held separately in `visitorAddress`.
   */
  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final TextView boardRegNo;

  @NonNull
  public final LinearLayout boardRegNoView;

  @NonNull
  public final TextView boardRollNo;

  @NonNull
  public final LinearLayout boardRollNoView;

  @NonNull
  public final TextView cast;

  @NonNull
  public final LinearLayout castView;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout categoryView;

  @NonNull
  public final TextView classIncharge;

  @NonNull
  public final LinearLayout classInchargeView;

  /**
   * The field `contact` has no companion container; the contact rows that do have one are
   * `fatherContact` and `motherContact`.
   */
  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView doa;

  @NonNull
  public final LinearLayout doaView;

  @NonNull
  public final TextView dob;

  @NonNull
  public final LinearLayout dobView;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailView;

  @NonNull
  public final TextView fatherContact;

  @NonNull
  public final LinearLayout fatherContactView;

  /**
   * This is an image view rather than a text field, so callers set an image on it, not text;
   * `motherImage` works the same way.
   */
  @NonNull
  public final ShapeableImageView fatherImage;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final LinearLayout fatherNameView;

  @NonNull
  public final TextView house;

  @NonNull
  public final LinearLayout houseView;

  @NonNull
  public final TextView maritalStatus;

  @NonNull
  public final LinearLayout maritalStatusView;

  /**
   * Only a container is bound for mobile, with no `TextView` of a matching name; callers reach its
   * content through the layout itself.
   */
  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView motherContact;

  @NonNull
  public final LinearLayout motherContactView;

  @NonNull
  public final ShapeableImageView motherImage;

  @NonNull
  public final TextView motherName;

  @NonNull
  public final LinearLayout motherNameView;

  @NonNull
  public final TextView password;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final LinearLayout remarksLayout;

  @NonNull
  public final TextView rollNo;

  @NonNull
  public final LinearLayout rollNoView;

  @NonNull
  public final TextView srNo;

  @NonNull
  public final LinearLayout srNoView;

  @NonNull
  public final TextView user;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView visitorAddress;

  private StudentProfileDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addressView, @NonNull TextView boardRegNo,
      @NonNull LinearLayout boardRegNoView, @NonNull TextView boardRollNo,
      @NonNull LinearLayout boardRollNoView, @NonNull TextView cast,
      @NonNull LinearLayout castView, @NonNull TextView category,
      @NonNull LinearLayout categoryView, @NonNull TextView classIncharge,
      @NonNull LinearLayout classInchargeView, @NonNull TextView contact, @NonNull TextView doa,
      @NonNull LinearLayout doaView, @NonNull TextView dob, @NonNull LinearLayout dobView,
      @NonNull TextView email, @NonNull LinearLayout emailView, @NonNull TextView fatherContact,
      @NonNull LinearLayout fatherContactView, @NonNull ShapeableImageView fatherImage,
      @NonNull TextView fatherName, @NonNull LinearLayout fatherNameView, @NonNull TextView house,
      @NonNull LinearLayout houseView, @NonNull TextView maritalStatus,
      @NonNull LinearLayout maritalStatusView, @NonNull LinearLayout mobileLayout,
      @NonNull TextView motherContact, @NonNull LinearLayout motherContactView,
      @NonNull ShapeableImageView motherImage, @NonNull TextView motherName,
      @NonNull LinearLayout motherNameView, @NonNull TextView password,
      @NonNull LinearLayout passwordLayout, @NonNull TextView phone,
      @NonNull LinearLayout phoneLayout, @NonNull TextView remarks,
      @NonNull LinearLayout remarksLayout, @NonNull TextView rollNo,
      @NonNull LinearLayout rollNoView, @NonNull TextView srNo,
      @NonNull LinearLayout srNoView, @NonNull TextView user,
      @NonNull LinearLayout userLayout, @NonNull TextView visitorAddress) {
    // Many parameters share a type (`TextView` or `LinearLayout`), and `bind` passes them by
    // position. Reordering the parameters without reordering the call in `bind` would still
    // compile, but the fields would point at the wrong views.
    this.rootView = rootView;
    this.addressView = addressView;
    this.boardRegNo = boardRegNo;
    this.boardRegNoView = boardRegNoView;
    this.boardRollNo = boardRollNo;
    this.boardRollNoView = boardRollNoView;
    this.cast = cast;
    this.castView = castView;
    this.category = category;
    this.categoryView = categoryView;
    this.classIncharge = classIncharge;
    this.classInchargeView = classInchargeView;
    this.contact = contact;
    this.doa = doa;
    this.doaView = doaView;
    this.dob = dob;
    this.dobView = dobView;
    this.email = email;
    this.emailView = emailView;
    this.fatherContact = fatherContact;
    this.fatherContactView = fatherContactView;
    this.fatherImage = fatherImage;
    this.fatherName = fatherName;
    this.fatherNameView = fatherNameView;
    this.house = house;
    this.houseView = houseView;
    this.maritalStatus = maritalStatus;
    this.maritalStatusView = maritalStatusView;
    this.mobileLayout = mobileLayout;
    this.motherContact = motherContact;
    this.motherContactView = motherContactView;
    this.motherImage = motherImage;
    this.motherName = motherName;
    this.motherNameView = motherNameView;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.remarks = remarks;
    this.remarksLayout = remarksLayout;
    this.rollNo = rollNo;
    this.rollNoView = rollNoView;
    this.srNo = srNo;
    this.srNoView = srNoView;
    this.user = user;
    this.userLayout = userLayout;
    this.visitorAddress = visitorAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The same root instance is returned on every call, because the field is set once in the
    // constructor.
    return rootView;
  }

  @NonNull
  public static StudentProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the returned root is
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null. Otherwise the `addView` call below
   * throws a `NullPointerException` after inflation has already happened.
   */
  @NonNull
  public static StudentProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` is always passed here, even when attaching is requested. `parent` is still given so
    // its layout params can shape the root, and the attach is done by hand below so that `bind`
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.student_profile_detail_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens before binding. A layout missing a required id is therefore already
      // added to `parent` when `bind` throws.
      parent.addView(root);
    }
    // The returned binding is built entirely by `bind`, so both `inflate` overloads share its
    // lookup order and failure behaviour.
    return bind(root);
  }

  /**
   * `rootView` must be a `NestedScrollView` that holds every required id. The cast to
   * `NestedScrollView` happens only after all lookups succeed, so a wrong root type fails with
   * `ClassCastException` only when no id is missing.
   */
  @NonNull
  public static StudentProfileDetailFragmentBinding bind(@NonNull View rootView) {
    // `id` is declared outside the labeled block and updated before each lookup. After a `break`
    // it still holds the id that failed, which the error message below needs.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the `return` and falls
    // through to the code that throws.
    missingId: {
      id = R.id.address_view;
      // `findChildViewById` searches beneath `rootView`. Its generic result is cast to the
      // declared type on assignment, so a view with this id but a different class fails with
      // `ClassCastException`, not the missing-id error.
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.board_reg_no;
      TextView boardRegNo = ViewBindings.findChildViewById(rootView, id);
      if (boardRegNo == null) {
        break missingId;
      }

      id = R.id.board_reg_no_view;
      LinearLayout boardRegNoView = ViewBindings.findChildViewById(rootView, id);
      if (boardRegNoView == null) {
        break missingId;
      }

      id = R.id.board_roll_no;
      TextView boardRollNo = ViewBindings.findChildViewById(rootView, id);
      if (boardRollNo == null) {
        break missingId;
      }

      id = R.id.board_roll_no_view;
      LinearLayout boardRollNoView = ViewBindings.findChildViewById(rootView, id);
      if (boardRollNoView == null) {
        break missingId;
      }

      // Lookups run in field order, and only the first missing id is reported. If both `dob` and
      // `email` were absent, the message would name `dob`, because its check comes first.
      id = R.id.cast;
      TextView cast = ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      id = R.id.cast_view;
      LinearLayout castView = ViewBindings.findChildViewById(rootView, id);
      if (castView == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_view;
      LinearLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.class_incharge;
      TextView classIncharge = ViewBindings.findChildViewById(rootView, id);
      if (classIncharge == null) {
        break missingId;
      }

      id = R.id.class_incharge_view;
      LinearLayout classInchargeView = ViewBindings.findChildViewById(rootView, id);
      if (classInchargeView == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.doa;
      TextView doa = ViewBindings.findChildViewById(rootView, id);
      if (doa == null) {
        break missingId;
      }

      id = R.id.doa_view;
      LinearLayout doaView = ViewBindings.findChildViewById(rootView, id);
      if (doaView == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.dob_view;
      LinearLayout dobView = ViewBindings.findChildViewById(rootView, id);
      if (dobView == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_view;
      LinearLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.father_contact;
      TextView fatherContact = ViewBindings.findChildViewById(rootView, id);
      if (fatherContact == null) {
        break missingId;
      }

      id = R.id.father_contact_view;
      LinearLayout fatherContactView = ViewBindings.findChildViewById(rootView, id);
      if (fatherContactView == null) {
        break missingId;
      }

      // The declared type here is `ShapeableImageView`, so the view with this id must be that
      // class or a subclass for the assignment to succeed.
      id = R.id.father_image;
      ShapeableImageView fatherImage = ViewBindings.findChildViewById(rootView, id);
      if (fatherImage == null) {
        break missingId;
      }

      id = R.id.father_name;
      TextView fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.father_name_view;
      LinearLayout fatherNameView = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameView == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.house_view;
      LinearLayout houseView = ViewBindings.findChildViewById(rootView, id);
      if (houseView == null) {
        break missingId;
      }

      id = R.id.marital_status;
      TextView maritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatus == null) {
        break missingId;
      }

      id = R.id.marital_status_view;
      LinearLayout maritalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusView == null) {
        break missingId;
      }

      // A missing `mobile_layout` stops binding even though no paired `TextView` exists. Every id
      // checked in this block is required, with no optional views.
      id = R.id.mobile_layout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mother_contact;
      TextView motherContact = ViewBindings.findChildViewById(rootView, id);
      if (motherContact == null) {
        break missingId;
      }

      id = R.id.mother_contact_view;
      LinearLayout motherContactView = ViewBindings.findChildViewById(rootView, id);
      if (motherContactView == null) {
        break missingId;
      }

      id = R.id.mother_image;
      ShapeableImageView motherImage = ViewBindings.findChildViewById(rootView, id);
      if (motherImage == null) {
        break missingId;
      }

      id = R.id.mother_name;
      TextView motherName = ViewBindings.findChildViewById(rootView, id);
      if (motherName == null) {
        break missingId;
      }

      id = R.id.mother_name_view;
      LinearLayout motherNameView = ViewBindings.findChildViewById(rootView, id);
      if (motherNameView == null) {
        break missingId;
      }

      // The `password` and `password_layout` lookups follow the same null check as every other
      // pair. A layout that drops either id makes `bind` throw rather than leaving the field null.
      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks_layout;
      LinearLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.roll_no;
      TextView rollNo = ViewBindings.findChildViewById(rootView, id);
      if (rollNo == null) {
        break missingId;
      }

      id = R.id.roll_no_view;
      LinearLayout rollNoView = ViewBindings.findChildViewById(rootView, id);
      if (rollNoView == null) {
        break missingId;
      }

      id = R.id.sr_no;
      TextView srNo = ViewBindings.findChildViewById(rootView, id);
      if (srNo == null) {
        break missingId;
      }

      id = R.id.sr_no_view;
      LinearLayout srNoView = ViewBindings.findChildViewById(rootView, id);
      if (srNoView == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // This is the last check; reaching the `return` means every local is non-null and the
      // constructor's `@NonNull` contract is met.
      id = R.id.visitor_address;
      TextView visitorAddress = ViewBindings.findChildViewById(rootView, id);
      if (visitorAddress == null) {
        break missingId;
      }

      // The arguments must stay in the exact order of the constructor's parameters, since most
      // neighbouring arguments share a type and a swap would not be caught at compile time.
      return new StudentProfileDetailFragmentBinding((NestedScrollView) rootView, addressView,
          boardRegNo, boardRegNoView, boardRollNo, boardRollNoView, cast, castView, category,
          categoryView, classIncharge, classInchargeView, contact, doa, doaView, dob, dobView,
          email, emailView, fatherContact, fatherContactView, fatherImage, fatherName,
          fatherNameView, house, houseView, maritalStatus, maritalStatusView, mobileLayout,
          motherContact, motherContactView, motherImage, motherName, motherNameView, password,
          passwordLayout, phone, phoneLayout, remarks, remarksLayout, rollNo, rollNoView, srNo,
          srNoView, user, userLayout, visitorAddress);
    }
    // `getResourceName` gives the full resource name in `package:type/entry` form, for example
    // `com.renrira.ssms:id/dob` when the `dob` lookup failed. This makes the message readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a `NullPointerException` carrying the missing id's name, so
    // callers cannot tell it from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
