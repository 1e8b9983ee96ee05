/*
 * Read-only owner details filled by Gson from JSON keys that match the fields. It carries no user
 * id, unlike FamilyDetail.
 */
package com.ralrorix.application.model.response.Invite;

import java.io.Serializable;

/**
 * The profile owner's own details (MyProfileView). Serializable, since the profile travels as an
 * Intent extra.
 */
public class ParentDetail implements Serializable {

    private String first_name;
    private String last_name;
    private String gender;
    private String mobile_no;
    /**
     * The spelling matrial_status must match the JSON key, since renaming the field stops Gson
     * from filling it.
     */
    private String matrial_status;
    private String address;
    private String email_id;
    private String uhid;
    /**
     * Picture reference exactly as the server sends it.
     */
    private String profile_pic;

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getMatrial_status() {
        return matrial_status;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getUhid() {
        return uhid;
    }

    public String getProfile_pic() {
        return profile_pic;
    }
}
