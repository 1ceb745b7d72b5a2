/*
 * Exercises the subject picker, which lists the subjects of the sections passed in, with subject
 * pk 1 preselected, in multi-select or single-tap mode. open signs in as the teacher, builds the
 * activity from those extras and waits until rows arrive or a toast reports none; shown then
 * forces a layout so rows can be read as names, each checked one followed by "+". The tests check
 * the returned result in both modes, name filtering with select-all, and the toast for a section
 * with no subjects.
 */
package com.renrira.ssms.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.ServerTestBase;
import com.renrira.ssms.model.Subject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubjectSelectorActivityTest extends ServerTestBase {

    private SubjectSelectorActivity open(boolean single, Integer... sections) {
        signIn("teacher");
        Intent intent = new Intent(app, SubjectSelectorActivity.class)
                .putIntegerArrayListExtra(SubjectSelectorActivity.SECTION_FILTER, new ArrayList<>(Arrays.asList(sections)))
                .putIntegerArrayListExtra(SubjectSelectorActivity.SELECTED_SUBJECTS, new ArrayList<>(List.of(1)))
                .putExtra(SubjectSelectorActivity.SINGLE_SELECTION, single);
        SubjectSelectorActivity activity = Robolectric.buildActivity(SubjectSelectorActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.subject_rv);
        // Either condition ends the wait, because a section with no subjects never fills the list.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    /** The shown rows, each as its name with a "+" when checked. */
    private static String shown(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.subject_rv);
        // Without a measure and layout pass the RecyclerView creates no child rows; the 1000 by
        // 2000 pixel bounds leave room for every row here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            rows.append(row.getText()).append(row instanceof CheckBox && ((CheckBox) row).isChecked() ? "+ " : " ");
        }
        // Trimming drops the trailing space, so an empty list reads as "".
        return rows.toString().trim();
    }

    private static TextView row(Activity activity, int position) {
        return (TextView) ((RecyclerView) activity.findViewById(R.id.subject_rv)).getChildAt(position);
    }

    @Test
    public void multipleSelectionReturnsCheckedSubjects() {
        SubjectSelectorActivity activity = open(false, 11);
        // Mathematics is checked because it is the preselected pk 1.
        assertEquals("Mathematics+ Science English", shown(activity));
        row(activity, 2).performClick();
        // The result holds two subjects: the preselected one and the tapped English, which comes
        // second.
        activity.findViewById(R.id.selection_done_action).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<?> data = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals(2, data.size());
        assertEquals("English", ((Subject) data.get(1)).getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void singleSelectionReturnsTappedSubject() {
        SubjectSelectorActivity activity = open(true, 12);
        // In single mode neither the done nor the select-all control shows; a tap alone returns
        // the result and finishes.
        assertEquals(View.GONE, activity.findViewById(R.id.selection_done_action).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.select_all_action).getVisibility());
        assertEquals("Mathematics Science Social Studies", shown(activity));
        row(activity, 2).performClick();

        Subject subject = (Subject) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals(4, subject.getPk());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filtersByNameAndSelectsAll() {
        SubjectSelectorActivity activity = open(false, 11, 12);
        // Filtering ignores case: "EN" matches the "en" inside Science as well as English.
        enter(activity, R.id.search_value, "EN");
        assertEquals("Science English", shown(activity));
        // Clearing the filter shows all four subjects of sections 11 and 12 again before
        // select-all is tried.
        enter(activity, R.id.search_value, "");
        CheckBox selectAll = activity.findViewById(R.id.select_all_action);
        selectAll.performClick();
        assertEquals("Mathematics+ Science+ English+ Social Studies+", shown(activity));
        // A second select-all tap unchecks everything, including the preselected Mathematics.
        selectAll.performClick();
        assertEquals("Mathematics Science English Social Studies", shown(activity));
    }

    @Test
    public void noSubjectsShowsToast() {
        SubjectSelectorActivity activity = open(false, 99);
        assertEquals("No Subject found.", ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(activity));
    }
}
