/*
 * Checks that StudentRemarksFilter survives putToBundle and fromBundle. With only a section set,
 * only that part comes back; with every part set, the JSON of both sides matches. A null bundle
 * gives an empty filter.
 */
package com.renrira.ssms.student_remarks.model;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.core.util.Pair;

import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.model.Subject;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudentRemarksFilterTest {

    @Test
    public void bundleRoundTripKeepsThePartsGivenAndLeavesMissingOnesEmpty() {
        StudentRemarksFilter filter = new StudentRemarksFilter();
        filter.setSection(new ClassSection());
        filter.getSection().setName("VII-A");
        // Util.json leaves out the unset parts here, and an unset pk reads as 0.
        assertEquals("{\"section\":{\"pk\":0,\"name\":\"VII-A\"}}", Util.json(roundTrip(filter)));
        filter.setSession(new Session());
        filter.setDateRange(Pair.create(5L, 6L));
        filter.setSubject(new Subject());
        filter.setCategory(new UniqueObject());
        assertEquals(Util.json(filter), Util.json(roundTrip(filter)));
        assertEquals("{}", Util.json(StudentRemarksFilter.fromBundle(null)));
    }

    /**
     * Writes the filter into a new Bundle and reads a new filter back from it.
     */
    private static StudentRemarksFilter roundTrip(StudentRemarksFilter filter) {
        Bundle bundle = new Bundle();
        filter.putToBundle(bundle);
        return StudentRemarksFilter.fromBundle(bundle);
    }
}
