/*
 * Result of a family-member lookup: a success flag, a total record count and a list of
 * MyRelativeObject entries. The list starts empty, but the flag and the count are wrapper objects
 * that stay null until they are set.
 */
package com.ralrorix.application.model.response.Invite;

import java.util.ArrayList;
import java.util.List;

public class MyFamilyList {

    private Boolean IsSuccess;
    /**
     * Stored separately from the list, so nothing here keeps it equal to the list size. Use the
     * list's length when the number of entries actually held matters.
     */
    private Integer TotalRecords;
    private List<MyRelativeObject> ResponseObject = new ArrayList<MyRelativeObject>();

    /**
     * 
     * @return
     *     The TotalRecords
     */
    public Integer getTotalRecords() {
        // Returns null until it is set, and unboxing it to an int in that state throws a
        // NullPointerException.
        return TotalRecords;
    }

    /**
     * 
     * @param totalRecords
     *     The TotalRecords
     */
    public void setTotalRecords(Integer totalRecords) {
        this.TotalRecords = totalRecords;
    }

    /**
     * 
     * @return
     *     The ResponseObject
     */
    public List<MyRelativeObject> getResponseObject() {
        return ResponseObject;
    }

    /**
     * 
     * @param responseObject
     *     The ResponseObject
     */
    public void setResponseObject(List<MyRelativeObject> responseObject) {
        this.ResponseObject = responseObject;
    }

    /**
     * 
     * @return
     *     The IsSuccess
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
