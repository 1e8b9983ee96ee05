/*
 * Result of a request for accepted friends: a success flag, an error string and a list of
 * FriendListAcceptedInner entries. The list starts empty, while the error string is null until it
 * is set.
 */
package com.ralrorix.application.model.response.Invite;

import java.util.ArrayList;
import java.util.List;

public class FriendAceeptedListResponse {
    List<FriendListAcceptedInner> ResponseObject = new ArrayList<>();
    boolean IsSuccess;
    String ErrorObject;

    /**
     * Despite their name, this getter and its setter read and write the ResponseObject field. The
     * setter stores the given list without copying it.
     */
    public List<FriendListAcceptedInner> getFriendListInnerRespone() {
        return ResponseObject;
    }

    public void setFriendListInnerRespone(List<FriendListAcceptedInner> friendListInnerRespone) {
        this.ResponseObject = friendListInnerRespone;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        this.IsSuccess = success;
    }

    public String getErrorObject() {
        return ErrorObject;
    }

    public void setErrorObject(String errorObject) {
        this.ErrorObject = errorObject;
    }
}
