/*
 * A template for birthday screens. onCreate sets the layout and the toolbar with the subclass's
 * title. It then computes today's range and calls initialize and fetchServerData in that order. A
 * subclass can therefore register its adapter through registerGridViewAdapter before loading, and
 * can read dateRange in both calls. dateRange is still null while activityTitle runs.
 */
package com.renrira.ssms.base;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.core.util.Pair;

import com.renrira.ssms.R;

import java.util.Calendar;

/**
 * A grid of the birthdays that fall in dateRange (today), under a title that the subclass sets.
 */
public abstract class UsersBirthdayActivity extends BaseActivity {

    /** Start and end of today, in epoch milliseconds. */
    protected Pair<Long, Long> dateRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_birthday);
        setupToolbar(activityTitle(), null, true);

        // Midnight today, in the device's time zone. Adding one day and subtracting 1 ms gives the
        // last millisecond of today; for a start of S on a 24-hour day, the end is S + 86,399,999.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        dateRange = new Pair<>(start, day.getTimeInMillis() - 1);

        initialize();
        fetchServerData();
    }

    public void registerGridViewAdapter(ListAdapter adapter) {
        GridView grid = findViewById(R.id.birthday_grid);
        grid.setAdapter(adapter);
    }

    public abstract void initialize();

    public abstract void fetchServerData();

    public abstract String activityTitle();
}
