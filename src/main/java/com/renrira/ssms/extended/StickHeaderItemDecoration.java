/*
 * Keeps a group header pinned over the top of a RecyclerView. On every draw pass, onDrawOver takes
 * the first child on screen and asks the StickyHeaderInterface which header position that item
 * belongs to. It then inflates that header's layout fresh, binds it, sizes it and paints it at the
 * canvas's top left.
 */
package com.renrira.ssms.extended;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the topmost item's header over the top of the list, so it stays while its group scrolls.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderInterface listener;

    public StickHeaderItemDecoration(StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        View top = parent.getChildAt(0);
        int topPosition = top == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(top);
        // With no child, or a child with no adapter position, there is nothing to pin, so nothing
        // is drawn.
        if (topPosition == RecyclerView.NO_POSITION) return;
        int headerPosition = listener.getHeaderPositionForItem(topPosition);
        View header = LayoutInflater.from(parent.getContext()).inflate(listener.getHeaderLayout(headerPosition), parent, false);
        listener.bindHeaderData(header, headerPosition);
        // A height spec of 0 is UNSPECIFIED with size 0, so the header keeps its own natural
        // height while its width matches the list exactly.
        header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY), 0);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        header.draw(c);
    }

    public interface StickyHeaderInterface {
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);
    }
}
