package com.renrira.ssms.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The add-remarks layout binds the same variables to the same views as the remarks list.
 */
public class ActivityAddStudentRemarksBindingImpl extends ActivityStudentRemarksListBindingImpl {
    public ActivityAddStudentRemarksBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
