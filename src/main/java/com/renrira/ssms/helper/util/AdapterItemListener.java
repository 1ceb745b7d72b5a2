/*
 * Callback for a tap on a RecyclerView row, given its holder and position.
 */
package com.renrira.ssms.helper.util;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterItemListener {
    void onItemClicked(RecyclerView.ViewHolder holder, int position);
}
