package com.ralrorix.application.model.request;

/**
 * JSON body of EditPersonDetails: the new details of the user or of one family member (user_id),
 * in the same fields as a new family member.
 */
public class Editprofilerequest extends AddPersonRequest {

    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
