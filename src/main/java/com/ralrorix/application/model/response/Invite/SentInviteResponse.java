/*
 * Result of sending an invite: a primitive success flag that defaults to false, and error and
 * response strings that start empty.
 */
package com.ralrorix.application.model.response.Invite;

public class SentInviteResponse {
    String ErrorObject = "";
    boolean IsSuccess;
    String ResponseObject = "";

    public String getErrorObject() {
        return ErrorObject;
    }

    public void setErrorObject(String errorObject) {
        this.ErrorObject = errorObject;
    }

    /**
     * A primitive boolean, so an unset flag reads as false rather than null, unlike the Boolean
     * flags in the other responses.
     */
    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getResponseObject() {
        return ResponseObject;
    }

    public void setResponseObject(String responseObject) {
        this.ResponseObject = responseObject;
    }
}
