/*
 * Pairs a primitive success flag with a list of DoctorsInnerList entries. The list lives in a
 * field named RelationList but its accessors use the DoctorsInnerLists name.
 */
package com.ralrorix.application.model.response.mydoctors;

import java.util.ArrayList;
import java.util.List;

public class HospitalListResponse {

    List<DoctorsInnerList> RelationList = new ArrayList<DoctorsInnerList>();
    boolean  IsSuccess;

    public List<DoctorsInnerList> getDoctorsInnerLists() {
        return RelationList;
    }

    public void setDoctorsInnerLists(List<DoctorsInnerList> doctorsInnerLists) {
        this.RelationList = doctorsInnerLists;
    }

    /**
     * Reads false until setSuccess is called, since the flag is a primitive boolean.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

}
