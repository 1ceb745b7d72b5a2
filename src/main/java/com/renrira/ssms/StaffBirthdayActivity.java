/*
 * Shows staff birthdays on top of UsersBirthdayActivity, which supplies dateRange, progress
 * handling and the grid. initialize reads an optional "date" extra only to set the heading.
 * fetchServerData sends the base class's date range and the user's token to the staffBirthdays
 * endpoint. On success, the JSON array becomes a StaffBirthday list behind a new grid adapter, and
 * the progress indicator is hidden on every outcome.
 */
package com.renrira.ssms;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.base.UsersBirthdayActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.StaffBirthday;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.staff.adapters.StaffBirthdayAdapter;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.LocalDateUtils;
import com.renrira.ssms.util.Util;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StaffBirthdayActivity extends UsersBirthdayActivity {

    private Date date;

    @Override
    public void initialize() {
        // The extra may be a Date or a String of epoch milliseconds. A non-numeric string makes
        // parsing throw, which is caught, so date stays null and the title stays "Staff
        // Birthdays", the same as for a missing extra or any other type.
        Object object = getIntent().getSerializableExtra("date");
        String title = "Staff Birthdays";

        if (object instanceof Date) {
            this.date = (Date) object;
            title = "On " + Util.formatDate(date, "d MMM yyyy");
        } else if (object instanceof String) {
            try {
                long millis = Long.parseLong((String) object);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millis);
                this.date = calendar.getTime();
                title = "On " + Util.formatDate(date, "d MMM yyyy");
            } catch (Exception e) {
                // not a timestamp; keep the default title
            }
        }

        TextView birthdayTitle = findViewById(R.id.birthday_title);
        birthdayTitle.setText(title);
    }

    @Override
    public void fetchServerData() {

        // dateRange comes from the base class. Its first and second millisecond values become the
        // from and to strings of the request.
        String from = LocalDateUtils.milliSecondsToDateString(dateRange.first);
        String to = LocalDateUtils.milliSecondsToDateString(dateRange.second);

        // A stored user is needed here, because its token is read without a null check.
        User user = Util.getUser(this);
        Call<ZResponse> call = ServiceLoader.createService(AppService.class).staffBirthdays("mobile", user.getToken(), from, to);

        showProgress("Fetching Data");

        // The two failure overloads cover a thrown error and an error response, and both only hide
        // the progress indicator.
        call.enqueue(new CallbackHandlerImpl<JsonArray>(this, true, true, JsonArray.class) {
            @Override
            protected void failure(Throwable e) {
                StaffBirthdayActivity.this.hideProgress();
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                StaffBirthdayActivity.this.hideProgress();
            }

            @Override
            protected void success(JsonArray response) {
                StaffBirthdayActivity.this.hideProgress();
                updateBirthdays(response);
            }
        });

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StaffBirthdayActivity.class);
        context.startActivity(intent);
    }

    private void updateBirthdays(JsonArray response) {

        // The anonymous TypeToken subclass keeps the generic List<StaffBirthday> type, which
        // erasure would otherwise lose, so the conversion knows the element class.
        Type type = new TypeToken<List<StaffBirthday>>() {
        }.getType();

        List<StaffBirthday> birthdays = Util.convert(Util.json(response), type);

        // Each successful fetch builds a new adapter from the base context and registers it with
        // the grid.
        StaffBirthdayAdapter adapter = new StaffBirthdayAdapter(getBaseContext(), birthdays);
        registerGridViewAdapter(adapter);
    }

    @Override
    public String activityTitle() {
        // Fixed, whatever heading initialize set from the date extra.
        return "Staff Birthdays";
    }
}
