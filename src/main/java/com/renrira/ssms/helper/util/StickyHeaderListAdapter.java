/*
 * Groups a list adapter's items into sections by comparing the header text of neighbouring items,
 * and tells the sticky header decoration which positions start a section. Position 0 always starts
 * one. Any later position starts one when its header text differs from the previous item's, or
 * when either item is null. Clicks from AdapterItemListener go to at most one registered listener,
 * with the clicked item. addAll appends the new items, regroups the whole list and submits it.
 */
package com.renrira.ssms.helper.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.Interfaces.OnObjectSelectedListener;
import com.renrira.ssms.extended.StickHeaderItemDecoration;
import com.renrira.ssms.util.ListUtils;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public abstract class StickyHeaderListAdapter<T, VH extends RecyclerView.ViewHolder>
        extends MutableListAdapter<T, VH>
        implements StickHeaderItemDecoration.StickyHeaderInterface, AdapterItemListener {

    public StickyHeaderListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
    
    abstract protected Object getHeaderText(T item);

    public StickyHeaderListAdapter() {
        super(new DefaultDiffUtilItemCallback());
    }

    @Override
    public boolean isHeader(int position) {
        if (position == 0) return true;
        // For example, header texts A, A, B give headers at positions 0 and 2.
        return !isBelongsToSameGroup(getItem(position - 1), getItem(position));
    }

    public boolean isBelongsToSameGroup(T previous, T item) {
        if (previous == null || item == null) return false;
        // Objects.equals treats two null header texts as the same group.
        return Objects.equals(getHeaderText(previous), getHeaderText(item));
    }

    @Override
    public int getHeaderPositionForItem(int position) {
        // The walk back stops at the latest header at or before the position. It always ends
        // because position 0 is a header, so the position must not be negative. With texts A, A,
        // B, position 1 gives 0.
        while (!isHeader(position)) {
            position--;
        }
        return position;
    }

    private OnObjectSelectedListener<T> onObjectSelectedListener;

    public void registerClickListener(OnObjectSelectedListener<T> listener) {
        // Only one listener is held; a new registration replaces the previous one.
        onObjectSelectedListener = listener;
    }

    public void unregisterClickListener() {
        onObjectSelectedListener = null;
    }

    @Override
    public void onItemClicked(RecyclerView.ViewHolder holder, int position) {
        notifyClickListener(position);
    }

    private void notifyClickListener(int position) {
        if (onObjectSelectedListener != null) {
            // The listener receives the item at the clicked adapter position. Clicks are ignored
            // while no listener is registered.
            onObjectSelectedListener.onSelect(getItem(position));
        }
    }

    /**
     * Add new items to existing list and regroup them by header.
     */
    @Override
    public final void addAll(Collection<T> list) {
        List<T> prevList = getMutableCurrentList();
        prevList.addAll(list);
        // groupItems receives a function that returns 0 for two items of the same group and 1
        // otherwise.
        submitList(ListUtils.groupItems(prevList, (item1, item2) -> !isBelongsToSameGroup(item1, item2) ? 1 : 0));
    }
}
