/*
 * Pairs a primitive success flag with a list of SpecialistInner entries that starts empty;
 * setRelationList stores the given reference rather than copying its entries.
 */
package com.ralrorix.application.model.response.mydoctors;

import java.util.ArrayList;
import java.util.List;

public class SpecialistResponse {

    /**
     * Package access, so code in the same package can reach the list without the accessors.
     */
    List<SpecialistInner> RelationList = new ArrayList<SpecialistInner>();
    boolean  IsSuccess;

    public List<SpecialistInner> getRelationList() {
        return RelationList;
    }

    public void setRelationList(List<SpecialistInner> relationList) {
        RelationList = relationList;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

}
