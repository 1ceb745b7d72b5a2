package com.renrira.ssms.student_remarks.repository;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.student_remarks.model.StudentRemark;
import com.renrira.ssms.util.Util;

import java.util.List;

/**
 * The server calls of the student remarks screens, made for the signed-in user.
 */
public class StudentRemarksRepository {

    private final Context context;
    private final AppService service = ServiceLoader.createService(AppService.class);

    public StudentRemarksRepository(Context context) {
        this.context = context;
    }

    public void remarksList(Callback<List<StudentRemark>> callback) {
        CallbackHandlerImpl.enqueue(context, service.studentRemarks("mobile", Util.getUser(context).getToken()),
                new TypeToken<List<StudentRemark>>() {
                }.getType(), callback);
    }

    public void update(StudentRemark remark, Callback<StudentRemark> callback) {
        CallbackHandlerImpl.enqueue(context, service.updateStudentRemark("mobile", Util.getUser(context).getToken(),
                remark.getPk(), remark.getGrade(), remark.getRemarks()), StudentRemark.class, callback);
    }
}
