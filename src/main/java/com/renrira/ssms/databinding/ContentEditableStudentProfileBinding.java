/*
 * Holds typed references to the editable student profile screen, whose root is a NestedScrollView,
 * including nine nested section bindings. inflate creates the layout unattached, adds it to the
 * parent if asked, then passes the root to bind. bind finds each required child by id in a fixed
 * order and binds each section through that section's own bind. It throws NullPointerException
 * naming the first id it cannot find, so a returned binding always has all of its views.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

public final class ContentEditableStudentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton editImageButton;

  @NonNull
  public final LayoutEditProfileAddressInfoBinding layoutEditProfileAddressInfo;

  @NonNull
  public final LayoutEditProfileBankDetailInfoBinding layoutEditProfileBankDetailInfo;

  @NonNull
  public final LayoutEditProfileCategoryInfoBinding layoutEditProfileCategoryInfo;

  @NonNull
  public final LayoutEditProfileContactInfoBinding layoutEditProfileContactInfo;

  @NonNull
  public final LayoutEditProfileFatherInfoBinding layoutEditProfileFatherInfo;

  @NonNull
  public final LayoutEditProfileHealthInfoBinding layoutEditProfileHealthInfo;

  @NonNull
  public final LayoutEditProfileIdentificationInfoBinding layoutEditProfileIdentificationInfo;

  @NonNull
  public final LayoutEditProfileMotherInfoBinding layoutEditProfileMotherInfo;

  @NonNull
  public final LayoutEditProfilePersonalInfoBinding layoutEditProfilePersonalInfo;

  /**
   * The same object as rootView; bind casts the root once for each of the two fields.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final MaterialCardView userImageCardView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ContentEditableStudentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton editImageButton,
      @NonNull LayoutEditProfileAddressInfoBinding layoutEditProfileAddressInfo,
      @NonNull LayoutEditProfileBankDetailInfoBinding layoutEditProfileBankDetailInfo,
      @NonNull LayoutEditProfileCategoryInfoBinding layoutEditProfileCategoryInfo,
      @NonNull LayoutEditProfileContactInfoBinding layoutEditProfileContactInfo,
      @NonNull LayoutEditProfileFatherInfoBinding layoutEditProfileFatherInfo,
      @NonNull LayoutEditProfileHealthInfoBinding layoutEditProfileHealthInfo,
      @NonNull LayoutEditProfileIdentificationInfoBinding layoutEditProfileIdentificationInfo,
      @NonNull LayoutEditProfileMotherInfoBinding layoutEditProfileMotherInfo,
      @NonNull LayoutEditProfilePersonalInfoBinding layoutEditProfilePersonalInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull ShapeableImageView userImage,
      @NonNull MaterialCardView userImageCardView) {
    this.rootView = rootView;
    this.editImageButton = editImageButton;
    this.layoutEditProfileAddressInfo = layoutEditProfileAddressInfo;
    this.layoutEditProfileBankDetailInfo = layoutEditProfileBankDetailInfo;
    this.layoutEditProfileCategoryInfo = layoutEditProfileCategoryInfo;
    this.layoutEditProfileContactInfo = layoutEditProfileContactInfo;
    this.layoutEditProfileFatherInfo = layoutEditProfileFatherInfo;
    this.layoutEditProfileHealthInfo = layoutEditProfileHealthInfo;
    this.layoutEditProfileIdentificationInfo = layoutEditProfileIdentificationInfo;
    this.layoutEditProfileMotherInfo = layoutEditProfileMotherInfo;
    this.layoutEditProfilePersonalInfo = layoutEditProfilePersonalInfo;
    this.nestedScrollView = nestedScrollView;
    this.userImage = userImage;
    this.userImageCardView = userImageCardView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEditableStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditableStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means bind always gets the
    // inflated root and not the parent. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.content_editable_student_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEditableStudentProfileBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // missing.
      id = R.id.editImageButton;
      MaterialButton editImageButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageButton == null) {
        break missingId;
      }

      id = R.id.layout_edit_profile_address_info;
      View layoutEditProfileAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfileAddressInfo == null) {
        break missingId;
      }
      // Each section is bound as soon as its root is found, before later lookups run.
      LayoutEditProfileAddressInfoBinding binding_layoutEditProfileAddressInfo = LayoutEditProfileAddressInfoBinding.bind(layoutEditProfileAddressInfo);

      id = R.id.layout_edit_profile_bank_detail_info;
      View layoutEditProfileBankDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfileBankDetailInfo == null) {
        break missingId;
      }
      LayoutEditProfileBankDetailInfoBinding binding_layoutEditProfileBankDetailInfo = LayoutEditProfileBankDetailInfoBinding.bind(layoutEditProfileBankDetailInfo);

      id = R.id.layout_edit_profile_category_info;
      View layoutEditProfileCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfileCategoryInfo == null) {
        break missingId;
      }
      LayoutEditProfileCategoryInfoBinding binding_layoutEditProfileCategoryInfo = LayoutEditProfileCategoryInfoBinding.bind(layoutEditProfileCategoryInfo);

      id = R.id.layout_edit_profile_contact_info;
      View layoutEditProfileContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfileContactInfo == null) {
        break missingId;
      }
      // LayoutEditProfileContactInfoBinding.bind throws its own NullPointerException for a missing
      // child, so the error can name an id inside that section instead of one checked here.
      LayoutEditProfileContactInfoBinding binding_layoutEditProfileContactInfo = LayoutEditProfileContactInfoBinding.bind(layoutEditProfileContactInfo);

      id = R.id.layout_edit_profile_father_info;
      View layoutEditProfileFatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfileFatherInfo == null) {
        break missingId;
      }
      LayoutEditProfileFatherInfoBinding binding_layoutEditProfileFatherInfo = LayoutEditProfileFatherInfoBinding.bind(layoutEditProfileFatherInfo);

      id = R.id.layout_edit_profile_health_info;
      View layoutEditProfileHealthInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfileHealthInfo == null) {
        break missingId;
      }
      LayoutEditProfileHealthInfoBinding binding_layoutEditProfileHealthInfo = LayoutEditProfileHealthInfoBinding.bind(layoutEditProfileHealthInfo);

      id = R.id.layout_edit_profile_identification_info;
      View layoutEditProfileIdentificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfileIdentificationInfo == null) {
        break missingId;
      }
      LayoutEditProfileIdentificationInfoBinding binding_layoutEditProfileIdentificationInfo = LayoutEditProfileIdentificationInfoBinding.bind(layoutEditProfileIdentificationInfo);

      id = R.id.layout_edit_profile_mother_info;
      View layoutEditProfileMotherInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfileMotherInfo == null) {
        break missingId;
      }
      LayoutEditProfileMotherInfoBinding binding_layoutEditProfileMotherInfo = LayoutEditProfileMotherInfoBinding.bind(layoutEditProfileMotherInfo);

      id = R.id.layout_edit_profile_personal_info;
      View layoutEditProfilePersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfilePersonalInfo == null) {
        break missingId;
      }
      LayoutEditProfilePersonalInfoBinding binding_layoutEditProfilePersonalInfo = LayoutEditProfilePersonalInfoBinding.bind(layoutEditProfilePersonalInfo);

      // The root itself is the scroll view, so there is no lookup or null check; a root of another
      // type fails here with ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userImageCardView;
      MaterialCardView userImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (userImageCardView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields passed in are non-null.
      return new ContentEditableStudentProfileBinding((NestedScrollView) rootView, editImageButton,
          binding_layoutEditProfileAddressInfo, binding_layoutEditProfileBankDetailInfo,
          binding_layoutEditProfileCategoryInfo, binding_layoutEditProfileContactInfo,
          binding_layoutEditProfileFatherInfo, binding_layoutEditProfileHealthInfo,
          binding_layoutEditProfileIdentificationInfo, binding_layoutEditProfileMotherInfo,
          binding_layoutEditProfilePersonalInfo, nestedScrollView, userImage, userImageCardView);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
