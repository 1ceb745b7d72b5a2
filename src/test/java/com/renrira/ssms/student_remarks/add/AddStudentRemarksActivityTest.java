/*
 * Drives the add-remarks screen under Robolectric against the test base's server. The main test
 * chooses session, date range, class section, subject and category in the filter sheet, applies
 * it, fills a student card and saves, then checks the stored entry and the next screen's list. The
 * other two tests check the toast for an incomplete filter and the hidden grade field. Helpers tap
 * option-menu items by index: 0 opens the filter sheet and 1 saves. Another helper picks dropdown
 * entries.
 */
package com.renrira.ssms.student_remarks.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.ServerTestBase;
import com.renrira.ssms.databinding.ActivityStudentRemarksListBinding;
import com.renrira.ssms.databinding.ActivityStudentRemarksListItem2Binding;
import com.renrira.ssms.databinding.ActivityStudentRemarksListItemBinding;
import com.renrira.ssms.databinding.BottomSheetStudentRemarksFilterBinding;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.student_remarks.model.StudentRemarksFilter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.TimeZone;

/**
 * A 2000dp-tall screen lets the RecyclerViews lay out enough rows for getChildAt(3) to find a
 * view.
 */
@Config(qualifiers = "h2000dp")
public class AddStudentRemarksActivityTest extends ServerTestBase {

