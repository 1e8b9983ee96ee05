package com.ralrorix.application.model.request;

import java.io.Serializable;

/**
 * JSON body of AddPersonDetails: a family member that AddPersonActivity fills and UhidNoScanActivity
 * sends with the parent's id and the Aadhaar number. Serializable, since it travels as an Intent
 * extra between them.
 */
public class AddPersonRequest implements Serializable {

    private String first_name;
    private String last_name;
    private String dob;
    private String gender;
    private String matrial_status;
    private String email_id;
    private String mobile_no;
    private String address;
    private String relationship_id;
    private String parent_id;
    private String adhar_no;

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

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setAdhar_no(String adhar_no) {
        this.adhar_no = adhar_no;
    }
}
