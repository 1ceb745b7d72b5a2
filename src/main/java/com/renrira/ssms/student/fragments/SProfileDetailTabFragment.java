/*
 * Shows one student's profile details in a tab. onCreate reads a Parcelable student from the
 * fragment arguments, and onCreateView then inflates the layout, loads the parent photos with
 * Glide, and fills each labelled row or hides it when its value is blank. Tapping a parent photo
 * calls showImage, which opens a dialog with that photo, or a message if there is none. Tapping
 * the photo in the dialog opens ProfilePictureActivity with the image and the name as extras.
 * onCreateView depends on onCreate having set student first, and it rewrites the parent image
 * fields on the held Student.
 */
package com.renrira.ssms.student.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.ProfilePictureActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.extended.ActionDialClickListener;
import com.renrira.ssms.student.model.Student;
import com.renrira.ssms.util.Util;

public class SProfileDetailTabFragment extends BaseFragment {

    /**
     * Set only in onCreate from the "student" argument. It stays null when there are no arguments,
     * and onCreateView then returns the unfilled layout.
     */
    private Student student;

    public SProfileDetailTabFragment() {
        // Required empty public constructor
    }

    /**
     * Kept as fields so the Glide calls inside the runOnParentContext callback can reach the views
     * that onCreateView looked up.
     */
    private ImageView fatherImage;
    private ImageView motherImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the "student" key is read. If the bundle lacks it, student stays null and no rows
        // are filled.
        Bundle args = getArguments();
        if (args != null) {
            student =  args.getParcelable("student");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.s_profile_detail_fragment, container, false);

        // Without a student, every row keeps its layout default: no text is set and no listeners
        // are attached.
        if (student == null) {
            return view;
        }

        // Each field has a pair: a container view that is hidden as a whole, and a TextView inside
        // it that receives the value.
        final View fatherNameView = view.findViewById(R.id.father_name_view);
        final View motherNameView = view.findViewById(R.id.mother_name_view);
        final View addressView = view.findViewById(R.id.address_view);
        final View rollNoView = view.findViewById(R.id.roll_no_view);
        final View classInchargeView = view.findViewById(R.id.class_incharge_view);
        final View inchargeMobileView = view.findViewById(R.id.incharge_mobile);
        final View emailView = view.findViewById(R.id.email_view);
        final View contactView = view.findViewById(R.id.contact_view);
        final View phoneView = view.findViewById(R.id.phone_view);
        final View dobView = view.findViewById(R.id.dob_view);
        final View fatherContactView = view.findViewById(R.id.father_contact_view);
        final View motherContactView = view.findViewById(R.id.mother_contact_view);
        final View categoryView = view.findViewById(R.id.category_view);
        final View maritalStatusView = view.findViewById(R.id.marital_status_view);
        final View boardRegNoView = view.findViewById(R.id.board_reg_no_view);
        final View boardRollNoView = view.findViewById(R.id.board_roll_no_view);
        final View srNoView = view.findViewById(R.id.sr_no_view);
        final View houseView = view.findViewById(R.id.house_view);
        final View doaView = view.findViewById(R.id.doa_view);
        final TextView dobText = view.findViewById(R.id.dob);
        final TextView fatherNameText = view.findViewById(R.id.father_name);
        final TextView motherNameText = view.findViewById(R.id.mother_name);
        final TextView addressText = view.findViewById(R.id.address);
        final TextView rollNoText = view.findViewById(R.id.roll_no);
        final TextView classInchargeText = view.findViewById(R.id.class_incharge);
        final TextView emailText = view.findViewById(R.id.email);
        final TextView contactText = view.findViewById(R.id.contact);
        final TextView phoneText = view.findViewById(R.id.phone);
        final TextView fatherContactText = view.findViewById(R.id.father_contact);
        final TextView motherContactText = view.findViewById(R.id.mother_contact);
        final TextView categoryText = view.findViewById(R.id.category);
        final TextView maritalStatusText = view.findViewById(R.id.marital_status);
        final TextView boardRegNoText = view.findViewById(R.id.board_reg_no);
        final TextView boardRollNoText = view.findViewById(R.id.board_roll_no);
        final TextView srNoText = view.findViewById(R.id.sr_no);
        final TextView houseText = view.findViewById(R.id.house);
        final TextView doaText = view.findViewById(R.id.doa);

        fatherImage = view.findViewById(R.id.father_image);
        motherImage = view.findViewById(R.id.mother_image);

