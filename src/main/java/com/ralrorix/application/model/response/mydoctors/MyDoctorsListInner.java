/*
 * Read-only doctor entry filled by Gson from matching JSON keys. Where AddMyDoctorsRequest sends
 * ids, this type carries display names for speciality, hospital type and location.
 */
package com.ralrorix.application.model.response.mydoctors;

/**
 * One doctor of the user's list (GetMyDoctors). profile_pic is the photo's URL.
 */
public class MyDoctorsListInner {

    /**
     * The doctor's id, matching the doctor_id field of AddMyDoctorsRequest.
     */
    private String doctor_id;
    private String user_id;
    private String first_name;
    private String last_name;
    /**
     * The speciality is a name here, not an id.
     */
    private String speciality_name;
    /**
     * The phone field here is phone_no, while the request's is phone_number, so the two key sets
     * differ.
     */
    private String phone_no;
    private String mobile_no;
    private String email;
    private String hospital_name;
    private String hospital_type_name;
    private String website;
    private String address;
    private String description;
    /**
     * Country, state and city come back as names; their ids are not part of this object.
     */
    private String country_name;
    private String state_name;
    private String city_name;
    private String profile_pic;

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getSpeciality_name() {
        return speciality_name;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getEmail() {
        return email;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getHospital_type_name() {
        return hospital_type_name;
    }

    public String getWebsite() {
        return website;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getState_name() {
        return state_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }
}
