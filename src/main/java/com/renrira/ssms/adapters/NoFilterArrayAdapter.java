/*
 * Wraps a list in an ArrayAdapter that uses the platform's one-line item layout. Its filter keeps
 * every item: filtering only reports the current count, and publishing only asks attached views to
 * redraw. A drop-down built on it therefore shows the full list whatever text is typed.
 */
package com.renrira.ssms.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayAdapter for drop-downs whose filter never drops items.
 */
public class NoFilterArrayAdapter<T> extends ArrayAdapter<T> {

    private NoFilterArrayAdapter(Context context, List<T> items) {
        // A null list becomes an empty ArrayList, so the adapter starts with zero items and never
        // holds null.
        super(context, android.R.layout.simple_list_item_1, items == null ? new ArrayList<>() : items);
    }

    public static <T> NoFilterArrayAdapter<T> create(Context context, List<T> items) {
        return new NoFilterArrayAdapter<>(context, items);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Only count is set and values stays null; publishResults reads neither.
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
