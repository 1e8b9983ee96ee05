/*
 * Holds the sign-up form in memory with a getter and setter for each field. The values stay
 * exactly as set, and every field is a String, ids and dates included.
 */
package com.ralrorix.application.model.request;

/**
 * Sign-up form kept in memory (UserController) between the sign-up screen and the UHID screen,
 * which sends it as the query of UploadUser.
 */
public class UserSignUpRequest {

    /**
     * The first and last names are kept apart, as the form enters them.
     */
    private String first_name;
    private String last_name;
    /**
     * Date of birth is stored as given, with no format check.
     */
    private String dob;
    private String email;
    private String mobile_number;
    /**
     * The password is held as the raw string the form passed in.
     */
    private String password;
    /**
     * The country and state are ids chosen from the app's lists, not names.
     */
    private String country_id;
    private String state_id;
    /**
     * The Aadhaar number is kept as a string, so leading zeros survive.
     */
    private String adhar_no;

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDob() {
        return dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getState_id() {
        return state_id;
    }

    public void setAdhar_no(String adhar_no) {
        this.adhar_no = adhar_no;
    }

    public String getAdhar_no() {
        return adhar_no;
    }
}
