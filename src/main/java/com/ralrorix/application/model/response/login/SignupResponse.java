/*
 * Holds a signup result: response text, a boxed success flag, a message, a UHID, a mobile number,
 * a user type, an auth key and a user id. Every field has a plain getter and setter with no
 * checks, and all fields but user_type start null.
 */
package com.ralrorix.application.model.response.login;

public class SignupResponse {


    private String ResponseObject;
    private Boolean IsSuccess;
    private String OTP_message;

    private String UHID;
    private String Mobile_no;
    /**
     * Starts as "parent", so getUser_type returns that until setUser_type is called; passing null
     * there replaces the default with null.
     */
    private String user_type="parent";

    private String auth_key;
    private String UserId;

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getMobile_no() {
        return Mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.Mobile_no = mobile_no;
    }


    public String getUHID() {
        return UHID;
    }

    /**
     * The parameter has the same name as the field, so this. is needed, or the assignment would
     * only set the parameter.
     */
    public void setUHID(String UHID) {
        this.UHID = UHID;
    }

    public String getResponseObject() {
        return ResponseObject;
    }

    public void setResponseObject(String responseObject) {
        this.ResponseObject = responseObject;
    }

    public Boolean getIsSuccess() {
        return IsSuccess;
    }

    /**
     * Boxed, so getIsSuccess returns null until set; unboxing it to boolean before then throws a
     * NullPointerException.
     */
    public void setIsSuccess(Boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getOTPMessage() {
        return OTP_message;
    }

    public void setOTPMessage(String oTPMessage) {
        this.OTP_message = oTPMessage;
    }

    public String getAuthKey() {
        return auth_key;
    }

    public void setAuthKey(String authKey) {
        this.auth_key = authKey;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

}
