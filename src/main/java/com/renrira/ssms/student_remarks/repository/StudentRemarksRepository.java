/*
 * Each method turns a screen's request into an AppService call carrying the literal "mobile" and
 * the token of the user Util.getUser returns. It passes that call, with the type the answer is
 * read as, to CallbackHandlerImpl.enqueue. Methods that take a Callback report both outcomes to
 * the caller. subjectList and categoryList go through load instead, which reports only success and
 * shows a failure as a toast.
 */
package com.renrira.ssms.student_remarks.repository;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.student_remarks.model.RemarkCategory;
import com.renrira.ssms.student_remarks.model.StudentRemark;
import com.renrira.ssms.student_remarks.model.StudentRemarksFilter;
import com.renrira.ssms.student_remarks.model.StudentRemarksList;
import com.renrira.ssms.util.Util;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;

/**
 * The server calls of the student remarks screens, made for the signed-in user.
 */
public class StudentRemarksRepository {

    private final Context context;
    /**
     * One service per repository, shared by all its calls. The token is read afresh at each call
     * rather than kept here.
     */
    private final AppService service = ServiceLoader.createService(AppService.class);

    public StudentRemarksRepository(Context context) {
        this.context = context;
    }

    public void remarksList(Callback<List<StudentRemark>> callback) {
        // The anonymous TypeToken subclass keeps the List element type, which erasure would
        // otherwise drop.
        CallbackHandlerImpl.enqueue(context, service.studentRemarks("mobile", Util.getUser(context).getToken()),
                new TypeToken<List<StudentRemark>>() {
                }.getType(), callback);
    }

    public void update(StudentRemark remark, Callback<StudentRemark> callback) {
        // The answer is read as the one updated StudentRemark.
        CallbackHandlerImpl.enqueue(context, service.updateStudentRemark("mobile", Util.getUser(context).getToken(),
                remark.getPk(), remark.getGrade(), remark.getRemarks()), StudentRemark.class, callback);
    }

    public void subjectList(Consumer<List<UniqueObject>> onSuccess) {
        // On failure the consumer is never called, and only the toast from load shows the failure.
        load(service.remarkSubjects("mobile", Util.getUser(context).getToken()), new TypeToken<List<UniqueObject>>() {
        }.getType(), onSuccess);
    }

    public void categoryList(Consumer<List<RemarkCategory>> onSuccess) {
        load(service.remarkCategories("mobile", Util.getUser(context).getToken()), new TypeToken<List<RemarkCategory>>() {
        }.getType(), onSuccess);
    }

    /**
     * The students of the filter's section, as cards.
     */
    public void students(StudentRemarksFilter filter, Callback<List<StudentRemarksList>> callback) {
        // Only the section's pk is sent, so the section must be set. The add screen checks this
        // before calling.
        CallbackHandlerImpl.enqueue(context, service.remarkStudents("mobile", Util.getUser(context).getToken(),
                filter.getSection().getPk()), new TypeToken<List<StudentRemarksList>>() {
        }.getType(), callback);
    }

    /**
     * Sends each card's grade and remarks with the filter; the answer is the remarks stored.
     */
    public void save(StudentRemarksFilter filter, List<StudentRemarksList> cards, Callback<JsonElement> callback) {
        JsonArray remarks = new JsonArray();
        for (StudentRemarksList card : cards) {
            JsonObject remark = new JsonObject();
            // For a card with pk 12, grade "A" and remarks "Good", the array gains
            // {"student":12,"grade":"A","remarks":"Good"}, and the whole array is sent as one JSON
            // string.
            remark.addProperty("student", card.getPk());
            remark.addProperty("grade", card.getGradeName());
            remark.addProperty("remarks", card.getRemarks());
            remarks.add(remark);
        }
        // Session, date range and category must be set here. Only the range's start is sent,
        // formatted as yyyy-MM-dd, and a missing subject is sent as null.
        CallbackHandlerImpl.enqueue(context, service.addStudentRemarks("mobile", Util.getUser(context).getToken(),
                filter.getSession().getPk(), Util.formatDate(new Date(filter.getDateRange().first), "yyyy-MM-dd"),
                filter.getSection().getPk(), filter.getSubject() == null ? null : filter.getSubject().getPk(),
                filter.getCategory().getPk(), remarks.toString()), JsonElement.class, callback);
    }

    /**
     * Hands the answer's data to onSuccess; a failure only shows its reason.
     */
    private <T> void load(Call<ZResponse> call, Type type, Consumer<T> onSuccess) {
        CallbackHandlerImpl.enqueue(context, call, type, new Callback<T>() {
            @Override
            public void onSuccess(T response) {
                onSuccess.accept(response);
            }

            @Override
            public void onFailure(Throwable e) {
                // The toast uses the repository's context, so the failure is shown even though the
                // caller hears nothing.
                Util.showToast(context, e.getMessage());
            }
        });
    }
}
