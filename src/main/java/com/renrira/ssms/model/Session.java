package com.renrira.ssms.model;

import androidx.core.util.Pair;

import com.renrira.ssms.util.Util;

import java.util.Date;

/**
 * An academic session, such as 2026-27, from its first to its last day (yyyy-MM-dd).
 */
public class Session extends UniqueObject {
    private String start_date;
    private String end_date;

    /**
     * The first and last day as epoch millis; 0 for a day the session doesn't have.
     */
    public Pair<Long, Long> getSessionDateRange() {
        return Pair.create(millis(start_date), millis(end_date));
    }

    private static long millis(String day) {
        Date date = Util.convertToDate(day);
        return date == null ? 0L : date.getTime();
    }
}
