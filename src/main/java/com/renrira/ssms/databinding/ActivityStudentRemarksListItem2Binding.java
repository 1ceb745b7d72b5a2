/*
 * Declares the binding for a remark list row with editable fields: a grade drop-down and a remarks
 * input with their wrapping layouts, a student image and text labels, plus a StudentRemarksList
 * for the row. inflate goes through DataBindingUtil, which builds the generated subclass for this
 * layout. setRemarks is left to that subclass.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.student_remarks.model.StudentRemarksList;

public abstract class ActivityStudentRemarksListItem2Binding extends ViewDataBinding {
    public final TextView admissionNo;
    public final TextView className;
    public final TextView fatherName;
    public final AutoCompleteTextView grade;
    public final TextInputLayout gradeLayout;
    public final TextInputEditText remarksTextView;
    public final TextInputLayout remarksTextViewLayout;
    public final ShapeableImageView studentImage;
    public final TextView studentName;

    /**
     * Stored by the subclass's setRemarks for its binding pass to read.
     */
    protected StudentRemarksList mRemarks;

    protected ActivityStudentRemarksListItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView admissionNo, TextView className, TextView fatherName, AutoCompleteTextView grade,
            TextInputLayout gradeLayout, TextInputEditText remarksTextView, TextInputLayout remarksTextViewLayout,
            ShapeableImageView studentImage, TextView studentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admissionNo = admissionNo;
        this.className = className;
        this.fatherName = fatherName;
        this.grade = grade;
        this.gradeLayout = gradeLayout;
        this.remarksTextView = remarksTextView;
        this.remarksTextViewLayout = remarksTextViewLayout;
        this.studentImage = studentImage;
        this.studentName = studentName;
    }

    public abstract void setRemarks(StudentRemarksList remarks);

    /**
     * With attachToRoot false, root only supplies layout parameters and the row comes back
     * unattached, as a recycler view adapter needs. With true, the row is added to root.
     */
    public static ActivityStudentRemarksListItem2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_student_remarks_list_item_2, root, attachToRoot);
    }
}
