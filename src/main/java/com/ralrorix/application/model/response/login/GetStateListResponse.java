/*
 * Pairs a boxed success flag with a list of StateList entries. The list starts empty, so
 * getStateList returns an empty list, not null, until a setter replaces it.
 */
package com.ralrorix.application.model.response.login;

import java.util.ArrayList;
import java.util.List;

public class GetStateListResponse {

    private Boolean IsSuccess;
    private List<StateList> StateList = new ArrayList<StateList>();

    public Boolean getIsSuccess() {
        return IsSuccess;
    }
    public void setIsSuccess(Boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }
    public List<StateList> getStateList() {
        return StateList;
    }
    /**
     * Stores the given reference itself; passing null makes getStateList return null.
     */
    public void setStateList(List<StateList> stateList) {
        this.StateList = stateList;
    }

}
