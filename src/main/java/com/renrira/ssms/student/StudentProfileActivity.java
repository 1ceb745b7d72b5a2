/*
 * Opens a profile screen that shows a progress indicator while Student.fetch runs. On success it
 * swaps a detail fragment into the activity's content area, with the student as its "student"
 * argument. On failure it hides the progress and shows the error's message. The fetch is started
 * again on every onCreate.
 */
package com.renrira.ssms.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.student.fragments.SProfileDetailTabFragment;
import com.renrira.ssms.student.model.Student;
import com.renrira.ssms.util.Util;

/**
 * A student's profile details: the student of the "student_pk" extra, or the signed-in student's
 * own without it, loaded from the server and shown in SProfileDetailTabFragment.
 */
public class StudentProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("Student Profile", null, true);

        // hasExtra is checked first, so the 0 default only satisfies getLongExtra's signature, and
        // a missing extra becomes null, which asks the server for the signed-in student.
        Long studentPk = getIntent().hasExtra("student_pk") ? getIntent().getLongExtra("student_pk", 0) : null;
        showProgress("Loading..");
        Student.fetch(this, Util.getUser(this).getToken(), studentPk, new Callback<Student>() {
            @Override
            public void onSuccess(Student student) {
                hideProgress();
                // Repeated once the student is known, now passing the student's name as the second
                // argument.
                setupToolbar("Student Profile", student.getName(), true);
                Bundle args = new Bundle();
                args.putParcelable("student", student);
                SProfileDetailTabFragment fragment = new SProfileDetailTabFragment();
                fragment.setArguments(args);
                // android.R.id.content is the activity's root content view, so the fragment fills
                // the screen without a layout of its own.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
            }

            @Override
            public void onFailure(Throwable e) {
                hideProgress();
                showMessage(e.getMessage());
            }
        });
    }

    /**
     * Puts no "student_pk" extra, so the screen always shows the signed-in student's own profile.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, StudentProfileActivity.class));
    }
}
