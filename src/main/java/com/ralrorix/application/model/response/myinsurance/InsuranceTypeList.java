/*
 * Pairs a boxed success flag with a list of MyInsuranceInnerType entries held in RelationList,
 * which starts empty.
 */
package com.ralrorix.application.model.response.myinsurance;

import java.util.ArrayList;
import java.util.List;

public class InsuranceTypeList {

    private Boolean IsSuccess;
    private List<MyInsuranceInnerType> RelationList = new ArrayList<MyInsuranceInnerType>();

    public Boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public List<MyInsuranceInnerType> getRelationList() {
        return RelationList;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show through
     * getRelationList.
     */
    public void setRelationList(List<MyInsuranceInnerType> relationList) {
        this.RelationList = relationList;
    }

}
