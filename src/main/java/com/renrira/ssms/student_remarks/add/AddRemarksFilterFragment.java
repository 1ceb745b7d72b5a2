/*
 * Shows a full-height bottom sheet where the user edits a student remarks filter through session
 * chips, a single-date picker and dropdowns for class section, subject and category. The filter is
 * read back from the fragment arguments in onCreate, and each selection handler changes that same
 * object. The apply button hands it to the host context when that context implements
 * FilterListener. The shared datePicker builder ties the session chips to the calendar: picking a
 * session sets the builder's date bounds, and each tap on the date button builds and shows a new
 * picker from it. The dropdown options load asynchronously from the two repositories.
 */
package com.renrira.ssms.student_remarks.add;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.transition.TransitionManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.renrira.ssms.R;
import com.renrira.ssms.common.util.ViewUtility;
import com.renrira.ssms.databinding.BottomSheetStudentRemarksFilterBinding;
import com.renrira.ssms.helper.util.TextInputLayoutHelper;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.model.Subject;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.staff.service.StaffServiceRepository;
import com.renrira.ssms.student_remarks.model.StudentRemarksFilter;
import com.renrira.ssms.student_remarks.repository.StudentRemarksRepository;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.Util;
import com.renrira.ssms.views.editText.configuration.DropDownEditTextConfiguration;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddRemarksFilterFragment extends BottomSheetDialogFragment {

    /**
     * Set in onAttach only when the host context implements FilterListener, and cleared in
     * onDetach; while it is null, apply just closes the sheet.
     */
    private FilterListener filterListener;
    private BottomSheetStudentRemarksFilterBinding binding;
    private StaffServiceRepository staffServiceRepository;
    private StudentRemarksRepository studentRemarksRepository;

    /**
     * One builder serves every picker this sheet opens, so bounds set by setSessionMinMaxDate
     * carry into later builds, while theme and selection are set again on each tap.
     */
    private final MaterialDatePicker.Builder<Long> datePicker = MaterialDatePicker.Builder.datePicker();


    /**
     * Resolved from the theme's colorError in onCreate, which runs before onViewCreated, so the
     * asterisks and the category helper text get a real color.
     */
    private int COLOR_RED;

    private final List<UniqueObject> categories = new ArrayList<>();

    /**
     * Replaced in onCreate by the filter decoded from the arguments; every selection handler
     * changes this instance, and apply sends this same instance to the listener.
     */
    private StudentRemarksFilter filter = new StudentRemarksFilter();

    public AddRemarksFilterFragment() {
        super();
        // Set here so the theme overlay is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_eduCare_BottomSheetDialog_NoInset_Bottom);
    }

    public static AddRemarksFilterFragment newInstance(final StudentRemarksFilter filter) {
        Bundle arguments = new Bundle();
        // The filter travels in the arguments bundle, so a recreated fragment rebuilds it in
        // onCreate.
        filter.putToBundle(arguments);
        AddRemarksFilterFragment fragment = new AddRemarksFilterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = requireContext();
        final User user = Util.getUser(context);
        staffServiceRepository = new StaffServiceRepository(context);
        studentRemarksRepository = new StudentRemarksRepository(context);
        filter = StudentRemarksFilter.fromBundle(getArguments());
        COLOR_RED = Colors.getColorAttr(context, R.attr.colorError);

        // With no user, sessions keeps its empty initial list and no session chips are drawn.
        if (user != null) {
            this.sessions = CollectionsUtil.emptyOrList(user.getSessions());
        }
    }

    private void onClassSectionSelected(final ClassSection classSection) {
        filter.setSection(classSection);
    }

    private void onSubjectSelected(final Subject subject) {
        filter.setSubject(subject);
    }

    private void onCategorySelected(final UniqueObject category) {
        filter.setCategory(category);
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        if (context instanceof FilterListener) {
            filterListener = (FilterListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        filterListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_student_remarks_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        binding = BottomSheetStudentRemarksFilterBinding.bind(view);
        ViewUtility.applyWindowInsetsPadding(binding.getRoot());

        final Context context = view.getContext();

        binding.toolbar.setTitle("Filter");
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        binding.applyButton.setOnClickListener(v -> {
            // The listener gets the same filter object the handlers have been editing, not a copy.
            dismiss();
            notifyFilterListener();
        });

        addRequiredString(binding.sessionLabel);
        // Clears any chips before adding one per session, so repeated view creation doesn't
        // duplicate them.
        binding.sessionGroup.removeAllViews();
        for (Session session : sessions) {
            View chip = createSessionView(context, session);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.sessionGroup.addView(chip, -1, params);
        }

        // Maps the checked chip id back to a session by pk; when nothing matches, such as when no
        // chip is checked, an empty new Session is stored instead of null.
        binding.sessionGroup.setOnCheckedChangeListener((group, checkedId) -> onSessionChanged(sessions.stream()
                .filter(session -> session.getPk() == checkedId)
                .findFirst()
                .orElse(new Session())));

        if (filter.getSession() != null) {
            binding.sessionGroup.check(((int) filter.getSession()
                    .getPk()));
        }
        // Runs whether or not a session was restored, so the picker bounds start from that
        // session's range, or from 0..0 when there is none.
        setSessionMinMaxDate(filter.getSession());

        binding.dateRangeLabel.setText("Date");
        addRequiredString(binding.dateRangeLabel);
        setDateRangeViewText(binding.dateRangeButton, filter.getDateRange());
        binding.dateRangeButton.setOnClickListener(showCalendarClickListener);

        addRequiredString(binding.classSectionLabel);
        // Prefills the saved selection's text before the options load, so it shows while the
        // dropdown is still loading; null clears the field.
        binding.classSectionLayout.getEditText()
                .setText(filter.getSection() != null ? filter.getSection()
                        .toString() : null);
        final AutoCompleteTextView classSectionEditText = (AutoCompleteTextView) binding.classSectionLayout.getEditText();
        final var helper = new TextInputLayoutHelper();
        // The helper passes a success callback; when the repository returns data, loading is
        // marked done, then the field becomes a dropdown whose item clicks update the filter. The
        // same helper is reused for the subject and category fields.
        helper.asyncLoadingIn(binding.classSectionLayout, onSuccessListener -> staffServiceRepository.classSections(data -> {
            onSuccessListener.onSuccess(true);
            final var configuration = new DropDownEditTextConfiguration<>(data);
            configuration.setItemClickListener(onSectionItemClickListener);
            configuration.configure(classSectionEditText);
        }));
        binding.subjectLayout.getEditText()
                .setText(filter.getSubject() != null ? filter.getSubject()
                        .toString() : null);
        final AutoCompleteTextView subjectEditText = (AutoCompleteTextView) binding.subjectLayout.getEditText();
        helper.asyncLoadingIn(binding.subjectLayout, onSuccessListener -> studentRemarksRepository.subjectList(data -> {
            onSuccessListener.onSuccess(true);
            final var configuration = new DropDownEditTextConfiguration<>(data);
            configuration.setItemClickListener(onSubjectItemClickListener);
            configuration.configure(subjectEditText);
        }));

        addRequiredString(binding.categoryLabel);
        binding.categoryLayout.setHelperTextColor(ColorStateList.valueOf(COLOR_RED));
        binding.categoryLayout.getEditText()
                .setText(filter.getCategory() != null ? filter.getCategory()
                        .toString() : null);
        final AutoCompleteTextView categoryEditText = (AutoCompleteTextView) binding.categoryLayout.getEditText();
        helper.asyncLoadingIn(binding.categoryLayout, onSuccessListener -> studentRemarksRepository.categoryList(data -> {
            onSuccessListener.onSuccess(true);
            final var configuration = new DropDownEditTextConfiguration<>(data);
            configuration.setItemClickListener(onCategoryItemClickListener);
            configuration.configure(categoryEditText);
        }));

    }

    /**
     * Appends the marker to the label's current text, so calling it twice on one label would add
     * two asterisks.
     */
    private void addRequiredString(final TextView textView) {
        textView.setText(addRequiredString(textView.getText()));
    }

    private CharSequence addRequiredString(final CharSequence text) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The span covers only the appended character: for "Date" (length 4) it runs from 4 to 5,
        // leaving the label text uncolored.
        builder.append("*")
                .setSpan(new ForegroundColorSpan(COLOR_RED), text.length(), text.length() + "*".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private void setDateRangeViewText(final TextView view, final Pair<Long, Long> dateRange) {
        // Only the first end of the pair is shown; a null pair or a first value of 0 or less shows
        // the placeholder text.
        final String dateRangeString = dateRange != null && dateRange.first > 0 ? Util.formatDate(new Date(dateRange.first), "dd MM yyyy") : "Select Date";
        view.setText(dateRangeString);
    }

    private void onSessionChanged(final Session session) {
        // The bounds are updated before the session is stored, so the next picker opens inside the
        // newly chosen session.
        setSessionMinMaxDate(session);

        this.filter.setSession(session);

    }

    private void setSessionMinMaxDate(final Session session) {
        // With no session, the bounds become 0..0 after the UTC shift rather than being removed.
        if (session != null) {
            final Pair<Long, Long> sessionDateRange = session.getSessionDateRange();
            datePicker.setCalendarConstraints(calendarConstraintsFrom(sessionDateRange.first, sessionDateRange.second));
        } else {
            datePicker.setCalendarConstraints(calendarConstraintsFrom(0L, 0L));
        }
    }

    private CalendarConstraints calendarConstraintsFrom(final long start, final long end) {
        // Both ends pass through toMillisUTC, because the Material picker works in UTC days.
        return new CalendarConstraints.Builder().setStart(toMillisUTC(start))
                .setEnd(toMillisUTC(end))
                .build();
    }

    private long toMillisUTC(final long millis) {
        // Keeps the device's local date and time but reads them as UTC. For example, at UTC+05:30
        // the instant for local midnight becomes UTC midnight of that same calendar day, which is
        // the input plus 19,800,000 ms, so the picker marks the day the user sees locally.
        return Instant.ofEpochMilli(millis)
                .atZone(ZoneId.of(ZoneOffset.systemDefault()
                        .getId()))
                .withZoneSameLocal(ZoneId.of(ZoneOffset.UTC.getId()))
                .toInstant()
                .toEpochMilli();
    }

    private void notifyFilterListener() {
        // The field is read once into a local; when no listener is attached, nothing is sent.
        final var filterListener = this.filterListener;
        if (filterListener != null) filterListener.onFilter(filter);
    }

    /**
     * Builds a ClassSection from the picked UniqueObject's name and pk, with the pk cast to int;
     * items that aren't UniqueObject are ignored.
     */
    private final AdapterView.OnItemClickListener onSectionItemClickListener = (parent, view, position, id) -> {
        final var item = parent.getItemAtPosition(position);
        if (item instanceof final UniqueObject spinnerItem) {
            final ClassSection section = new ClassSection();
            section.setName(spinnerItem.getName());
            section.setPk((int) spinnerItem.getPk());
            onClassSectionSelected(section);
        }
    };

    /**
     * Same conversion as for sections, building a Subject.
     */
    private final AdapterView.OnItemClickListener onSubjectItemClickListener = (parent, view, position, id) -> {
        final var item = parent.getItemAtPosition(position);
        if (item instanceof final UniqueObject spinnerItem) {
            final Subject subject = new Subject();
            subject.setName(spinnerItem.getName());
            subject.setPk((int) spinnerItem.getPk());
            onSubjectSelected(subject);
        }
    };

    private final AdapterView.OnItemClickListener onCategoryItemClickListener = (parent, view, position, id) -> {
        final var item = parent.getItemAtPosition(position);
        // Categories are stored as the picked UniqueObject itself, with no conversion.
        if (item instanceof final UniqueObject category) {
            onCategorySelected(category);
        }
    };

    private final View.OnClickListener showCalendarClickListener = (v) -> {
        Pair<Long, Long> dateRange = filter.getDateRange();
        // Without a stored date (null or first value 0 or less), the picker preselects the current
        // moment.
        if (dateRange == null || dateRange.first <= 0) {
            long currentTimeMillis = System.currentTimeMillis();
            dateRange = Pair.create(currentTimeMillis, currentTimeMillis);
        }
        datePicker.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);
        datePicker.setSelection(dateRange.first);
        // The session bounds set by setSessionMinMaxDate stay, and the picker opens on the selected
        // date's month within them. Without a session's dates, the constraints only set the opening
        // month to the selected or current date.
        final Session session = filter.getSession();
        if (session == null || session.getSessionDateRange().first <= 0) {
            datePicker.setCalendarConstraints(new CalendarConstraints.Builder().setOpenAt(dateRange.first)
                    .build());
        }
        // Each tap builds a new dialog from the shared builder, picking up whatever bounds it
        // holds by then.
        final var calendarDialog = this.datePicker.build();
        // Back press and outside taps don't close the picker, so it closes only through its
        // buttons.
        calendarDialog.setCancelable(false);
        // Only one date is picked; it is stored as a pair with both ends equal, and the button
        // label is refreshed when the tapped view is a TextView.
        calendarDialog.addOnPositiveButtonClickListener(selection -> {
            if (selection != null) {
                if (v instanceof TextView) {
                    setDateRangeViewText(((TextView) v), Pair.create(selection, selection));
                }
                filter.setDateRange(Pair.create(selection, selection));
            }
        });
        // showNow adds the picker at once rather than queuing the transaction.
        calendarDialog.showNow(getParentFragmentManager(), calendarDialog.toString());
    };

    // region Session
    private View createSessionView(final Context context, final Session session) {
        // The chip id is the session pk cast to int, the same id the checked-change lookup and the
        // restoring check() call use.
        return createChipView(context, (int) session.getPk(), session.getName());
    }

    private View createChipView(final Context context, final int id, final String text) {
        // The chipStyleChoice attribute gives a checkable choice chip, so the session group can
        // track which chip is checked.
        final Chip chip = new Chip(context, null, R.attr.chipStyleChoice);
        chip.setId(id);
        chip.setText(text);
        return chip;
    }

    /**
     * Starts as an empty list, so the chip loop in onViewCreated works even when onCreate found no
     * user.
     */
    private List<Session> sessions = new ArrayList<>();

    /**
     * Implemented by the host context; onAttach picks it up, and it receives the edited filter
     * when apply is tapped.
     */
    public interface FilterListener {
        void onFilter(StudentRemarksFilter filter);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            final BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            // SAVE_ALL keeps the sheet's state through recreation, and turning off fit-to-contents
            // allows a half-expanded state between collapsed and expanded.
            behavior.setSaveFlags(BottomSheetBehavior.SAVE_ALL);
            behavior.setFitToContents(false);
            behavior.addBottomSheetCallback(new DefaultBottomSheetCallback());
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = requireDialog();
        // Done in onStart, once the dialog's content exists; a MATCH_PARENT height lets the sheet
        // expand to the full window instead of wrapping the form.
        final FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * A static nested class with no reference to the fragment; it finds the toolbar from the sheet
     * view passed to each callback.
     */
    static class DefaultBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            final boolean isExpanded = newState == BottomSheetBehavior.STATE_EXPANDED;
            final Toolbar toolbar = bottomSheet.findViewById(R.id.toolbar);
            // Ending any running transition first stops a new icon change from overlapping one
            // still in progress.
            TransitionManager.endTransitions(toolbar);
            TransitionManager.beginDelayedTransition(toolbar);
            // The close icon shows only when the sheet is fully expanded; in every other state the
            // icon is removed, so there is no navigation button to tap.
            if (isExpanded) {
                toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
            } else {
                toolbar.setNavigationIcon(null);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    }

}
