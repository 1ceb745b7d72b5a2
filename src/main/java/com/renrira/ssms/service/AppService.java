package com.renrira.ssms.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.Field;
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

    @GET("rest/student_remarks/list")
    Call<ZResponse> studentRemarks(@Query("__platform__") String platform, @Query("__token__") String token);

    @FormUrlEncoded
    @POST("rest/student_remarks/update")
    Call<ZResponse> updateStudentRemark(@Query("__platform__") String platform, @Query("__token__") String token,
                                        @Field("pk") long pk, @Field("grade") String grade,
                                        @Field("remarks") String remarks);
}
