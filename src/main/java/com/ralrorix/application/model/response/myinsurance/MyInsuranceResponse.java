/*
 * Wraps a list of MyInsuranceInner entries in ResponseObject with a TotalRecords count and a boxed
 * success flag. The list starts empty while the count and flag start null, and nothing here ties
 * the count to the list size.
 */
package com.ralrorix.application.model.response.myinsurance;

import java.util.ArrayList;
import java.util.List;

public class MyInsuranceResponse {

    private Integer TotalRecords;
    private List<MyInsuranceInner> ResponseObject = new ArrayList<MyInsuranceInner>();
    private Boolean IsSuccess;

    public Integer getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.TotalRecords = totalRecords;
    }

    public List<MyInsuranceInner> getResponseObject() {
        return ResponseObject;
    }

    public void setResponseObject(List<MyInsuranceInner> responseObject) {
        this.ResponseObject = responseObject;
    }

    public Boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        // Assigns without this. because the parameter name differs in case from the field, so the
        // bare name IsSuccess refers to the field.
        IsSuccess = isSuccess;
    }

}
