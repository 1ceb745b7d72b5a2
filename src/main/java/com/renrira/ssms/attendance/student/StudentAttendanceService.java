/*
 * Retrofit declaration of a GET for the absent-student report, carrying platform, token, a day
 * count or a start/end date range, section and station filters, and paging offset and size as
 * query parameters. Retrofit leaves out query parameters whose value is null, while offset and
 * pageSize, as primitives, are always sent.
 */
package com.renrira.ssms.attendance.student;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StudentAttendanceService {
     @GET("rest/attendance/student/absent_student_report")
     Call<ZResponse> absentStudentReport(@Query("__platform__") String platform,
                                         @Query("__token__") String token,
                                         @Query("from_days") Integer from_days,
                                         @Query("start_date") String start_date,
                                         @Query("end_date") String end_date,
                                         @Query("sections") String sections,
                                         @Query("stations") String stations,
                                         @Query("offset") int offset,
                                         @Query("page_size") int pageSize);
}
