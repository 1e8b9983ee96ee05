/*
 * Read-only view of one family member, filled by Gson from JSON keys that match the field names.
 * Getter names mix camelCase and underscore forms, but Gson reads only the fields, so renaming a
 * getter doesn't change the parsing.
 */
package com.ralrorix.application.model.response.Invite;

import java.io.Serializable;

/**
 * A family member of the user (MyProfileView). Serializable, since the profile travels as an
 * Intent extra.
 */
public class FamilyDetail implements Serializable {

    /**
     * The member's own id, the id sent when acting for this member.
     */
    private String user_id;
    /**
     * Links the member back to the profile owner.
     */
    private String parent_id;
    private String first_name;
    private String last_name;
    /**
     * The relationship comes as an id, not as display text.
     */
    private String relationship_id;
    private String uhid;
    /**
     * Picture reference as the server sends it.
     */
    private String profile_pic;
    private String email_id;
    private String mobile_no;
    private String address;
    private String gender;
    private String matrial_status;

    public String getUserId() {
        return user_id;
    }

    public String getParentId() {
        return parent_id;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public String getRelationshipId() {
        return relationship_id;
    }

    public String getUhid() {
        return uhid;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getMatrial_status() {
        return matrial_status;
    }
}
