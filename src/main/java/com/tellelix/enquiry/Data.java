/*
 * Gson-mapped user record that pojoVerifyOTP carries as its data, filled field by field from the
 * JSON key named in each @SerializedName. There is no constructor, so Gson builds it through the
 * default one, and any key absent from the reply leaves its field null. The getters and setters
 * only read and write the fields and add no checks. RetrofitClient builds Gson through
 * GsonConverterFactory.create(), whose default Gson ignores @Expose, so in that path every field
 * here is read whether or not it carries the annotation.
 */
package com.tellelix.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Boxed types rather than primitives, so a key missing from the JSON leaves the field null
     * instead of 0. Callers that unbox these must check for null first.
     */
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    /**
     * Boxed like userId, so a reply without CompId gives null here, and unboxing it to an int
     * throws a NullPointerException.
     */
    @SerializedName("CompId")
    @Expose
    private Integer compId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("UserEmail")
    @Expose
    private String userEmail;
    /**
     * LoginFrom, LiveChatStatus, UserStatus and LoginStatus are all boxed Integers, so each can be
     * null and needs the same null check as userId before it is unboxed.
     */
    @SerializedName("LoginFrom")
    @Expose
    private Integer loginFrom;
    @SerializedName("LiveChatStatus")
    @Expose
    private Integer liveChatStatus;
    /**
     * Held as a String, so a caller compares it as text with equals and not as a number.
     */
    @SerializedName("Otp")
    @Expose
    private String otp;
    /**
     * Kept as text; nothing here checks its format or length.
     */
    @SerializedName("UserPhone")
    @Expose
    private String userPhone;
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("ApnsToken")
    @Expose
    private String apnsToken;
    @SerializedName("UserStatus")
    @Expose
    private Integer userStatus;
    @SerializedName("LoginStatus")
    @Expose
    private Integer loginStatus;
    /**
     * Typed Object, so Gson fills it with whatever JSON value arrives: a String, a Double for any
     * number, a map, a list or null. Check the runtime type before casting.
     */
    @SerializedName("ADVT_Date")
    @Expose
    private Object aDVTDate;
    /**
     * Null whenever the reply omits CompanyName; nothing here supplies a default.
     */
    @SerializedName("CompanyName")
    @Expose
    private String companyName;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getCompId() {
        return compId;
    }

    public void setCompId(Integer compId) {
        this.compId = compId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public Integer getLoginFrom() {
        return loginFrom;
    }

    public void setLoginFrom(Integer loginFrom) {
        this.loginFrom = loginFrom;
    }

    public Integer getLiveChatStatus() {
        return liveChatStatus;
    }

    public void setLiveChatStatus(Integer liveChatStatus) {
        this.liveChatStatus = liveChatStatus;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getApnsToken() {
        return apnsToken;
    }

    public void setApnsToken(String apnsToken) {
        this.apnsToken = apnsToken;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public Integer getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(Integer loginStatus) {
        this.loginStatus = loginStatus;
    }

    /**
     * Returns the raw value Gson stored, with no conversion; null if the key was missing.
     */
    public Object getADVTDate() {
        return aDVTDate;
    }

    /**
     * Accepts any object, so a later getADVTDate may return a different runtime type than Gson
     * would have produced.
     */
    public void setADVTDate(Object aDVTDate) {
        this.aDVTDate = aDVTDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

}
