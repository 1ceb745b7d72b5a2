/*
 * Collects a batch of new remarks. The filter sheet hands a StudentRemarksFilter to onFilter,
 * which checks that session, date, section and category are chosen. It then fetches the section's
 * students as cards and gives each card the category's grades. The grades and remarks are entered
 * on the cards, and Save sends the cards with the filter through the repository. On success the
 * remarks list opens and this screen closes. The current filter and the adapter's cards are the
 * state that both steps share.
 */
package com.renrira.ssms.student_remarks.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityStudentRemarksListBinding;
import com.renrira.ssms.databinding.ActivityStudentRemarksListItem2Binding;
import com.renrira.ssms.student_remarks.StudentRemarksListActivity;
import com.renrira.ssms.student_remarks.model.RemarkCategory;
import com.renrira.ssms.student_remarks.model.StudentRemarksFilter;
import com.renrira.ssms.student_remarks.model.StudentRemarksList;
import com.renrira.ssms.student_remarks.repository.StudentRemarksRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the students the filter sheet picks, each with a grade and remarks to fill in; save stores
 * them and opens the remarks list.
 */
public class AddStudentRemarksActivity extends BaseActivity implements AddRemarksFilterFragment.FilterListener {

    private ActivityStudentRemarksListBinding binding;
    private final CardsAdapter adapter = new CardsAdapter();
    private final StudentRemarksRepository repository = new StudentRemarksRepository(this);
    /**
     * Starts with nothing chosen, so the filter sheet opens empty the first time.
     */
    private StudentRemarksFilter filter = new StudentRemarksFilter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddStudentRemarksActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_student_remarks);
        setupToolbar("Add Remarks", null, true);
        binding.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem filterItem = menu.add("Filter");
        MenuItem save = menu.add("Save");
        filterItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        save.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        filterItem.setOnMenuItemClickListener(item -> {
            AddRemarksFilterFragment.newInstance(filter).show(getSupportFragmentManager(), "filter");
            return true;
        });
        save.setOnMenuItemClickListener(item -> {
            save();
            return true;
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onFilter(StudentRemarksFilter filter) {
        // kept even when incomplete, so that the sheet reopens with what was chosen; the students
        // listed for the previous filter go
        this.filter = filter;
        // The whole list is swapped, not edited, hence notifyDataSetChanged.
        adapter.cards = new ArrayList<>();
        adapter.notifyDataSetChanged();
        List<String> missing = new ArrayList<>();
        // A session whose pk is 0 counts as not chosen, and so does a date range whose start is 0
        // or less. The subject is not checked, so it is optional. With no session and no category
        // chosen, the message reads "Select the session, category".
        if (filter.getSession() == null || filter.getSession().getPk() == 0) missing.add("session");
        if (filter.getDateRange() == null || filter.getDateRange().first <= 0) missing.add("date");
        if (filter.getSection() == null) missing.add("class section");
        if (filter.getCategory() == null) missing.add("category");
        if (!missing.isEmpty()) {
            showMessage("Select the " + String.join(", ", missing));
            return;
        }
        // The repository sends only the section's pk for this list.
        binding.setLoading(true);
        repository.students(filter, new Callback<List<StudentRemarksList>>() {
            @Override
            public void onSuccess(List<StudentRemarksList> cards) {
                binding.setLoading(false);
                for (StudentRemarksList card : cards) {
                    // Every card gets the category's grade list. A category that is a plain
                    // UniqueObject rather than a RemarkCategory leaves the cards with no grades.
                    card.setGradeList(filter.getCategory() instanceof RemarkCategory category ? category.getGrades() : null);
                }
                // These cards are what save later sends, carrying whatever grade and remarks were
                // entered on them.
                adapter.cards = cards;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e) {
                binding.setLoading(false);
                showMessage(e.getMessage());
            }
        });
    }

    private void save() {
        // The cards are emptied at the start of every onFilter call, so after a filter that fails
        // the checks this stops save before any request is made.
        if (adapter.cards.isEmpty()) {
            showMessage("No students to save remarks for.");
            return;
        }
        // This progress is hidden on both outcomes before anything else runs.
        showProgress("Saving...");
        repository.save(filter, adapter.cards, new Callback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement response) {
                hideProgress();
                // The list is started with clear-top and this screen is then finished, so going
                // back from the list does not return to the form just saved.
                StudentRemarksListActivity.start(AddStudentRemarksActivity.this);
                finish();
            }

            @Override
            public void onFailure(Throwable e) {
                hideProgress();
                showMessage(e.getMessage());
            }
        });
    }

    static class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Replaced as a whole by onFilter and never edited in place. The activity reads it
         * directly, which a nested class's private field allows.
         */
        private List<StudentRemarksList> cards = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated root.
            return new RecyclerView.ViewHolder(ActivityStudentRemarksListItem2Binding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The generated binding is found again from the root view it was inflated with in
            // onCreateViewHolder.
            ActivityStudentRemarksListItem2Binding card = DataBindingUtil.getBinding(holder.itemView);
            card.setRemarks(cards.get(position));
            card.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }
}
