package com.ralrorix.application.model.request;

/**
 * JSON body of EditPersonDetails: the new details of the user or of one family member (user_id).
 */
public class Editprofilerequest {

    private String user_id;
    private String first_name;
    private String last_name;
    private String dob;
    private String gender;
    private String matrial_status;
    private String email_id;
    private String mobile_no;
    private String address;
    private String relationship_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMatrial_status(String matrial_status) {
        this.matrial_status = matrial_status;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRelationship_id(String relationship_id) {
        this.relationship_id = relationship_id;
    }
}
