/*
 * Reads a section's attendance and its options from the starting Intent. It shows the date, the
 * four counts and the absent and leave names. The submit button sends every student's edited
 * status to the server in one call: a JSON map from student pk to updated status, together with
 * the section pk, the date string, and the sms, notification and holiday flags from the same
 * Intent. The progress dialog is hidden in each of the three callback outcomes.
 */
package com.renrira.ssms.attendance.student;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.model.StudentAttendance;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.SectionAttendance;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Shows the summary of the attendance SectionAttendanceActivity hands on and submits it. A
 * successful submit returns RESULT_OK; a failed one shows why and stays.
 */
public class SectionAttendanceSubmitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_section_attendance_submit);
        setupToolbar("Submit Attendance", null, true);

        Intent intent = getIntent();
        // The caller must put a SectionAttendance under "section_attendance" and a date string
        // under "date"; the counts, the date line and submit all read them.
        SectionAttendance sectionAttendance = (SectionAttendance) intent.getSerializableExtra("section_attendance");
        String date = intent.getStringExtra("date");

        TextView dateText = findViewById(R.id.date);
        TextView counts = findViewById(R.id.counts);
        TextView absentNames = findViewById(R.id.absent_names);
        TextView leaveNames = findViewById(R.id.leave_names);

        // The date string is parsed by Util.convertToDate and shown as short weekday, two-digit
        // day, short month name and four-digit year.
        dateText.setText(Util.formatDate(Util.convertToDate(date), "EEE, dd MMM yyyy"));
        // Only Unmarked uses %d, so getUnmarked_count must return an integer type or String.format
        // throws. The other three use %s and print whatever their getters return.
        counts.setText(String.format("Present %s, Absent %s, Leave %s, Unmarked %d", sectionAttendance.getPresent_count(),
                sectionAttendance.getAbsent_count(), sectionAttendance.getLeave_count(), sectionAttendance.getUnmarked_count()));
        // The names arrive already joined in the extras and are appended directly after the label.
        absentNames.setText("Absent:" + intent.getStringExtra("absent_count_names"));
        leaveNames.setText("Leave:" + intent.getStringExtra("leave_count_names"));

        // The three flags are read from the Intent when the button is tapped; each is false when
        // its extra is absent.
        findViewById(R.id.submit_button).setOnClickListener(v -> submit(sectionAttendance, date,
                intent.getBooleanExtra("send_sms", false), intent.getBooleanExtra("send_notification", false),
                intent.getBooleanExtra("isHoliday", false)));
    }

    private void submit(SectionAttendance sectionAttendance, String date, boolean sendSms, boolean sendNotification,
                        boolean isHoliday) {
        // Keyed by pk, so if two students share a pk, the later one's status is the one sent.
        Map<Long, String> statuses = new HashMap<>();
        for (StudentAttendance sa : sectionAttendance.getAttendance()) {
            statuses.put(sa.getPk(), sa.getUpdated_status());
        }
        showProgress("Submitting");
        // The map goes out as a single JSON string from Util.json, sent with the saved user's
        // token and the section pk.
        ServiceLoader.createService(AppService.class).submitSectionAttendance("mobile", Util.getUser(this).getToken(),
                sectionAttendance.getSection_pk(), date, Util.json(statuses), sendSms, sendNotification, isHoliday)
                .enqueue(new CallbackHandlerImpl<Object>(this, true, true, Object.class) {
                    @Override
                    protected void success(Object response) {
                        hideProgress();
                        setResult(RESULT_OK);
                        finish();
                    }

                    // Both failure overloads only hide the dialog, so the activity stays open and
                    // the same data can be submitted again.
                    @Override
                    protected void failure(Response<ZResponse> response) {
                        hideProgress();
                    }

                    @Override
                    protected void failure(Throwable e) {
                        hideProgress();
                    }
                });
    }
}
