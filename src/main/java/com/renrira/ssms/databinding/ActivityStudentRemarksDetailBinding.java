/*
 * Declares the remark detail layout's views and its remark variable. Subclasses receive the views
 * through the constructor and must implement setRemark. ActivityStudentRemarksDetailBindingImpl
 * implements it by scheduling a rebind of the four texts.
 */
package com.renrira.ssms.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.student_remarks.model.StudentRemark;

public abstract class ActivityStudentRemarksDetailBinding extends ViewDataBinding {
    public final Button editButton;
    public final TextView grade;
    public final TextView remarksTextView;
    public final TextView studentName;
    public final TextView subject;

    /**
     * The last remark passed to setRemark; null until then.
     */
    protected StudentRemark mRemark;

    protected ActivityStudentRemarksDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button editButton, TextView grade, TextView remarksTextView, TextView studentName,
            TextView subject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.grade = grade;
        this.remarksTextView = remarksTextView;
        this.studentName = studentName;
        this.subject = subject;
    }

    public abstract void setRemark(StudentRemark remark);
}
