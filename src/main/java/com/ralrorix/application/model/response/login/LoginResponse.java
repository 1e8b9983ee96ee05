/*
 * Holds a login result as an error string, a response string and a success flag, each read and
 * written through plain accessors.
 */
package com.ralrorix.application.model.response.login;

public class LoginResponse {

    String ErrorObject;
    String ResponseObject;
    /**
     * Primitive boolean, so an unset flag reads false rather than null, unlike the boxed Boolean
     * flags in the other responses here.
     */
    boolean  IsSuccess;

    public String getErrorObject() {
        return ErrorObject;
    }

    public void setErrorObject(String errorObject) {
        this.ErrorObject = errorObject;
    }

    public String getResponseObject() {
        return ResponseObject;
    }

    public void setResponseObject(String responseObject) {
        this.ResponseObject = responseObject;
    }

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

}
