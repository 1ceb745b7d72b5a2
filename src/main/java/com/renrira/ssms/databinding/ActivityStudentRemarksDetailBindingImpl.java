/*
 * Binds a StudentRemark to the detail layout's four text views. setRemark stores the remark, marks
 * it dirty and requests a rebind. executeBindings later takes and clears the dirty flags under the
 * lock; when either bit is set, it writes grade, remarks, name and subject, or null to all four
 * when there is no remark. Only the edit button is looked up by id; the texts come from the slots
 * mapBindings fills.
 */
package com.renrira.ssms.databinding;

import static androidx.databinding.adapters.TextViewBindingAdapter.setText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.renrira.ssms.BR;
import com.renrira.ssms.R;
import com.renrira.ssms.student_remarks.model.StudentRemark;

public class ActivityStudentRemarksDetailBindingImpl extends ActivityStudentRemarksDetailBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The edit button has an id but no binding expression, so it gets slot 5 of the six-slot
        // array, after the bound texts in slots 1 to 4.
        sViewsWithIds.put(R.id.editButton, 5);
    }

    // dirty flag: 0x1 remark changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityStudentRemarksDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityStudentRemarksDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[2]);
        // Clears the tags that marked the bound views in the layout, then tags the root with this
        // binding.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        // The dirty flags start with every bit set; this call replaces them with 0x2, which forces
        // the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only BR.remark is accepted; any other id returns false so the caller knows the variable
        // is not part of this layout. A value that is not a StudentRemark throws
        // ClassCastException.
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
        // Reading and zeroing the flags under the lock means a setRemark arriving during the bind
        // sets a fresh bit and requests another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentRemark remark = mRemark;
        // The mask 0x3 covers both bits: flags of 0x2 after invalidateAll, or 0x1 after setRemark,
        // each rewrite all four texts.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean set = remark != null;
            setText(this.grade, set ? remark.getGrade() : null);
            setText(this.remarksTextView, set ? remark.getRemarks() : null);
            setText(this.studentName, set ? remark.getName() : null);
            setText(this.subject, set ? remark.getSubject() : null);
        }
    }
}
