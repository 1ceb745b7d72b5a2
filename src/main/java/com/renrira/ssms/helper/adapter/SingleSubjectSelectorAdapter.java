/*
 * Single-choice subject list whose rows use the platform's one-line list item. The base adapter
 * sets each row's name, and bind here only adds the tap handler.
 */
package com.renrira.ssms.helper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renrira.ssms.model.Subject;

import java.util.ArrayList;

/**
 * A tap on a subject returns it as the result "data" and closes the screen.
 */
public class SingleSubjectSelectorAdapter extends SubjectSelectionAdapter {

    public SingleSubjectSelectorAdapter(Activity activity, ArrayList<Subject> data) {
        super(activity, data);
    }

    @Override
    protected int itemLayout() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void bind(TextView view, Subject subject) {
        // Subject is Serializable, which lets putExtra carry it. The result is set on, and the
        // finish applies to, the Activity given to the constructor.
        view.setOnClickListener(v -> {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", subject));
            activity.finish();
        });
    }
}
