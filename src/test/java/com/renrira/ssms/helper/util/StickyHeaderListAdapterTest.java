/*
 * Checks the grouping in BasicStickyHeaderListAdapter with a subclass that groups words by first
 * letter: addAll reorders items so each group is contiguous, the first item of each group counts
 * as its header, and getHeaderPositionForItem maps any position to the start of its group.
 */
package com.renrira.ssms.helper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StickyHeaderListAdapterTest {

    /** Groups words by their first letter. */
    static class Adapter extends BasicStickyHeaderListAdapter<String> {
        @Override
        protected Object getHeaderText(String item) {
            return item.charAt(0);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // The adapter is never attached to a RecyclerView here, so no view holder is created.
            return null;
        }

        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    @Test
    public void addAllRegroupsAndEachGroupStartsAtItsHeader() {
        Adapter adapter = new Adapter();
        adapter.addAll(Arrays.asList("a1", "b1", "a2"));
        // Within a group items keep their order of arrival, so a2 moves up next to a1, ahead of
        // b1.
        assertEquals(Arrays.asList("a1", "a2", "b1"), adapter.getCurrentList());
        assertTrue(adapter.isHeader(0));
        assertFalse(adapter.isHeader(1));
        assertTrue(adapter.isHeader(2));
        assertEquals(0, adapter.getHeaderPositionForItem(1));
        assertEquals(2, adapter.getHeaderPositionForItem(2));

        adapter.addAll(Arrays.asList("c1", "b2", "a3"));
        // The second addAll merges with the items already held rather than replacing them; unlike
        // the first list, its result is waited for before being read.
        ServerTestBase.waitFor(() -> adapter.getItemCount() == 6);
        assertEquals(Arrays.asList("a1", "a2", "a3", "b1", "b2", "c1"), adapter.getCurrentList());
        assertEquals(0, adapter.getHeaderPositionForItem(2));
        // b2 at position 4 belongs to the group starting with b1 at position 3.
        assertEquals(3, adapter.getHeaderPositionForItem(4));
        assertEquals(5, adapter.getHeaderPositionForItem(5));
    }
}
