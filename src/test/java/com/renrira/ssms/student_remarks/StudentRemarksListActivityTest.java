/*
 * Walks the student remarks flow as a teacher: the list grouped under section headers, a remark's
 * detail, its edit screen, and the list after saving. binding recovers each screen's data binding
 * from its content view, and rows reads the list back as text, telling headers from remark rows by
 * whether the row view has a data binding.
 */
package com.renrira.ssms.student_remarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.ServerTestBase;
import com.renrira.ssms.databinding.ActivityStudentRemarksDetailBinding;
import com.renrira.ssms.databinding.ActivityStudentRemarksDetailEditBinding;
import com.renrira.ssms.databinding.ActivityStudentRemarksListBinding;
import com.renrira.ssms.databinding.ActivityStudentRemarksListItemBinding;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.SchoolServer;

public class StudentRemarksListActivityTest extends ServerTestBase {

    @Test
    @Config(qualifiers = "h1000dp")
    public void listDetailEditAndSaveShowsTheChange() {
        signIn("teacher");
        tapDashboardEntry("Student Remarks");
        RecyclerView list = this.<ActivityStudentRemarksListBinding>binding(next()).recyclerView;
        // Headers are section names; each remark row joins the student name with its remarks line,
        // which includes the "Remarks:  : " text as shown.
        assertEquals(Arrays.asList("VII-A", "Rohan Verma Remarks:  : Reads fluently",
                "Priya Singh Remarks:  : Curious and attentive", "VIII-B",
                "Meera Iyer Remarks:  : Needs practice with fractions"), rows(list));

        // Position 1 is the first remark, since position 0 is the VII-A header.
        list.getChildAt(1).performClick();
        ActivityStudentRemarksDetailBinding detail = binding(next());
        assertEquals("Reads fluently", detail.remarksTextView.getText().toString());
        assertEquals("A", detail.grade.getText().toString());

        detail.editButton.performClick();
        Activity editScreen = next();
        ActivityStudentRemarksDetailEditBinding edit = binding(editScreen);
        edit.grade.setText("B+");
        edit.remarksTextView.setText("Much improved");
        edit.saveButton.performClick();
        // Saving brings up the list screen again, taken from next, while the edit screen finishes.
        list = this.<ActivityStudentRemarksListBinding>binding(next()).recyclerView;
        assertTrue(editScreen.isFinishing());
        // The server stores the new grade on remark pk 1, the remark tapped above.
        JsonObject stored = SchoolServer.find(server.data.getAsJsonArray("remarks"), "pk", "1");
        assertEquals("B+", stored.get("grade").getAsString());
        assertEquals("Rohan Verma Remarks:  : Much improved", rows(list).get(1));
    }

    private <B extends ViewDataBinding> B binding(Activity activity) {
        // The layout set by the activity is the first child of android.R.id.content, and
        // getBinding returns the binding attached to it.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Each shown row: a header's text, or a remark's student and remarks line. */
    private static List<String> rows(RecyclerView list) {
        waitFor(() -> list.getChildCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ActivityStudentRemarksListItemBinding item = DataBindingUtil.getBinding(row);
            // getBinding gives null for a header row, which is read as a plain TextView.
            rows.add(item == null ? ((TextView) row).getText().toString()
                    : item.studentName.getText() + " " + item.remarksTextView.getText());
        }
        return rows;
    }
}
