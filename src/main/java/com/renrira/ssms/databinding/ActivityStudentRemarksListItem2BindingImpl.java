/*
 * Binds a StudentRemarksList model both ways to a card showing student details, an editable grade
 * dropdown and a remarks field. setRemarks stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the lock, copies the model's
 * getter values into the views, and builds a grade adapter from the model's grade list. Only a
 * full rebind (bit 0x2, set by invalidateAll from the constructor) attaches the click callback and
 * the two text watchers, which write edits in grade and remarks back into whichever model is
 * current when the text changes. onFieldChange returns false, so the views refresh only after
 * setRemarks or invalidateAll.
 */
package com.renrira.ssms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.BR;
import com.renrira.ssms.R;
import com.renrira.ssms.generated.callback.OnClickListener;

/**
 * Implements the click-callback listener interface so the one OnClickListener built in the
 * constructor sends taps to _internalCallbackOnClick.
 */
public class ActivityStudentRemarksListItem2BindingImpl extends ActivityStudentRemarksListItem2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the remarks text-field layout id for slot 9 so mapBindings fills that slot; no
     * value is ever bound to it, and sIncludes being null means the layout has no included
     * bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.remarksTextViewLayout, 9);
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;
    /**
     * One listener object, built once in the constructor and attached to grade on every full
     * rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener clickCallback;
    // listeners
    private InverseBindingListener gradeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the grade text after a change and pushes it into the current model, so the
            // model follows what the user typed or picked from the dropdown.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(grade);
            // localize variables for thread safety
            com.renrira.ssms.student_remarks.model.StudentRemarksList remarks = mRemarks;
            // With no model set, the edit stays only in the view and is not recorded anywhere.
            if (remarks != null) {
                remarks.setGradeName(callbackArg_0);
            }
        }
    };
    private InverseBindingListener remarksTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back path as grade, but for the remarks field, ending in the model's
            // setRemarks.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarksTextView);
            // localize variables for thread safety
            com.renrira.ssms.student_remarks.model.StudentRemarksList remarks = mRemarks;
            if (remarks != null) {
                remarks.setRemarks(callbackArg_0);
            }
        }
    };
    // dirty flag: 0x1 remarks changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityStudentRemarksListItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 10 tagged or id'd views under root into slots 0 to 9, then passes that
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityStudentRemarksListItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change. Each cast fixes the view type for its slot, and the slot order must
        // match the superclass constructor's parameters.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.AutoCompleteTextView) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing the tags removes the layout's binding markers once the views are mapped.
        this.admissionNo.setTag(null);
        this.className.setTag(null);
        this.fatherName.setTag(null);
        this.grade.setTag(null);
        this.gradeLayout.setTag(null);
        // Slot 0 is the root card, which is kept only in this class.
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.remarksTextView.setTag(null);
        this.studentImage.setTag(null);
        this.studentName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        // Schedules the first full bind; no listeners are attached until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone still passes the
            // 0x3 check, so every value is rebound anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags; the initial -1 also reports
            // pending work before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the remarks variable is accepted. Any other id returns false, so the caller can tell the
        // variable was not set here.
        if (BR.remarks == variableId) {
            setRemarks((com.renrira.ssms.student_remarks.model.StudentRemarksList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRemarks(@Nullable com.renrira.ssms.student_remarks.model.StudentRemarksList Remarks) {
        // Stores the model, then sets bit 0x1 under the lock so the next pass reads its getters;
        // notifyPropertyChanged lets observers of this binding see that the variable changed.
        this.mRemarks = Remarks;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.remarks);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing inside the model triggers a rebind by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setRemarks call during this pass
        // marks work for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean remarksGradeListEmpty = false;
        int remarksGradeLayoutVisibility = 0;
        java.lang.String remarksClassNameRollNoStringValue = null;
        com.renrira.ssms.adapters.NoFilterArrayAdapter remarksDataAdapter = null;
        // The model is read once into a local, so every value in this pass comes from the same
        // object even if setRemarks runs meanwhile.
        com.renrira.ssms.student_remarks.model.StudentRemarksList remarks = mRemarks;
        java.lang.String remarksNameString = null;
        java.lang.String remarksFatherName = null;
        java.lang.String remarksRollNo = null;
        java.lang.String remarksClassName = null;
        java.lang.String remarksRemarks = null;
        java.lang.String remarksStudentImage = null;
        java.lang.String remarksGradeName = null;
        java.lang.String remarksAdmissionNo = null;
        java.util.List<com.renrira.ssms.model.UniqueObject> remarksGradeList = null;

        // Either bit, 0x1 for a new model or 0x2 for a full rebind, recomputes all displayed
        // values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, every value stays null and String.format prints nulls as "null",
                // so the class line reads "null (null)"; className "8A" with rollNo "12" gives "8A
                // (12)". When CollectionsUtil.isEmpty reports the grade list empty, gradeLayout is
                // set to GONE, otherwise to VISIBLE.
                if (remarks != null) {
                    // read remarks.name
                    remarksNameString = remarks.getName();
                    // read remarks.fatherName
                    remarksFatherName = remarks.getFatherName();
                    // read remarks.admissionNo
                    remarksAdmissionNo = remarks.getAdmissionNo();
                    // read remarks.rollNo
                    remarksRollNo = remarks.getRollNo();
                    // read remarks.gradeList
                    remarksGradeList = remarks.getGradeList();
                    // read remarks.className
                    remarksClassName = remarks.getClassName();
                    // read remarks.remarks
                    remarksRemarks = remarks.getRemarks();
                    // read remarks.studentImage
                    remarksStudentImage = remarks.getStudentImage();
                    // read remarks.gradeName
                    remarksGradeName = remarks.getGradeName();
                }


                // read com.renrira.ssms.util.CollectionsUtil.isEmpty(remarks.getGradeList())
                remarksGradeListEmpty = com.renrira.ssms.util.CollectionsUtil.isEmpty(remarksGradeList);
                // read com.renrira.ssms.adapters.NoFilterArrayAdapter.create(com.renrira.ssms.databinding.ActivityStudentRemarksListItem2BindingImpl.this.getRoot().getContext(), remarks.getGradeList())
                remarksDataAdapter = com.renrira.ssms.adapters.NoFilterArrayAdapter.create(ActivityStudentRemarksListItem2BindingImpl.this.getRoot().getContext(), remarksGradeList);
                // read java.lang.String.format("%s (%s)", remarks.getClassName(), remarks.getRollNo())
                remarksClassNameRollNoStringValue = java.lang.String.format("%s (%s)", remarksClassName, remarksRollNo);
                if((dirtyFlags & 0x3L) != 0) {
                    if(remarksGradeListEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read com.renrira.ssms.util.CollectionsUtil.isEmpty(remarks.getGradeList()) ? android.view.View.GONE : android.view.View.VISIBLE
                remarksGradeLayoutVisibility = ((remarksGradeListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // Every view is written, including with nulls, so no view keeps a value from an earlier
        // model.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.admissionNo, remarksAdmissionNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, remarksClassNameRollNoStringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatherName, remarksFatherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grade, remarksGradeName);
            // A new adapter is set on each pass, so the dropdown always lists the current model's
            // grades.
            this.grade.setAdapter(remarksDataAdapter);
            this.gradeLayout.setVisibility(remarksGradeLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksTextView, remarksRemarks);
            // Passes the default_student drawable together with the image value to
            // ImageViewBindingAdapters.load.
            com.renrira.ssms.util.binding_adapters.ImageViewBindingAdapters.load(this.studentImage, remarksStudentImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.studentImage.getContext(), R.drawable.default_student));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentName, remarksNameString);
        }
        // Listeners are attached only on a full rebind, so setRemarks alone never adds them again;
        // they read mRemarks when text changes, so they follow whichever model is current.
        if ((dirtyFlags & 0x2L) != 0) {

            this.grade.setOnClickListener(this.clickCallback);
            // Only the inverse-binding listener is supplied; the null before, on and after
            // callbacks add no other text hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.grade, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, gradeTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarksTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarksTextAttrChanged);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // tapping the grade field opens its suggestion list
        if (this.grade != null) {
            // clickCallback is built with 1 and is the only callback created here, so sourceId
            // needs no check.
            this.grade.showDropDown();
        }
    }
}
