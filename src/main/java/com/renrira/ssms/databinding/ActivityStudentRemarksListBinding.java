/*
 * Declares the list screen's binding: a progress bar and a recycler view, plus the adapter and
 * loading state that a subclass pushes into them through setAdapter and setLoading.
 */
package com.renrira.ssms.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityStudentRemarksListBinding extends ViewDataBinding {
    public final ProgressBar progress;
    public final RecyclerView recyclerView;

    /**
     * Stored here so that the subclass's binding pass can copy them to the views.
     */
    protected RecyclerView.Adapter mAdapter;
    protected boolean mLoading;

    protected ActivityStudentRemarksListBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(RecyclerView.Adapter adapter);

    public abstract void setLoading(boolean loading);
}
