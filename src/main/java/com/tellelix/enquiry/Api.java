/*
 * Declares the form-encoded POST endpoints the app calls through Retrofit, each sending its
 * arguments as key=value form fields to a path relative to BASE_URL. Every method returns an
 * unstarted Call that the caller must execute or enqueue, and the JSON reply is mapped onto the
 * named response class. Login, OTP verification and forgot-password share one reply type, and the
 * record list and search share another.
 */
package com.tellelix.enquiry;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

     String BASE_URL = "https://enquiryapp.example/data/";

    @FormUrlEncoded
    @POST("login")
    Call<pojoVerifyOTP> getUserLogin(@Field("email") String Email, @Field("password") String password);


    @FormUrlEncoded
    @POST("verifyOTP")
    Call<pojoVerifyOTP> getUserVerify(@Field("email") String Email, @Field("otp") String otp, @Field("apns_token") String apns_token, @Field("os") String os);


    @FormUrlEncoded
    @POST("forgot")
    Call<pojoVerifyOTP> getUserForgot(@Field("email") String Email);

    @FormUrlEncoded
    @POST("GetUserInfo")
    Call<pojoUpdateToken> getUserInfo(@Field("user_id") String user_id, @Field("apns_token") String apns_token, @Field("comp_id") String comp_id);

    @FormUrlEncoded
    @POST("GetUnreadEnquiriesCount")
    Call<pojoUpdateToken> GetUnreadEnquiriesCount(@Field("user_id") String user_id, @Field("comp_id") String comp_id);

    @FormUrlEncoded
    @POST("logout")
    Call<pojo> getUserLogout(@Field("user_id") String user_id);


    /**
     * The form key, not the Java parameter name, decides what the server receives; the dates and
     * page number go as plain strings.
     */
    @FormUrlEncoded
    @POST("GetRecords")
    Call<PojoEnquiryList>getFilterList(@Field("comp_id") String user_id, @Field("type") String type, @Field("filter") String filter, @Field("specific_date") String specific_date, @Field("end_date") String end_date, @Field("page") String page);


    @FormUrlEncoded
    @POST("EnquiryDetails")
    Call<PojoEnquiryDetail>getEnquiryDetails(

            @Field("enquiry_id") String enquiry_id);

    @FormUrlEncoded
    @POST("SearchRecords")
    Call<PojoEnquiryList>getSearchList(@Field("comp_id") String user_id, @Field("search_key") String search_key);
}
