/*
 * Declares the editable remark layout's views, two EditTexts for grade and remarks, a save button
 * and the student's name, plus the remark variable. Subclasses receive the views in the
 * constructor and implement setRemark.
 */
package com.renrira.ssms.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.student_remarks.model.StudentRemark;

public abstract class ActivityStudentRemarksDetailEditBinding extends ViewDataBinding {
    public final EditText grade;
    public final EditText remarksTextView;
    public final Button saveButton;
    public final TextView studentName;

    /**
     * The last remark passed to setRemark; null until then.
     */
    protected StudentRemark mRemark;

    protected ActivityStudentRemarksDetailEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText grade, EditText remarksTextView, Button saveButton, TextView studentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grade = grade;
        this.remarksTextView = remarksTextView;
        this.saveButton = saveButton;
        this.studentName = studentName;
    }

    public abstract void setRemark(StudentRemark remark);
}