        // Resolve stored parent image references to full URLs
        student.setFather_image(Util.getUrlFromBucket(student.getFather_image()));
        student.setMother_image(Util.getUrlFromBucket(student.getMother_image()));

        // The listeners call the getters at click time, so they pass the URLs just resolved above.
        // The container's context is used to build the dialog.
        fatherImage.setOnClickListener((v) -> showImage(container, student.getFather_image(), student.getFather_name()));
        motherImage.setOnClickListener((v) -> showImage(container, student.getMother_image(), student.getMother_name()));

        // Both loads run with the context that runOnParentContext supplies. Glide is given the
        // application context, so the requests follow the application lifecycle rather than this
        // fragment's, and the placeholder icon shows until each photo arrives or when it is
        // missing.
        runOnParentContext(context -> {
            Glide.with(context.getApplicationContext())
                    .load(student.getFather_image())
                    .placeholder(AppCompatResources.getDrawable(context, R.drawable.edu_ic_user))
                    .into(fatherImage);
            Glide.with(context.getApplicationContext())
                    .load(student.getMother_image())
                    .placeholder(AppCompatResources.getDrawable(context, R.drawable.edu_ic_user))
                    .into(motherImage);
        });

        // Looked up apart from the other views but used in the same show-or-hide pattern, near the
        // end.
        final View castView = view.findViewById(R.id.cast_view);
        final TextView castText = view.findViewById(R.id.cast);

        // A value counts as present only when it is non-null and not blank after trimming. For
        // example, "  " hides the row. The rows from here to the mother's phone also set VISIBLE
        // explicitly when filled.
        if (student.getFormatted_dob() != null && student.getFormatted_dob().trim().length() > 0) {
            dobText.setText(student.getFormatted_dob());
            dobView.setVisibility(View.VISIBLE);
        } else {
            dobView.setVisibility(View.GONE);
        }

        if (student.getSr_no() != null && student.getSr_no().trim().length() > 0) {
            srNoText.setText(student.getSr_no());
            srNoView.setVisibility(View.VISIBLE);
        } else {
            srNoView.setVisibility(View.GONE);
        }

        if (student.getDoa() != null && student.getDoa().trim().length() > 0) {
            doaText.setText(student.getDoa());
            doaView.setVisibility(View.VISIBLE);
        } else {
            doaView.setVisibility(View.GONE);
        }

        if (student.getFather_phone() != null && student.getFather_phone().trim().length() > 0) {
            fatherContactText.setText(student.getFather_phone());
            fatherContactView.setVisibility(View.VISIBLE);
        } else {
            fatherContactView.setVisibility(View.GONE);
        }

        if (student.getBoard_reg_no() != null && student.getBoard_reg_no().trim().length() > 0) {
            boardRegNoText.setText(student.getBoard_reg_no());
            boardRegNoView.setVisibility(View.VISIBLE);
        } else {
            boardRegNoView.setVisibility(View.GONE);
        }

        if (student.getBoard_roll_no() != null && student.getBoard_roll_no().trim().length() > 0) {
            boardRollNoText.setText(student.getBoard_roll_no());
            boardRollNoView.setVisibility(View.VISIBLE);
        } else {
            boardRollNoView.setVisibility(View.GONE);
        }

        if (student.getMother_phone() != null && student.getMother_phone().trim().length() > 0) {
            motherContactText.setText(student.getMother_phone());
            motherContactView.setVisibility(View.VISIBLE);
        } else {
            motherContactView.setVisibility(View.GONE);
        }

        // The name rows are only ever hidden, never set VISIBLE, so they rely on the layout's
        // default visibility. The name is trimmed and then prefixed, so salutation "Mr." with name
        // " Smith " gives "Mr. Smith".
        if (student.getFather_name() != null && student.getFather_name().trim().length() > 0) {
            String fatherName = student.getFather_name().trim();

            // TextUtils.isEmpty is true only for null or "", so a whitespace-only salutation is
            // still prepended with its space.
            if (!TextUtils.isEmpty(student.getFather_salutation())) {
                fatherName = student.getFather_salutation() + " " + fatherName;
            }

            fatherNameText.setText(fatherName);
        } else {
            fatherNameView.setVisibility(View.GONE);
        }

        if (student.getMother_name() != null && student.getMother_name().trim().length() > 0) {
            String motherName = student.getMother_name().trim();

            if (!TextUtils.isEmpty(student.getMother_salutation())) {
                motherName = student.getMother_salutation() + " " + motherName;
            }

            motherNameText.setText(motherName);
        } else {
            motherNameView.setVisibility(View.GONE);
        }

