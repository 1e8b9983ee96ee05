/*
 * Filled by Gson from PascalCase keys that must match these field names exactly. It has no
 * setters.
 */
package com.ralrorix.application.model.response.Invite;

/**
 * The user that SearchUHID found for a UHID.
 */
public class ResponseObject {

    private String UserId;
    private String FirstName;
    private String LastName;
    private String UHID;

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
}
