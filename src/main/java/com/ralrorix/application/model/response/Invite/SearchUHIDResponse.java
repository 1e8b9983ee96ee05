/*
 * Result of a search by UHID: a success flag, a single ResponseObject result and an error string.
 */
package com.ralrorix.application.model.response.Invite;

public class SearchUHIDResponse {

    private Boolean IsSuccess;
    /**
     * The field's name and its type are both ResponseObject. Inside this class, that name in a
     * type position means the ResponseObject class, and in an expression it means this field.
     */
    private ResponseObject ResponseObject;
    /**
     * Starts as the empty string rather than null, so callers can compare or display it without a
     * null check, unless a setter has stored null.
     */
    private String ErrorObject="";

    /**
     * 
     * @return
     *     The errorObject
     */
    public String getErrorObject() {
        return ErrorObject;
    }

    /**
     * 
     * @param errorObject
     *     The ErrorObject
     */
    public void setErrorObject(String errorObject) {
        this.ErrorObject = errorObject;
    }

    /**
     * 
     * @return
     *     The responseObject
     */
    public ResponseObject getResponseObject() {
        return ResponseObject;
    }

    /**
     * 
     * @param responseObject
     *     The ResponseObject
     */
    public void setResponseObject(ResponseObject responseObject) {
        this.ResponseObject = responseObject;
    }

    /**
     * 
     * @return
     *     The isSuccess
     */
    public Boolean getIsSuccess() {
        return IsSuccess;
    }

    /**
     * 
     * @param isSuccess
     *     The IsSuccess
     */
    public void setIsSuccess(Boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

}
