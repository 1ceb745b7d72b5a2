/*
 * Keeps a student remark's grade, remarks text and student name shown in three views, and rewrites
 * them only when the binding is marked dirty. setRemark or a full invalidate sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * same lock and writes the texts. The save button is captured through sViewsWithIds rather than
 * through a binding expression.
 */
package com.renrira.ssms.databinding;

import static androidx.databinding.adapters.TextViewBindingAdapter.setText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.renrira.ssms.BR;
import com.renrira.ssms.R;
import com.renrira.ssms.student_remarks.model.StudentRemark;

public class ActivityStudentRemarksDetailEditBindingImpl extends ActivityStudentRemarksDetailEditBinding {

    /**
     * Maps the save button's id to slot 4 of the array that mapBindings fills, so the button is
     * captured even though no expression binds it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.saveButton, 4);
    }

    // dirty flag: 0x1 remark changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityStudentRemarksDetailEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityStudentRemarksDetailEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[2], (EditText) bindings[3], (Button) bindings[4],
                (TextView) bindings[1]);
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them; 0x2 alone falls inside the 0x3 mask
            // in executeBindings, so every view is written whether or not a remark was set.
            mDirtyFlags = 0x2L;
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
        if (BR.remark != variableId) return false;
        setRemark((StudentRemark) variable);
        return true;
    }

    @Override
    public void setRemark(StudentRemark Remark) {
        this.mRemark = Remark;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.remark);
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
            // Clearing inside the lock means a setRemark that lands after this point sets 0x1
            // again, and its requestRebind brings another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        StudentRemark remark = mRemark;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after construction the flags are 0x2, setRemark makes them 0x3, and 0x3 &
            // 0x3 is nonzero, so all three views are written; a null remark writes null to each.
            boolean set = remark != null;
            setText(this.grade, set ? remark.getGrade() : null);
            setText(this.remarksTextView, set ? remark.getRemarks() : null);
            setText(this.studentName, set ? remark.getName() : null);
        }
    }
}
