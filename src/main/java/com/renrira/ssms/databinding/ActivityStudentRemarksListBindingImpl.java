/*
 * Shows an adapter in the recycler view and shows or hides the progress bar from a loading flag.
 * Each setter stores its value, ORs its own bit into mDirtyFlags, notifies observers and requests
 * a rebind. executeBindings then takes and clears the bits and updates only the views whose bit,
 * or the full-rebind bit 0x4, is set.
 */
package com.renrira.ssms.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.BR;

public class ActivityStudentRemarksListBindingImpl extends ActivityStudentRemarksListBinding {

    // dirty flag: 0x1 adapter changed, 0x2 loading changed, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ActivityStudentRemarksListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityStudentRemarksListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The loading value is cast to boolean, so a null value throws on unboxing. Any other id
        // returns false, which tells the caller the variable is not in this layout.
        if (BR.adapter == variableId) setAdapter((RecyclerView.Adapter) variable);
        else if (BR.loading == variableId) setLoading((boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        changed(0x1L, BR.adapter);
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        changed(0x2L, BR.loading);
    }

    /**
     * Shared by both setters: the bit is set under the lock that executeBindings also takes, so no
     * change falls between its read and its clear.
     */
    private void changed(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setLoading(true) alone gives flags 0x2; 0x2 & 0x5 is 0, so the adapter is left
        // as is, while 0x2 & 0x6 is nonzero and the bar becomes visible. After construction the
        // flags are 0x4, which matches both masks.
        if ((dirtyFlags & 0x5L) != 0) this.recyclerView.setAdapter(mAdapter);
        // loading ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x6L) != 0) this.progress.setVisibility(mLoading ? View.VISIBLE : View.GONE);
    }
}
