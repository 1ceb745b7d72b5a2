/*
 * Declares the school server's HTTP endpoints for Retrofit, each path resolved against the base
 * URL the service was built with. Every call sends __platform__ as a query parameter, and every
 * call except institute and login also sends the session token as __token__. All calls answer with
 * the ZResponse envelope, which CallbackHandlerImpl unwraps into typed data, except
 * sectionAttendance, which returns the raw body. A Call sends nothing until it is enqueued or
 * executed, and each Call runs only once.
 */
package com.renrira.ssms.service;

import com.renrira.ssms.model.ZResponse;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the school's server.
 */
public interface AppService {
    /**
     * Sends no token, so it can be made before anyone has signed in.
     */
    @GET("rest/institute")
    Call<ZResponse> institute(@Query("__platform__") String platform, @Query("id") String id);

    @GET("rest/institute/about")
    Call<ZResponse> aboutInstitute(@Query("__platform__") String platform, @Query("__token__") String token,
                                   @Query("id") String id);

    @FormUrlEncoded
    @POST("rest/user/login")
    Call<ZResponse> login(@Query("__platform__") String platform, @Field("username") String userName,
                          @Field("password") String password);

    /**
     * The otp goes in the form body, while the token stays in the URL query.
     */
    @FormUrlEncoded
    @POST("rest/user/verify_otp")
    Call<ZResponse> verifyOtp(@Query("__platform__") String platform, @Query("__token__") String token,
                              @Field("otp") String otp);

    @GET("rest/user/reinitialise")
    Call<ZResponse> reInitialise(@Query("__platform__") String platform, @Query("__token__") String token,
                                 @Query("device_token") String deviceToken,
                                 @Query("institution_id") String institutionId);

    @FormUrlEncoded
    @POST("rest/user/device_info")
    Call<ZResponse> updateDeviceInfo(@Query("__platform__") String platform, @Query("__token__") String token,
                                     @Field("model") String model, @Field("os_version") String osVersion,
                                     @Field("app_version") String appVersion);

    @GET("rest/staff/birthdays")
    Call<ZResponse> staffBirthdays(@Query("__platform__") String platform, @Query("__token__") String token,
                                   @Query("from") String from, @Query("to") String to);

    @GET("rest/staff/class_sections")
    Call<ZResponse> classSections(@Query("__platform__") String platform, @Query("__token__") String token);

    /**
     * The answer is the section's attendance itself (model.SectionAttendance), without the envelope.
     */
    @GET("rest/attendance/student/section_attendance")
    Call<ResponseBody> sectionAttendance(@Query("__platform__") String platform, @Query("__token__") String token,
                                         @Query("section_pk") int sectionPk, @Query("date") String date);

    /**
     * attendance is a JSON object of each marked student's status by student pk.
     */
    @FormUrlEncoded
    @POST("rest/attendance/student/submit_section_attendance")
    Call<ZResponse> submitSectionAttendance(@Query("__platform__") String platform, @Query("__token__") String token,
                                            @Field("section_pk") int sectionPk, @Field("date") String date,
                                            @Field("attendance") String attendance, @Field("send_sms") boolean sendSms,
                                            @Field("send_notification") boolean sendNotification,
                                            @Field("is_holiday") boolean isHoliday);

    /**
     * Retrofit URL-encodes the ids text into the query, so the JSON array text arrives as one
     * parameter.
     */
    @GET("rest/online_lecture/class_sections_subjects")
    Call<ZResponse> classSectionsSubjects(@Query("__platform__") String platform, @Query("__token__") String token,
                                          @Query("ids") String ids);

    /**
     * The pk is a Long rather than a long, so passing null leaves student_pk out of the URL.
     */
    @GET("rest/student/details")
    Call<ZResponse> studentDetails(@Query("__platform__") String platform, @Query("__token__") String token,
                                   @Query("student_pk") Long studentPk);

    /** A student's profile; without student_pk, the signed-in student's own. */
    @GET("rest/student/profile")
    Call<ZResponse> studentProfile(@Query("__platform__") String platform, @Query("__token__") String token,
                                   @Query("student_pk") Long studentPk);

    /** Stores the given profile fields (the server's keys) for student_pk or the signed-in student. */
    @FormUrlEncoded
    @POST("rest/student/profile/update")
    Call<ZResponse> updateStudentProfile(@Query("__platform__") String platform, @Query("__token__") String token,
                                         @Query("student_pk") Long studentPk, @FieldMap Map<String, String> fields);

    /** The body is the new photo's bytes. */
    @POST("rest/student/profile/image")
    Call<ZResponse> uploadStudentImage(@Query("__platform__") String platform, @Query("__token__") String token,
                                       @Query("student_pk") Long studentPk, @Body RequestBody image);

    @GET("rest/student_remarks/list")
    Call<ZResponse> studentRemarks(@Query("__platform__") String platform, @Query("__token__") String token);

    /**
     * A null grade or remarks is left out of the form body, not sent as an empty value.
     */
    @FormUrlEncoded
    @POST("rest/student_remarks/update")
    Call<ZResponse> updateStudentRemark(@Query("__platform__") String platform, @Query("__token__") String token,
                                        @Field("pk") long pk, @Field("grade") String grade,
                                        @Field("remarks") String remarks);

    @GET("rest/student_remarks/subjects")
    Call<ZResponse> remarkSubjects(@Query("__platform__") String platform, @Query("__token__") String token);

    /** The remark categories, each with its grades. */
    @GET("rest/student_remarks/categories")
    Call<ZResponse> remarkCategories(@Query("__platform__") String platform, @Query("__token__") String token);

    /** The section's students, as cards to write remarks on. */
    @GET("rest/student_remarks/students")
    Call<ZResponse> remarkStudents(@Query("__platform__") String platform, @Query("__token__") String token,
                                   @Query("section_pk") long sectionPk);

    /**
     * remarks is a JSON array of each student's pk, grade and remarks; date is yyyy-MM-dd.
     */
    @FormUrlEncoded
    @POST("rest/student_remarks/add")
    Call<ZResponse> addStudentRemarks(@Query("__platform__") String platform, @Query("__token__") String token,
                                      @Field("session_pk") long sessionPk, @Field("date") String date,
                                      @Field("section_pk") long sectionPk, @Field("subject_pk") Integer subjectPk,
                                      @Field("category_pk") long categoryPk, @Field("remarks") String remarks);
}
