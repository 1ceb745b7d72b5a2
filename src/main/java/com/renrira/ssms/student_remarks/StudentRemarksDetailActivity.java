/*
 * Shows one remark from the intent either read-only or as an edit form, chosen by the "edit"
 * extra, each mode with its own data-binding layout. The read-only screen's edit button starts a
 * new instance of this activity in edit mode with the same remark. Saving copies the inputs onto
 * the remark and sends it through StudentRemarksRepository.update. On failure the form stays open
 * and shows the error's message.
 */
package com.renrira.ssms.student_remarks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityStudentRemarksDetailBinding;
import com.renrira.ssms.databinding.ActivityStudentRemarksDetailEditBinding;
import com.renrira.ssms.student_remarks.model.StudentRemark;
import com.renrira.ssms.student_remarks.repository.StudentRemarksRepository;

/**
 * One remark; in edit mode, save stores its grade and remarks and returns to the reloaded list.
 */
public class StudentRemarksDetailActivity extends BaseActivity {
    private static final String REMARK = "remark";
    private static final String EDIT = "edit";

    /**
     * The remark travels as a Serializable extra, so each started screen gets its own deserialized
     * copy, and edits in edit mode do not touch the read-only screen's object.
     */
    public static void start(Context context, StudentRemark remark, boolean edit) {
        context.startActivity(new Intent(context, StudentRemarksDetailActivity.class)
                .putExtra(REMARK, remark).putExtra(EDIT, edit));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StudentRemark remark = (StudentRemark) getIntent().getSerializableExtra(REMARK);
        // The early return keeps the read-only layout from replacing the edit layout that edit has
        // just set.
        if (getIntent().getBooleanExtra(EDIT, false)) {
            edit(remark);
            return;
        }
        ActivityStudentRemarksDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_student_remarks_detail);
        setupToolbar("Remark", null, true);
        binding.setRemark(remark);
        // This screen is not finished, so it stays below the edit screen in the back stack.
        binding.editButton.setOnClickListener(v -> start(this, remark, true));
    }

    private void edit(StudentRemark remark) {
        ActivityStudentRemarksDetailEditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_student_remarks_detail_edit);
        setupToolbar("Edit Remark", null, true);
        binding.setRemark(remark);
        binding.saveButton.setOnClickListener(v -> {
            // The inputs are copied onto the remark before the request so that update sends the
            // edited values; the copy stays changed even if the save then fails.
            remark.setGrade(binding.grade.getText().toString());
            remark.setRemarks(binding.remarksTextView.getText().toString());
            showProgress("Saving...");
            new StudentRemarksRepository(this).update(remark, new Callback<StudentRemark>() {
                @Override
                public void onSuccess(StudentRemark response) {
                    hideProgress();
                    // Starts the list activity rather than only finishing, then closes this edit
                    // screen.
                    StudentRemarksListActivity.start(StudentRemarksDetailActivity.this);
                    finish();
                }

                @Override
                public void onFailure(Throwable e) {
                    hideProgress();
                    showMessage(e.getMessage());
                }
            });
        });
    }
}
