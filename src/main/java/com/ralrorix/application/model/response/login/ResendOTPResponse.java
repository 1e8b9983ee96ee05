/*
 * Holds a resend result: a response string, a boxed success flag, a message string and a nested
 * UserData with a user id and a verification value. UserData is an inner class, not static, so
 * each instance can only be created through an enclosing ResendOTPResponse.
 */
package com.ralrorix.application.model.response.login;

public class ResendOTPResponse {


    private String ResponseObject;
    private Boolean IsSuccess;
    private String OTP_message;
    /**
     * The field shares its name with its type; in setUserData the bare name UserData on the left
     * of the assignment resolves to this field.
     */
    private UserData UserData;

    public class UserData{

        private String UserId;
        /**
         * Kept as a String, not a boolean; no value is checked or converted here.
         */
        private String IsVerified;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getIsVerified() {
            return IsVerified;
        }

        public void setIsVerified(String IsVerified) {
            this.IsVerified = IsVerified;
        }
    }

    public UserData getUserData() {
        return UserData;
    }

    public void setUserData(UserData userData) {
        UserData = userData;
    }

    /**
     * The accessors are named OTPMessage while the field is OTP_message; both pass the value
     * through unchanged.
     */
    public String getOTPMessage() {
        return OTP_message;
    }

    public void setOTPMessage(String oTPMessage) {
        this.OTP_message = oTPMessage;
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

    public void setIsSuccess(Boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

}
