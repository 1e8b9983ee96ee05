/*
 * Holds a list of MyDoctorsListInner entries in ResponseObject with a TotalRecords count and a
 * boxed success flag. Nothing here ties TotalRecords to the list size, so a count of 45 can sit
 * beside a list of 10 entries.
 */
package com.ralrorix.application.model.response.mydoctors;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorsListResponse {


    /**
     * Boxed Integer, so it is null until set; unboxing it to int before then throws a
     * NullPointerException.
     */
    private Integer TotalRecords;
    private List<MyDoctorsListInner> ResponseObject = new ArrayList<MyDoctorsListInner>();
    private Boolean IsSuccess;

    public Integer getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.TotalRecords = totalRecords;
    }

    public List<MyDoctorsListInner> getResponseObject() {
        return ResponseObject;
    }

    public void setResponseObject(List<MyDoctorsListInner>  responseObject) {
        this.ResponseObject = responseObject;
    }

    public Boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

}
