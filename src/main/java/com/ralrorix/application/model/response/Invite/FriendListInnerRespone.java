package com.ralrorix.application.model.response.Invite;

/**
 * One friend request that another user sent to this user (GetFriendList with IsFriendList "0").
 * The Invite paths name their JSON fields in PascalCase.
 */
public class FriendListInnerRespone {

    private String InvitationId;
    private String UserId;
    private String FirstName;
    private String LastName;
    private String UHID;
    private String InvitedDate;

    public String getInvitationId() {
        return InvitationId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getUHID() {
        return UHID;
    }

    public String getInvitedDate() {
        return InvitedDate;
    }
}
