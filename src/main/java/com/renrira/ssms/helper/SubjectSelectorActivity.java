/*
 * Shows a searchable list of subjects for the section ids passed in the SECTION_FILTER extra and
 * lets the user pick one or several, depending on the SINGLE_SELECTION extra. onCreate chooses the
 * adapter, wires the search box and, in multiple mode, the select-all and done controls, then
 * calls fetchData. fetchData loads subjects through getResponseCall, marks those whose pk appears
 * in the SELECTED_SUBJECTS extra as checked, and hands them to the adapter. In multiple mode the
 * done action returns the adapter's selected subjects with RESULT_OK.
 */
package com.renrira.ssms.helper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.helper.adapter.MultipleSubjectSelectorAdapter;
import com.renrira.ssms.helper.adapter.SingleSubjectSelectorAdapter;
import com.renrira.ssms.helper.adapter.SubjectSelectionAdapter;
import com.renrira.ssms.model.Subject;
import com.renrira.ssms.onlinelecture.model.OnlineLecture;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;

public class SubjectSelectorActivity extends BaseActivity {
    public static final String SELECTED_SUBJECTS = "selected_subjects";
    public static final String SINGLE_SELECTION = "single_selection";
    public static final String SECTION_FILTER = "section_filters";
    private SubjectSelectionAdapter subjectSelectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_selector);
        setupToolbar("Subjects", null, true);
        Intent intent = getIntent();
        // Defaults to false, so a caller that omits the extra gets multiple selection.
        final boolean isSingleSelection = intent.getBooleanExtra(SINGLE_SELECTION, false);

        final EditText inputSearch = findViewById(R.id.search_value);
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is lower-cased with the device locale before filtering. The adapter
                // field is assigned further down in onCreate, before the user can type.
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                subjectSelectionAdapter.filter(text);
            }
        });
        View doneAction = findViewById(R.id.selection_done_action);
        CheckBox selectAllAction = findViewById(R.id.select_all_action);
        // In single mode the done and select-all controls are hidden and get no listeners.
        if (isSingleSelection) {
            doneAction.setVisibility(View.GONE);
            selectAllAction.setVisibility(View.GONE);
            subjectSelectionAdapter = new SingleSubjectSelectorAdapter(this, new ArrayList<>());
        } else {
            selectAllAction.setVisibility(View.VISIBLE);
            doneAction.setVisibility(View.VISIBLE);
            subjectSelectionAdapter = new MultipleSubjectSelectorAdapter(this, new ArrayList<>());
            // Unchecking the box deselects every subject, including those preselected from the
            // SELECTED_SUBJECTS extra.
            selectAllAction.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    subjectSelectionAdapter.selectAll();
                } else {
                    subjectSelectionAdapter.deselectAll();
                }
            });
            doneAction.setOnClickListener(view -> {
                ArrayList<Subject> selected = subjectSelectionAdapter.getSelected();
                Intent data = new Intent();
                // The caller reads the chosen subjects back from the "data" extra.
                data.putExtra("data", selected);
                setResult(RESULT_OK, data);
                finish();
            });
        }
        RecyclerView subjectRV = findViewById(R.id.subject_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        subjectRV.setLayoutManager(layoutManager);
        subjectRV.setHasFixedSize(true);
        subjectRV.setAdapter(subjectSelectionAdapter);
        // Loading starts only after the adapter is attached, so the results land in the visible
        // list.
        fetchData();
    }

    private void fetchData() {
        User user = Util.getUser(this);
        showProgress("Loading...");
        getResponseCall(user, new Callback<Subject[]>() {
            @Override
            public void onSuccess(Subject[] result) {
                hideProgress();
                // A null or empty result shows a toast and leaves the adapter with its initial
                // empty list.
                if (result != null && result.length > 0) {
                    Intent intent = getIntent();
                    ArrayList<Integer> alreadySelectedSub = intent.getIntegerArrayListExtra(SELECTED_SUBJECTS);
                    // Preselection is applied only when the extra holds ids. For example, [3, 7]
                    // checks the subjects with pk 3 and 7 and unchecks every other one. Otherwise
                    // the checked flags keep the values they arrived with.
                    if (alreadySelectedSub != null && alreadySelectedSub.size() > 0) {
                        for (Subject subject : result) {
                            subject.setChecked(alreadySelectedSub.contains(subject.getPk()));
                        }
                    }
                    // The adapter gets a new mutable list for display and the array as its
                    // original list. Both hold the same Subject objects, so the checked flags set
                    // above appear in each.
                    subjectSelectionAdapter.setData(new ArrayList<>(Arrays.asList(result)));
                    subjectSelectionAdapter.setOriginalList(result);
                    subjectSelectionAdapter.notifyDataSetChanged();
                } else {
                    Util.showToast(getApplicationContext(), "No Subject found.", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the progress is hidden, the reason is shown and the list stays empty.
                hideProgress();
                Util.showToast(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Protected, so a subclass can change where subjects come from. fetchData only needs the
     * callback to be invoked with the subjects or a failure.
     */
    protected void getResponseCall(User user, Callback<Subject[]> call) {
        Intent intent = getIntent();
        ArrayList<Integer> sectionIds = intent.getIntegerArrayListExtra(SubjectSelectorActivity.SECTION_FILTER);
        // The section ids are sent as JSON array text; for example, ids 4 and 9 become "[4,9]".
        JSONArray ids = new JSONArray(sectionIds);
        OnlineLecture.classSectionsSubjects(this, user.getToken(), ids.toString(), call);
    }
}
