/*
 * Result of a request for the available relationship types: a success flag and a list of
 * RelationList entries, which starts empty.
 */
package com.ralrorix.application.model.response.Invite;

import java.util.ArrayList;
import java.util.List;

public class GetRelationshipList {

    /**
     * A Boolean object, not a primitive, so getIsSuccess returns null until it is set. Unboxing
     * that null into a boolean throws a NullPointerException.
     */
    private Boolean IsSuccess;
    private List<RelationList> RelationList = new ArrayList<RelationList>();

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

    /**
     * 
     * @return
     *     The relationList
     */
    public List<RelationList> getRelationList() {
        return RelationList;
    }

    /**
     * 
     * @param relationList
     *     The RelationList
     */
    public void setRelationList(List<RelationList> relationList) {
        this.RelationList = relationList;
    }

}