        if (student.getAddress() != null && student.getAddress().trim().length() > 0) {
            addressText.setText(student.getAddress());
        } else {
            addressView.setVisibility(View.GONE);
        }

        // The getter is already checked non-null here, so String.valueOf yields the same text.
        if (student.getRoll_no() != null && student.getRoll_no().trim().length() > 0) {
            rollNoText.setText(String.valueOf(student.getRoll_no()));
        } else {
            rollNoView.setVisibility(View.GONE);
        }

        // The row appears when the incharge name is non-empty. The dial view depends only on the
        // mobile number being non-null, so any non-null value, even "", shows it with a listener
        // built from "tel:" plus that value.
        if (!TextUtils.isEmpty(student.getClass_incharge())) {
            classInchargeText.setText(student.getClass_incharge());
            if (student.getClass_incharge_mobile_no() != null) {
                inchargeMobileView.setVisibility(View.VISIBLE);
                inchargeMobileView.setOnClickListener(new ActionDialClickListener(Uri.parse("tel:" + student.getClass_incharge_mobile_no())));
            } else {
                inchargeMobileView.setVisibility(View.GONE);
            }
        } else {
            classInchargeView.setVisibility(View.GONE);
        }

        if (student.getEmail() != null && student.getEmail().trim().length() > 0) {
            emailText.setText(student.getEmail());
        } else {
            emailView.setVisibility(View.GONE);
        }

        // Mobile and phone are tested with TextUtils.isEmpty rather than trim, so a
        // whitespace-only value still shows its row.
        if (!TextUtils.isEmpty(student.getMobile())) {
            contactView.setVisibility(View.VISIBLE);
            contactText.setText(student.getMobile());
        } else {
            contactView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(student.getPhone())) {
            phoneView.setVisibility(View.VISIBLE);
            phoneText.setText(student.getPhone());
        } else {
            phoneView.setVisibility(View.GONE);
        }

        if (student.getCategory() != null && student.getCategory().trim().length() > 0) {
            categoryText.setText(student.getCategory());
            categoryView.setVisibility(View.VISIBLE);
        } else {
            categoryView.setVisibility(View.GONE);
        }

        if (student.getCast() != null && student.getCast().trim().length() > 0) {
            castText.setText(student.getCast());
            castView.setVisibility(View.VISIBLE);
        } else {
            castView.setVisibility(View.GONE);
        }

        // Like the name, address, roll number and email rows, marital status and house are hidden
        // when blank but are never set VISIBLE when filled.
        if (student.getMarital_status() != null && student.getMarital_status().trim().length() > 0) {
            maritalStatusText.setText(student.getMarital_status());
        } else {
            maritalStatusView.setVisibility(View.GONE);
        }

        if (student.getHouse() != null && student.getHouse().trim().length() > 0) {
            houseText.setText(student.getHouse());
        } else {
            houseView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Builds a dialog for one parent photo in the container's context, using the light Material
     * dialog theme without an action bar. imageInfo is only passed on to ProfilePictureActivity,
     * never shown here.
     */
    private void showImage(ViewGroup container, String image, String imageInfo) {
        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(container.getContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar);

        // A null or empty image gives a text-only dialog with no tap action.
        if (!TextUtils.isEmpty(image)) {
            ImageView imageView = new ImageView(getContext());
            // Tapping the preview opens ProfilePictureActivity with the same URL under "image" and
            // the name under "imageInfo". The intent is built with the fragment's context but
            // started from the container's context.
            imageView.setOnClickListener((view -> {
                Intent intent = new Intent(getContext(), ProfilePictureActivity.class);
                intent.putExtra("image", image);
                intent.putExtra("imageInfo", imageInfo);
                container.getContext().startActivity(intent);
            }));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // override(500, 700) makes Glide load the image at a 500 by 700 pixel target.
            // fitCenter scales it to fit inside that box while keeping its aspect ratio, so the
            // dialog content stays bounded for large photos.
            Glide.with(container.getContext().getApplicationContext())
                    .load(image)
                    .placeholder(AppCompatResources.getDrawable(container.getContext(), R.drawable.edu_ic_user))
                    .fitCenter()
                    .override(500, 700)
                    .into(imageView);
            builder.setView(imageView);
        } else {
            builder.setMessage("No Photo Available");
        }

        // Each click builds and shows a new dialog. Nothing here keeps a reference to it or
        // dismisses it.
        builder.create()
                .show();
    }
}
