/*
 * Checks DataBinderMapperImpl.getDataBinder on a plain View. A layout id it does not bind returns
 * null. For activity_student_remarks_detail, a view with no tag throws a RuntimeException, and a
 * view tagged with another layout throws an IllegalArgumentException, each with the quoted
 * message.
 */
package com.renrira.ssms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void rejectsMissingOrWrongTagAndSkipsOtherLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // A null binding component is accepted here, and activity_dashboard yields no binder
        // rather than an error.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_dashboard));
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_student_remarks_detail)).getMessage());

        // The tag names a different layout, so the mapper's message reports both the expected
        // layout and the tag it received.
        view.setTag("layout/activity_student_remarks_list_0");
        assertEquals("The tag for activity_student_remarks_detail is invalid. Received: layout/activity_student_remarks_list_0",
                assertThrows(IllegalArgumentException.class,
                        () -> mapper.getDataBinder(null, view, R.layout.activity_student_remarks_detail)).getMessage());
    }
}
