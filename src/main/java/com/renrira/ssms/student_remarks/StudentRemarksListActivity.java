/*
 * Loads the signed-in staff member's remarks through StudentRemarksRepository and puts a header
 * row ahead of each class's first remark. The rows go to a sticky-header adapter, and the item
 * decoration is built from that same adapter. Tapping a remark row opens its detail screen. The
 * binding's loading flag is raised before the request and lowered on both success and failure.
 */
package com.renrira.ssms.student_remarks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityStudentRemarksListBinding;
import com.renrira.ssms.databinding.ActivityStudentRemarksListItemBinding;
import com.renrira.ssms.extended.StickHeaderItemDecoration;
import com.renrira.ssms.helper.util.BasicStickyHeaderListAdapter;
import com.renrira.ssms.student_remarks.model.StudentRemark;
import com.renrira.ssms.student_remarks.repository.StudentRemarksRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The remarks the signed-in staff member gave, under a sticky header per class.
 */
public class StudentRemarksListActivity extends BaseActivity {

    /**
     * Opens a freshly loaded list, closing an open one and the screens above it.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, StudentRemarksListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStudentRemarksListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_student_remarks_list);
        setupToolbar("Student Remarks", null, true);
        RemarksAdapter adapter = new RemarksAdapter();
        adapter.registerClickListener(remark -> StudentRemarksDetailActivity.start(this, remark, false));
        binding.setAdapter(adapter);
        // The decoration is given the adapter the list binds, so headers and remark rows come from
        // one list.
        binding.recyclerView.addItemDecoration(new StickHeaderItemDecoration(adapter));
        binding.setLoading(true);
        new StudentRemarksRepository(this).remarksList(new Callback<List<StudentRemark>>() {
            @Override
            public void onSuccess(List<StudentRemark> remarks) {
                binding.setLoading(false);
                // a header row before each class's first remark
                Set<String> classes = new HashSet<>();
                List<StudentRemark> rows = new ArrayList<>();
                for (StudentRemark remark : remarks) {
                    // HashSet.add returns false for a class it has already seen, so each class
                    // gets one header, placed before its first remark. The data is not sorted
                    // here, so classes arriving as A, B, A give header A, remark, header B,
                    // remark, remark.
                    if (classes.add(remark.getClassName())) rows.add(StudentRemark.header(remark.getClassName()));
                    rows.add(remark);
                }
                adapter.addAll(rows);
            }

            @Override
            public void onFailure(Throwable e) {
                binding.setLoading(false);
                showMessage(e.getMessage());
            }
        });
    }

    static class RemarksAdapter extends BasicStickyHeaderListAdapter<StudentRemark> {
        @Override
        protected Object getHeaderText(StudentRemark item) {
            // Header rows and remark rows both answer with their class name, and a header row has
            // no other field set.
            return item.getClassName();
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            ActivityStudentRemarksListItemBinding item = ActivityStudentRemarksListItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item.getRoot()) {
            };
            // The position is read when the row is tapped, not when the holder is made, because
            // the list recycles a holder and rebinds it to other positions.
            item.getRoot().setOnClickListener(v -> onItemClicked(holder, holder.getBindingAdapterPosition()));
            return holder;
        }

        @Override
        protected void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The binding is found again from the root view, which onCreateItemViewHolder inflated
            // through the generated binding class.
            ActivityStudentRemarksListItemBinding item = DataBindingUtil.getBinding(holder.itemView);
            item.setRemarks(getItem(position));
            // Binding at once, rather than on the next frame, keeps a recycled row from showing
            // the previous remark while it is measured.
            item.executePendingBindings();
        }
    }
}
