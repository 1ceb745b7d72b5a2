package com.renrira.ssms.util;

import java.util.Date;

public final class LocalDateUtils {

    private LocalDateUtils() {
    }

    /**
     * The local date (yyyy-MM-dd) of an instant in epoch milliseconds.
     */
    public static String milliSecondsToDateString(long milliSeconds) {
        return Util.formatDate(new Date(milliSeconds), "yyyy-MM-dd");
    }
}
