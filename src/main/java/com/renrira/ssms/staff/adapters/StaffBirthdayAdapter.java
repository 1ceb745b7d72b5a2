/*
 * Feeds a grid of StaffBirthday entries. getView reuses convertView when the grid offers one and
 * otherwise inflates the cell layout. It then sets the name, designation and date text and starts
 * Glide loading the image into the photo view. The list is held by reference, so later changes to
 * it show only after the grid is told its data changed.
 */
package com.renrira.ssms.staff.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.model.StaffBirthday;

import java.util.List;

/**
 * One grid cell per staff birthday: photo (the placeholder when there is none), name, designation
 * and date of birth.
 */
public class StaffBirthdayAdapter extends BaseAdapter {

    private final Context context;
    private final List<StaffBirthday> birthdays;

    public StaffBirthdayAdapter(Context context, List<StaffBirthday> birthdays) {
        this.context = context;
        this.birthdays = birthdays;
    }

    @Override
    public int getCount() {
        return birthdays.size();
    }

    @Override
    public StaffBirthday getItem(int position) {
        return birthdays.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids don't follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_staff_birthday, parent, false);
        StaffBirthday birthday = getItem(position);
        ((TextView) view.findViewById(R.id.staff_name)).setText(birthday.getName());
        ((TextView) view.findViewById(R.id.staff_designation)).setText(birthday.getDesignation());
        ((TextView) view.findViewById(R.id.staff_dob)).setText(birthday.getDateOfBirth());
        // Glide ties the load to context's lifecycle, and loading into an ImageView replaces that
        // view's earlier request, so a recycled cell does not end up showing the previous person's
        // photo.
        Glide.with(context).load(birthday.getImage()).placeholder(R.drawable.staff_placeholder)
                .into((ImageView) view.findViewById(R.id.staff_image));
        return view;
    }
}
