/*
 * Result of a friend-list request, built the same way as FriendAceeptedListResponse but holding
 * FriendListInnerRespone entries: a success flag, an error string and a list that starts empty.
 */
package com.ralrorix.application.model.response.Invite;

import java.util.ArrayList;
import java.util.List;

public class FriendListResponse {
    List<FriendListInnerRespone> ResponseObject = new ArrayList<>();
    boolean IsSuccess;
    String ErrorObject;

    /**
     * Reads the ResponseObject field. The setter replaces it with the caller's list, so if the
     * setter is given null, this returns null.
     */
    public List<FriendListInnerRespone> getFriendListInnerRespone() {
        return ResponseObject;
    }

    public void setFriendListInnerRespone(List<FriendListInnerRespone> friendListInnerRespone) {
        ResponseObject = friendListInnerRespone;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getErrorObject() {
        return ErrorObject;
    }

    public void setErrorObject(String errorObject) {
        ErrorObject = errorObject;
    }
}
