/*
 * Shows one class section's student attendance for a chosen date as a grid, lets staff change each
 * student's status one by one or all at once, and hands the result to
 * SectionAttendanceSubmitActivity. onCreate reads the intent flags and the date, sets up a date
 * picker that fetches again, and makes the first fetchData call. The success callback of fetchData
 * builds the adapter and may open the default-options dialog. Every status change, whether from a
 * tap or from markAll/markAllIf, ends in updateCounts. updateCounts recounts the statuses and
 * writes the totals and the absent and leave name lists into the shared sectionAttendance, which
 * the Next menu item then sends on.
 */
package com.renrira.ssms.attendance.student;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.attendance.student.adapters.StudentAttendanceAdapter;
import com.renrira.ssms.attendance.student.model.StudentAttendance;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.helper.util.PassThroughActivityResultCallback;
import com.renrira.ssms.model.SectionAttendance;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.staff.service.StaffServiceRepository;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.DialogStudentAttendanceDefaultOptions;
import com.renrira.ssms.util.Util;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Predicate;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SectionAttendanceActivity extends BaseActivity {

    private GridView gridView;
    private TextView presentCount;
    private TextView absentCount;
    private TextView leaveCount;
    private TextView unmarkedCount;
    private Calendar calendar;

    /**
     * Resolves the short id through ZoneId.SHORT_IDS to a region zone, so "today" is the same
     * zone's date both when start builds the intent and when the picker's minimum date is set.
     */
    public static final ZoneId IST = ZoneId.of(ZoneId.SHORT_IDS.get("IST"));

    private StudentAttendanceAdapter adapter;
    private SectionAttendance sectionAttendance;
    private boolean editable;
    private boolean sendSMS;
    private boolean sendNotification;
    private boolean attendanceTaken;
    private boolean editClassAttendance;
    private boolean isHoliday;
    private boolean showRegFirst;

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, which registerForActivityResult requires; the Next menu item launches it.
     */
    private final ActivityResultLauncher<Intent> attendanceSubmitLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PassThroughActivityResultCallback(this));

    /**
     * Rebuilt by every updateCounts call as a space-led, comma-separated list, e.g. absent
     * students A and B give " A, B" once the trailing comma is dropped.
     */
    private StringBuilder absentCountNames = new StringBuilder();
    private StringBuilder leaveCountNames = new StringBuilder();
    private DialogStudentAttendanceDefaultOptions attendanceDefaultOptions;

    /**
     * Lets the user choose one of their class sections, then opens its attendance for today.
     */
    public static void start(Context context) {
        // The pk is cast to int because onCreate reads it with getIntExtra, which would not find a
        // long extra and would return -1; the date is ISO yyyy-MM-dd from LocalDate.toString.
        new StaffServiceRepository(context).classSections(sections -> new MaterialAlertDialogBuilder(context)
                .setTitle("Choose a section")
                .setItems(sections.stream().map(String::valueOf).toArray(String[]::new), (dialog, which) ->
                        context.startActivity(new Intent(context, SectionAttendanceActivity.class)
                                .putExtra("section_pk", (int) sections.get(which).getPk())
                                .putExtra("date", LocalDate.now(IST).toString())))
                .show());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_section_attendance);
        setupToolbar("Attendance", null, true);

        // With none of these three extras present, all default to true, so canChangeAttendance
        // returns true.
        editable = getIntent().getBooleanExtra("editable", true);
        editClassAttendance = getIntent().getBooleanExtra("editClassAttendance", true);
        attendanceTaken = getIntent().getBooleanExtra("attendance_taken", true);
        sendSMS = getIntent().getBooleanExtra("send_sms", false);
        sendNotification = getIntent().getBooleanExtra("send_notification", false);
        showRegFirst = getIntent().getBooleanExtra("show_reg_no_first", false);

        // Falls back to -1 when the extra is missing, and that value is still sent to the server.
        int sectionPk = getIntent().getIntExtra("section_pk", -1);
        String date = getIntent().getStringExtra("date");

        boolean markBackDateStudentAttendanceAllowed = AppContextHelper.isMarkBackDateStudentAttendanceAllowed(this);

        presentCount = findViewById(R.id.present_count);
        absentCount = findViewById(R.id.absent_count);
        leaveCount = findViewById(R.id.leave_count);
        unmarkedCount = findViewById(R.id.unmarked_count);
        gridView = findViewById(R.id.student_grid_view);
        View dateView = findViewById(R.id.date_view);
        TextView dateText = findViewById(R.id.date);

        calendar = Calendar.getInstance();
        // This calendar is the screen's single current date; the picker mutates it, and the header
        // text, fetchData and the submit intent all read from it.
        calendar.setTimeInMillis(Util.convertToDate(date).getTime());
        // Midnight today in IST as epoch millis, used as the picker's minimum date when back-dated
        // marking is not allowed.
        final long today = LocalDate.now(IST).atStartOfDay(IST).toInstant().toEpochMilli();
        dateView.setOnClickListener((v) -> {
            DatePickerDialog dpd = new DatePickerDialog(SectionAttendanceActivity.this, (datePicker, year, month, day) -> {
                // Only year, month and day are replaced, so the time of day from the original date
                // carries over.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DATE, day);

                Date pickedDate = calendar.getTime();
                dateText.setText(Util.formatDate(pickedDate, "EEE, dd MMM yyyy"));

                String dateString = Util.formatDate(pickedDate, "yyyy-MM-dd");
                fetchData(dateString, sectionPk);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            if (!markBackDateStudentAttendanceAllowed) {
                dpd.getDatePicker().setMinDate(today);
            }
            dpd.show();
        });

        dateText.setText(Util.formatDate(calendar.getTime(), "EEE, dd MMM yyyy"));

        // When editing isn't allowed, no listener is attached and taps do nothing; the Mark and
        // Next menu items are gated the same way.
        if (canChangeAttendance()) {
            // Each tap cycles the status: unmarked -> Present -> Absent -> Leave -> unmarked
            gridView.setOnItemClickListener(((parent, view, position, id) -> {
                if (adapter != null) {
                    StudentAttendance studentAttendance = adapter.getItem(position);
                    String status = studentAttendance.getUpdated_status();
                    if (status == null) {
                        status = "Present";
                        studentAttendance.setUpdated_status(status);
                    } else if (status.equalsIgnoreCase("Present")) {
                        studentAttendance.setUpdated_status("Absent");
                    } else if (status.equalsIgnoreCase("Absent")) {
                        studentAttendance.setUpdated_status("Leave");
                    } else if (status.equalsIgnoreCase("Leave")) {
                        // A status outside these three, such as "Holiday" from bulk marking,
                        // matches no branch and is left unchanged by a tap.
                        studentAttendance.setUpdated_status(null);
                    }
                    adapter.notifyDataSetChanged();
                    updateCounts();
                }
            }));
        }
        fetchData(Util.formatDate(calendar.getTime(), "yyyy-MM-dd"), sectionPk);
    }

    private boolean canChangeAttendance() {
        // && binds tighter than ||, so this is (editable && !taken) || (taken &&
        // editClassAttendance); e.g. taken=true and editClassAttendance=true allows edits even
        // when editable is false.
        return editable && !attendanceTaken || attendanceTaken && editClassAttendance;
    }

    private void fetchData(String date, int sectionPk) {
        User user = Util.getUser(this);
        Call<ResponseBody> request =
                ServiceLoader.createService(AppService.class).sectionAttendance("mobile", user.getToken(), sectionPk, date);
        // Every failure and success path below hides this progress indicator.
        showProgress("Fetching Data");
        request.enqueue(new CallbackHandler<SectionAttendance>(SectionAttendanceActivity.this, true, SectionAttendance.class) {
            @Override
            protected void failure(Throwable t) {
                SectionAttendanceActivity.this.hideProgress();
            }

            @Override
            protected void failure(Response<ResponseBody> response) {
                SectionAttendanceActivity.this.hideProgress();
            }

            @Override
            protected void success(SectionAttendance sectionAttendance) {
                SectionAttendanceActivity.this.hideProgress();
                if (sectionAttendance != null) {
                    StudentAttendance[] attendances = sectionAttendance.getAttendance();
                    for (StudentAttendance sa : attendances) {
                        // Edits start from the saved server status; the tap cycle, updateCounts
                        // and the adapter's bulk update work on updated_status only.
                        sa.setUpdated_status(sa.getStatus());
                    }
                    adapter = new StudentAttendanceAdapter(SectionAttendanceActivity.this, sectionAttendance.getAttendance(), showRegFirst);
                    gridView.setAdapter(adapter);
                    SectionAttendanceActivity.this.sectionAttendance = sectionAttendance;
                    // Server totals are shown first and then overwritten by the local recount in
                    // updateCounts a few lines below.
                    presentCount.setText(sectionAttendance.getPresent_count());
                    absentCount.setText(sectionAttendance.getAbsent_count());
                    leaveCount.setText(sectionAttendance.getLeave_count());
                    unmarkedCount.setText(String.valueOf(sectionAttendance.getUnmarked_count()));
                    // This recount writes fresh totals into the same sectionAttendance object
                    // assigned above, so the three values parsed next are the local recount and
                    // are never null.
                    updateCounts();

                    int present = sectionAttendance.getPresent_count() == null ? 0 : Integer.parseInt(sectionAttendance.getPresent_count());
                    int absent = sectionAttendance.getAbsent_count() == null ? 0 : Integer.parseInt(sectionAttendance.getAbsent_count());
                    int leave = sectionAttendance.getLeave_count() == null ? 0 : Integer.parseInt(sectionAttendance.getLeave_count());

                    // The default-options dialog opens only for an editable, non-holiday day where
                    // no student is Present, Absent or Leave; e.g. 30 students all unmarked give
                    // 0/0/0 and open it.
                    if ((canChangeAttendance()) && !(SectionAttendanceActivity.this.sectionAttendance.isHoliday())
                            && present == 0 && absent == 0 && leave == 0) {
                        getAttendanceDefaultOptions().showDialog();
                    }
                }
            }
        });
    }

    /**
     * Counts from updated_status: null counts as unmarked, and any other value besides Present,
     * Absent or Leave (such as Holiday) is counted in no total.
     */
    private void updateCounts() {
        if (adapter != null) {
            int present = 0;
            int leave = 0;
            int absent = 0;
            int unmarked = 0;

            int count = adapter.getCount();

            absentCountNames = new StringBuilder();
            leaveCountNames = new StringBuilder();

            for (int i = 0; i < count; i++) {
                StudentAttendance sa = adapter.getItem(i);
                String status = sa.getUpdated_status();

                if (status != null)  {
                    if (status.equalsIgnoreCase("Present")) {
                        present++;
                    } else if (status.equalsIgnoreCase("Absent")) {
                        // An absent student's name is added only when it is non-empty.
                        if (!TextUtils.isEmpty(sa.getName())) {
                            absentCountNames = absentCountNames.append(" ").append(sa.getName()).append(",");
                        }
                        absent++;
                    } else if (status.equalsIgnoreCase("Leave")) {
                        leaveCountNames = leaveCountNames.append(" ").append(sa.getName()).append(",");
                        leave++;
                    }
                } else {
                    unmarked++;
                }
            }

            // Drops the trailing comma, turning " A, B," into " A, B".
            if (absentCountNames.length() > 0) {
                absentCountNames.deleteCharAt(absentCountNames.length()-1);
            }

            if (leaveCountNames.length() > 0) {
                leaveCountNames.deleteCharAt(leaveCountNames.length()-1);
            }

            presentCount.setText(String.valueOf(present));
            absentCount.setText(String.valueOf(absent));
            leaveCount.setText(String.valueOf(leave));
            unmarkedCount.setText(String.valueOf(unmarked));

            // Writing the totals back keeps sectionAttendance current, since this object is what
            // the submit intent carries.
            sectionAttendance.setPresent_count(String.valueOf(present));
            sectionAttendance.setAbsent_count(String.valueOf(absent));
            sectionAttendance.setLeave_count(String.valueOf(leave));
            sectionAttendance.setUnmarked_count(unmarked);
        }
    }


    /**
     * Mark reopens the bulk-marking dialog; Next recounts and opens the submit screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (canChangeAttendance()) {
            MenuItem mark = menu.add("Mark");
            MenuItem next = menu.add("Next");

            mark.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            next.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            mark.setOnMenuItemClickListener(((item) -> {
                getAttendanceDefaultOptions().showDialog();
                return true;
            }));

            next.setOnMenuItemClickListener((item) -> {
                // Recounting first makes the name lists and totals in the intent match the
                // statuses as they are at the moment of the tap.
                updateCounts();
                attendanceSubmitLauncher.launch(createAttendanceSubmitIntent());
                return true;
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void markAllPresent() {
        markAll("Present");
    }

    public void markAllAbsent() {
        markAll("Absent");
    }

    public void markAllLeave() {
        markAll("Leave");
    }

    public void markAllHoliday() {
        markAll("Holiday");
    }

    public void markAllUnmarked() {
        markAll(null);
    }

    /**
     * The date comes from the shared calendar, and isHoliday reflects only the last bulk mark.
     */
    private Intent createAttendanceSubmitIntent() {
        Intent intent = new Intent(this, SectionAttendanceSubmitActivity.class);
        intent.putExtra("section_attendance", sectionAttendance);
        intent.putExtra("date", Util.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        intent.putExtra("send_sms", sendSMS);
        intent.putExtra("isHoliday", isHoliday);
        intent.putExtra("absent_count_names", absentCountNames.toString());
        intent.putExtra("leave_count_names", leaveCountNames.toString());
        intent.putExtra("send_notification", sendNotification);
        return intent;
    }

    public void markAll(String status) {
        markAllIf(status, (s) -> true);
    }

    public void markAllIf(String status, Predicate<String> updationFunction) {
        // Only bulk marking sets this flag; single taps never reset it.
        isHoliday = status != null && status.equals("Holiday");
        // Before the first successful fetch the adapter is null, so nothing is marked, though
        // isHoliday is still updated.
        if (adapter != null) {
            adapter.updateStatusIf(status, updationFunction);
            updateCounts();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Created lazily on first use and then reused, both by the Mark menu item and by the check
     * after a fetch.
     */
    private DialogStudentAttendanceDefaultOptions getAttendanceDefaultOptions() {
        if (attendanceDefaultOptions == null) {
            attendanceDefaultOptions = new DialogStudentAttendanceDefaultOptions(this);
        }
        return attendanceDefaultOptions;
    }
}
