/*
 * Keeps the items and an optional click listener until configure hands both to a view.
 */
package com.renrira.ssms.views.editText.configuration;

import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.renrira.ssms.adapters.NoFilterArrayAdapter;

import java.util.List;

/**
 * Makes an AutoCompleteTextView a drop-down of items, each shown by its toString.
 */
public class DropDownEditTextConfiguration<T> {
    private final List<T> items;
    private AdapterView.OnItemClickListener itemClickListener;

    public DropDownEditTextConfiguration(List<T> items) {
        this.items = items;
    }

    /**
     * Call this before configure, which reads the listener at that moment; a later call does not
     * reach a view that is already configured.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void configure(AutoCompleteTextView view) {
        view.setAdapter(NoFilterArrayAdapter.create(view.getContext(), items));
        // A null listener clears any listener the view had.
        view.setOnItemClickListener(itemClickListener);
    }
}