    /**
     * The first test changes the JVM-wide default zone, and passing null makes the next getDefault
     * read the system zone again, so later tests don't run in Kolkata.
     */
    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(null);
    }

    @Test
    public void filterListEnterAndSaveStoresTheRemarks() {
        // The school's zone, east of UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        signIn("teacher");
        tapDashboardEntry("Add Remarks");
        AddStudentRemarksActivity screen = next();
        BottomSheetStudentRemarksFilterBinding sheet = openFilter(screen);
        // This is the second session chip, and the stored entry later shows session 2.
        sheet.sessionGroup.getChildAt(1).performClick();
        sheet.dateRangeButton.performClick();
        // Fragment 0 is the filter sheet, so the picker the button opened is expected at index 1.
        View picker = screen.getSupportFragmentManager().getFragments().get(1).requireView();
        // The calendar keeps to the chosen session's twelve months.
        assertEquals(12, ((RecyclerView) picker.findViewById(R.id.mtrl_calendar_months)).getAdapter().getItemCount());
        // Confirming without tapping a day keeps the picker's preset selection as the date range.
        picker.findViewById(R.id.confirm_button).performClick();
        // Positions index each dropdown's loaded options: the first section, the third subject and
        // the first category.
        pick(sheet.classSectionLayout, 0);
        pick(sheet.subjectLayout, 2);
        pick(sheet.categoryLayout, 0);
        sheet.applyButton.performClick();

        RecyclerView list = list(screen);
        ActivityStudentRemarksListItem2Binding card = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Rohan Verma", card.studentName.getText().toString());
        assertEquals(View.VISIBLE, card.gradeLayout.getVisibility());
        // For this category the grade field shows, with three options.
        assertEquals(3, card.grade.getAdapter().getCount());
        card.grade.setText("B");
        card.remarksTextView.setText("Works hard");
        // Item 1 saves the entered remarks, and the screen started next lists them.
        menu(screen, 1);

        // The picker opens on today's UTC day, the same date in Kolkata.
        RecyclerView remarks = list(next());
        // The whole stored object is compared as text, so field order and every value must match.
        // The date is today's in UTC, computed when the assertion runs.
        assertEquals("{\"pk\":4,\"staff\":\"teacher\",\"student\":101,\"name\":\"Rohan Verma\",\"admNo\":\"GV-1001\","
                + "\"fatherName\":\"Suresh Verma\",\"className\":\"VII-A\",\"subject\":\"English\",\"grade\":\"B\","
                + "\"remarks\":\"Works hard\",\"session\":\"2\",\"date\":\"" + LocalDate.now(ZoneOffset.UTC)
                + "\",\"category\":\"Scholastic\"}", server.data.getAsJsonArray("remarks").get(3).toString());
        // Rohan's entry sits at index 3 of six, and row 3 of the list below shows its text.
        assertEquals(6, server.data.getAsJsonArray("remarks").size());
        ActivityStudentRemarksListItemBinding row = DataBindingUtil.getBinding(remarks.getChildAt(3));
        assertEquals("Remarks:  : Works hard", row.remarksTextView.getText().toString());
    }

    @Test
    public void incompleteFilterSaysWhatIsMissingAndTheCheckedSessionStays() {
        signIn("teacher");
        // The activity is built straight through Robolectric, skipping the dashboard, and setup()
        // brings it to a resumed, visible state.
        AddStudentRemarksActivity screen = Robolectric.buildActivity(AddStudentRemarksActivity.class).setup().get();
        openFilter(screen).applyButton.performClick();
        // With nothing chosen, the toast names four parts. Subject is not among them, matching the
        // third test, which applies a filter without one.
        assertEquals("Select the session, date, class section, category", ShadowToast.getTextOfLatestToast());

        BottomSheetStudentRemarksFilterBinding sheet = openFilter(screen);
        View chip = sheet.sessionGroup.getChildAt(1);
        chip.performClick();
        sheet.applyButton.performClick();
        assertEquals("Select the date, class section, category", ShadowToast.getTextOfLatestToast());
        // Reopening the sheet must find the chip still checked after the rejected apply.
        assertEquals(chip.getId(), openFilter(screen).sessionGroup.getCheckedChipId());
    }

    @Test
    public void gradeFieldIsHiddenForACategoryWithoutGrades() {
        signIn("teacher");
        AddStudentRemarksActivity screen = Robolectric.buildActivity(AddStudentRemarksActivity.class).setup().get();
        // A filter is built by hand and passed to onFilter, bypassing the sheet. Its category is a
        // bare UniqueObject with no fields set, and for it the card must hide its grade field.
        StudentRemarksFilter filter = new StudentRemarksFilter();
        filter.setSession(new Session());
        filter.getSession().setPk(1);
        filter.setDateRange(Pair.create(1L, 1L));
        filter.setSection(new ClassSection());
        filter.getSection().setPk(11);
        filter.setCategory(new UniqueObject());
        screen.onFilter(filter);
        ActivityStudentRemarksListItem2Binding card = DataBindingUtil.getBinding(list(screen).getChildAt(0));
        assertEquals(View.GONE, card.gradeLayout.getVisibility());
    }

    /**
     * Fills a fresh MenuBuilder through the activity's onCreateOptionsMenu and performs the item
     * at that index. Idling the main looper then runs the work the action posted before the caller
     * looks.
     */
    private static void menu(AddStudentRemarksActivity screen, int item) {
        MenuBuilder menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        menu.performItemAction(menu.getItem(item), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call taps item 0 again, so the sheet is looked up by its filter tag and bound afresh
     * rather than reused.
     */
    private static BottomSheetStudentRemarksFilterBinding openFilter(AddStudentRemarksActivity screen) {
        menu(screen, 0);
        return BottomSheetStudentRemarksFilterBinding.bind(
                screen.getSupportFragmentManager().findFragmentByTag("filter").requireView());
    }

    /**
     * Waits until the field has its adapter, then opens the dropdown and idles the looper so the
     * popup shows. It then clicks the entry at position in the latest ListPopupWindow.
     */
    private void pick(TextInputLayout layout, int position) {
        AutoCompleteTextView view = (AutoCompleteTextView) layout.getEditText();
        waitFor(() -> view.getAdapter() != null);
        view.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestListPopupWindow().performItemClick(position);
    }

    /** The screen's list, once it shows rows. */
    private static RecyclerView list(Activity screen) {
        // The add screen and the one started after saving are both read through
        // ActivityStudentRemarksListBinding, taken from the content view's first child.
        RecyclerView list = DataBindingUtil.<ActivityStudentRemarksListBinding>getBinding(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).recyclerView;
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }
}
