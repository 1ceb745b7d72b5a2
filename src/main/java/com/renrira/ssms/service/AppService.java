package com.renrira.ssms.service;

import com.renrira.ssms.model.ZResponse;

import java.util.Map;

import okhttp3.RequestBody;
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
    @GET("rest/institute")
    Call<ZResponse> institute(@Query("__platform__") String platform, @Query("id") String id);

    @FormUrlEncoded
    @POST("rest/user/login")
    Call<ZResponse> login(@Query("__platform__") String platform, @Field("username") String userName,
                          @Field("password") String password);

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
}
