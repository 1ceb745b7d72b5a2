/*
 * Completes the header handling of StickyHeaderListAdapter, so subclasses only create and bind
 * ordinary rows and supply header text. Header positions get a reserved view type and a
 * BasicHeaderVH. A row at a header position shows only the header text of its item. The floating
 * sticky header is bound by wrapping its view in a BasicHeaderVH and reusing the same binding
 * path.
 */
package com.renrira.ssms.helper.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.common.util.BasicHeaderVH;

public abstract class BasicStickyHeaderListAdapter<T> extends StickyHeaderListAdapter<T, RecyclerView.ViewHolder> {

    // View type reserved for header rows
    private static final int HEADER_VIEW_TYPE = 763965;

    @Override
    public final int getHeaderLayout(int headerPosition) {
        return BasicHeaderVH.LAYOUT;
    }

    @Override
    protected abstract Object getHeaderText(T item);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            return BasicHeaderVH.create(parent);
        } else {
            return onCreateItemViewHolder(parent, viewType);
        }
    }

    protected int getViewType(int position) {
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // The header check comes first, so getViewType is consulted only for non-header positions.
        // getViewType must not return the reserved header value.
        return isHeader(position) ? HEADER_VIEW_TYPE : getViewType(position);
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, because the
        // wrapper built in bindHeaderData has no view type of its own.
        if (getItemViewType(position) == HEADER_VIEW_TYPE) {
            ((BasicHeaderVH) holder).setText(getHeaderText(getItem(position)));
        } else {
            onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public final void bindHeaderData(View header, int headerPosition) {
        // headerPosition comes from getHeaderPositionForItem, so it is always a header position
        // and the header branch above runs.
        onBindViewHolder(new BasicHeaderVH(header), headerPosition);
    }
}
