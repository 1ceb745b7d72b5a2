/*
 * Binds a StudentRemark model one way to a read-only card of text views: name, admission number,
 * class, father's name, grade, subject and remarks. setRemarks stores the model, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock, reads the getters and writes all seven text views. No listeners or inverse
 * bindings are attached, so data flows only from the model to the views.
 */
package com.renrira.ssms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.BR;
import com.renrira.ssms.R;

public class ActivityStudentRemarksListItemBindingImpl extends ActivityStudentRemarksListItemBinding {

    /**
     * Only the guideline is registered by id, in slot 8; it is passed to the superclass but never
     * bound to a value.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;
    // dirty flag: 0x1 remarks changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityStudentRemarksListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 views into slots 0 to 8 for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityStudentRemarksListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view type for its slot, and the order must match the superclass
        // constructor's parameters; the 0 means no model fields are observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.admissionNo.setTag(null);
        this.className.setTag(null);
        this.fatherName.setTag(null);
        this.grade.setTag(null);
        // Slot 0 is the root card, which is kept only in this class.
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.remarksTextView.setTag(null);
        this.studentName.setTag(null);
        this.subject.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the card is filled even before any model is set, with null
        // text if none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1; 0x2 alone still passes the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 keeps this true until invalidateAll and the first pass run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the remarks variable is accepted; other ids return false.
        if (BR.remarks == variableId) {
            setRemarks((com.renrira.ssms.student_remarks.model.StudentRemark) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRemarks(@Nullable com.renrira.ssms.student_remarks.model.StudentRemark Remarks) {
        // Stores the model and sets bit 0x1 under the lock so the next pass rereads every getter.
        this.mRemarks = Remarks;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.remarks);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes inside a StudentRemark are shown only after setRemarks is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together lets calls made during the pass queue another
        // rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model leaves every value null.
        com.renrira.ssms.student_remarks.model.StudentRemark remarks = mRemarks;
        java.lang.String remarksNameString = null;
        java.lang.String remarksAdmNoString = null;
        java.lang.String remarksGradeString = null;
        java.lang.String remarksRemarksStringValue = null;
        java.lang.String remarksSubjectString = null;
        java.lang.String remarksFatherName = null;
        java.lang.String remarksClassNameString = null;
        java.lang.String remarksRemarks = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (remarks != null) {
                    // read remarks.name
                    remarksNameString = remarks.getName();
                    // read remarks.admNo
                    remarksAdmNoString = remarks.getAdmNo();
                    // read remarks.grade
                    remarksGradeString = remarks.getGrade();
                    // read remarks.remarks
                    remarksRemarks = remarks.getRemarks();
                    // read remarks.subject
                    remarksSubjectString = remarks.getSubject();
                    // read remarks.fatherName
                    remarksFatherName = remarks.getFatherName();
                    // read remarks.className
                    remarksClassNameString = remarks.getClassName();
                }


                // read java.lang.String.format("%s : %s", "Remarks: ", remarks.getRemarks())
                remarksRemarksStringValue = java.lang.String.format("%s : %s", "Remarks: ", remarksRemarks);
            // The formatted label replaces the raw text, so remarks "Good" are shown as "Remarks:
            // : Good" (the label's own space plus the format's space), and a null model shows
            // "Remarks:  : null".
            remarksRemarks = remarksRemarksStringValue;
        }
        // Nulls are written too, which clears text left from an earlier model.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.admissionNo, remarksAdmNoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, remarksClassNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatherName, remarksFatherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grade, remarksGradeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksTextView, remarksRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentName, remarksNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subject, remarksSubjectString);
        }
    }
}
