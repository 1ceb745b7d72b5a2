package com.renrira.ssms.helper.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.model.Subject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows subjects by name, one row each. data is the shown part of originalList, which holds every
 * subject of the answer; selection works on originalList, so a filter never drops a choice.
 */
public abstract class SubjectSelectionAdapter extends RecyclerView.Adapter<SubjectSelectionAdapter.ViewHolder> {
    protected final Activity activity;
    private ArrayList<Subject> data;
    private Subject[] originalList = {};

    SubjectSelectionAdapter(Activity activity, ArrayList<Subject> data) {
        this.activity = activity;
        this.data = data;
    }

    /** The row layout; its root is a TextView that shows the subject's name. */
    protected abstract int itemLayout();

    protected abstract void bind(TextView view, Subject subject);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(activity).inflate(itemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Subject subject = data.get(position);
        holder.name.setText(subject.getName());
        bind(holder.name, subject);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(ArrayList<Subject> data) {
        this.data = data;
    }

    public void setOriginalList(Subject[] originalList) {
        this.originalList = originalList;
    }

    /** Shows the subjects whose name contains text, which is given in lower case. */
    public void filter(String text) {
        data.clear();
        for (Subject subject : originalList) {
            if (subject.getName().toLowerCase(Locale.getDefault()).contains(text)) data.add(subject);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        setAllChecked(true);
    }

    public void deselectAll() {
        setAllChecked(false);
    }

    private void setAllChecked(boolean checked) {
        for (Subject subject : originalList) subject.setChecked(checked);
        notifyDataSetChanged();
    }

    public ArrayList<Subject> getSelected() {
        ArrayList<Subject> selected = new ArrayList<>();
        for (Subject subject : originalList) {
            if (subject.isChecked()) selected.add(subject);
        }
        return selected;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
