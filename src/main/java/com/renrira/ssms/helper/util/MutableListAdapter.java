/*
 * ListAdapter base whose getMutableCurrentList hands out an editable copy of the submitted list.
 * Edits to that copy show only once the copy is passed to submitList. Subclasses decide how addAll
 * merges in new items.
 */
package com.renrira.ssms.helper.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class MutableListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    protected MutableListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    // getCurrentList itself can't be changed
    public List<T> getMutableCurrentList() {
        return new ArrayList<>(getCurrentList());
    }

    public abstract void addAll(Collection<T> list);
}
