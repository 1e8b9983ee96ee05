/*
 * Wraps a list of MyHealthRecordsInner entries with an error string, a TotalRecords count and a
 * boxed success flag. The list starts empty while the other three start null, so a fresh instance
 * reads an empty list, a null total, a null error and a null flag.
 */
package com.ralrorix.application.model.response.myhealthrecords;

import java.util.ArrayList;
import java.util.List;

public class MyHealthRecordsResponse {


    private String ErrorObject;
    /**
     * Set on its own and not computed from ResponseObject.size(), so it can differ from the number
     * of entries held.
     */
    private Integer TotalRecords;
    private List<MyHealthRecordsInner> ResponseObject = new ArrayList<MyHealthRecordsInner>();
    private Boolean IsSuccess;

    public String getErrorObject() {
        return ErrorObject;
    }

    public void setErrorObject(String errorObject) {
        this.ErrorObject = errorObject;
    }

    public Integer getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.TotalRecords = totalRecords;
    }

    public List<MyHealthRecordsInner> getResponseObject() {
        return ResponseObject;
    }

    public void setResponseObject(List<MyHealthRecordsInner> responseObject) {
        this.ResponseObject = responseObject;
    }

    public Boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

}
