/*
 * One accepted-invitation entry: invitation id, user id, UHID, first and last name, the invite and
 * acceptance dates as strings, and an integer access permission. Every string starts empty and the
 * permission starts at 0, so an entry built without setters holds no nulls.
 */
package com.ralrorix.application.model.response.Invite;

public class FriendListAcceptedInner {
    String InvitationId = "";
    String UserId = "";
    String FirstName = "";
    String LastName = "";
    public int getAccesspermission() {
        return accesspermission;
    }

    public void setAccesspermission(int accesspermission) {
        this.accesspermission = accesspermission;
    }

    /**
     * Both dates are kept as plain strings, and nothing here checks or parses their format.
     */
    String AcceptedTimeDate = "";
    String InvitedDate = "";
    /**
     * This field is public as well as having a getter and setter, so code can change it without
     * going through setAccesspermission. It defaults to 0.
     */
    public int accesspermission=0;

    public String getInvitedDate() {
        return InvitedDate;
    }

    /**
     * Like every setter here, this stores null if given null, which overrides the empty-string
     * default.
     */
    public void setInvitedDate(String invitedDate) {
        InvitedDate = invitedDate;
    }

    String UHID = "";

    public String getUHID() {
        return UHID;
    }

    public void setUHID(String UHID) {
        this.UHID = UHID;
    }

    public String getInvitationId() {
        return InvitationId;
    }

    public void setInvitationId(String invitationId) {
        InvitationId = invitationId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getAcceptedTimeDate() {
        return AcceptedTimeDate;
    }

    public void setAcceptedTimeDate(String acceptedTimeDate) {
        AcceptedTimeDate = acceptedTimeDate;
    }
}
