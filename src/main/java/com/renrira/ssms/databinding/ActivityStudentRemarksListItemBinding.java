/*
 * Declares the binding for a read-only remark row: text views for the student, class, father,
 * grade, remarks and subject, a guideline, and a StudentRemark for the row. inflate returns the
 * generated subclass that DataBindingUtil creates for this layout.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.R;
import com.renrira.ssms.student_remarks.model.StudentRemark;

public abstract class ActivityStudentRemarksListItemBinding extends ViewDataBinding {
    public final TextView admissionNo;
    public final TextView className;
    public final TextView fatherName;
    public final TextView grade;
    /**
     * A constraint guideline only positions other views; it is exposed like the text views but
     * holds no data.
     */
    public final Guideline guideline;
    public final TextView remarksTextView;
    public final TextView studentName;
    public final TextView subject;

    protected StudentRemark mRemarks;

    protected ActivityStudentRemarksListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView admissionNo, TextView className, TextView fatherName, TextView grade, Guideline guideline,
            TextView remarksTextView, TextView studentName, TextView subject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admissionNo = admissionNo;
        this.className = className;
        this.fatherName = fatherName;
        this.grade = grade;
        this.guideline = guideline;
        this.remarksTextView = remarksTextView;
        this.studentName = studentName;
        this.subject = subject;
    }

    public abstract void setRemarks(StudentRemark remarks);

    public static ActivityStudentRemarksListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // From a recycler view adapter, pass false for attachToRoot and let the list attach the
        // row itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_student_remarks_list_item, root, attachToRoot);
    }
}
