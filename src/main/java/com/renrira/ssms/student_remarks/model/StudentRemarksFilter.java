/*
 * Holds the add-remarks choices and copies them into and out of a Bundle. putToBundle and
 * fromBundle use the same keys, so a filter written by one is read back by the other with the same
 * parts set.
 */
package com.renrira.ssms.student_remarks.model;

import android.os.Bundle;

import androidx.core.util.Pair;

import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.model.Subject;
import com.renrira.ssms.model.UniqueObject;

/**
 * What the add-remarks screen lists students for; a part not chosen is null.
 */
public class StudentRemarksFilter {
    /**
     * These are the Bundle keys. The date range is stored as two longs under two keys rather than
     * as one value.
     */
    private static final String SESSION = "session";
    private static final String DATE_FROM = "date_from";
    private static final String DATE_TO = "date_to";
    private static final String SECTION = "section";
    private static final String SUBJECT = "subject";
    private static final String CATEGORY = "category";

    private Session session;
    /**
     * The start and end of the chosen dates in epoch milliseconds, since the repository turns
     * first into a Date. Only first is sent when saving.
     */
    private Pair<Long, Long> dateRange;
    private ClassSection section;
    private Subject subject;
    private UniqueObject category;

    public void putToBundle(Bundle bundle) {
        // putSerializable takes a Serializable, so Session, ClassSection, Subject and UniqueObject
        // are all Serializable. A null part is stored as null and reads back as null.
        bundle.putSerializable(SESSION, session);
        bundle.putSerializable(SECTION, section);
        bundle.putSerializable(SUBJECT, subject);
        bundle.putSerializable(CATEGORY, category);
        // Both longs are written or neither is, so fromBundle can test DATE_FROM alone.
        if (dateRange != null) {
            bundle.putLong(DATE_FROM, dateRange.first);
            bundle.putLong(DATE_TO, dateRange.second);
        }
    }

    public static StudentRemarksFilter fromBundle(Bundle bundle) {
        StudentRemarksFilter filter = new StudentRemarksFilter();
        // A missing bundle gives an empty filter instead of failing.
        if (bundle == null) return filter;
        filter.session = (Session) bundle.getSerializable(SESSION);
        filter.section = (ClassSection) bundle.getSerializable(SECTION);
        filter.subject = (Subject) bundle.getSerializable(SUBJECT);
        filter.category = (UniqueObject) bundle.getSerializable(CATEGORY);
        // Without this check getLong would return 0 for both ends, so an unset range would read as
        // 0 to 0 instead of null.
        if (bundle.containsKey(DATE_FROM)) {
            filter.dateRange = Pair.create(bundle.getLong(DATE_FROM), bundle.getLong(DATE_TO));
        }
        return filter;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Pair<Long, Long> getDateRange() {
        return dateRange;
    }

    public void setDateRange(Pair<Long, Long> dateRange) {
        this.dateRange = dateRange;
    }

    public ClassSection getSection() {
        return section;
    }

    public void setSection(ClassSection section) {
        this.section = section;
    }

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public UniqueObject getCategory() {
        return category;
    }

    public void setCategory(UniqueObject category) {
        this.category = category;
    }
}
