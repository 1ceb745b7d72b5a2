package com.renrira.ssms.helper.adapter;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.model.Subject;

import java.util.ArrayList;

/**
 * A check box per subject; checking it marks the subject as chosen.
 */
public class MultipleSubjectSelectorAdapter extends SubjectSelectionAdapter {

    public MultipleSubjectSelectorAdapter(Activity activity, ArrayList<Subject> data) {
        super(activity, data);
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_subject_selection;
    }

    @Override
    protected void bind(TextView view, Subject subject) {
        CheckBox checkBox = (CheckBox) view;
        // A recycled row must not pass its new state to the subject it showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(subject.isChecked());
        checkBox.setOnCheckedChangeListener((button, checked) -> subject.setChecked(checked));
    }
}
