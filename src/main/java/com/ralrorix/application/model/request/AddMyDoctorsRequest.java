/*
 * Holds doctor data only so it can be sent: setters and no getters. Each location, speciality and
 * hospital type goes as an id string, never as a display name. Gson leaves out fields that are
 * still null by default.
 */
package com.ralrorix.application.model.request;

/**
 * JSON body of AddMyDoctors and EditMyDoctors: Gson writes each field under its own name.
 * userfile carries the doctor photo as Base64.
 */
public class AddMyDoctorsRequest {

    private String user_id;
    /**
     * Id of the doctor to edit, sent alongside user_id, the owner of the list.
     */
    private String doctor_id;
    private String first_name;
    private String last_name;
    /**
     * Country, state and city are three separate ids, each taken from its own list.
     */
    private String country_id;
    private String state_id;
    private String city_id;
    /**
     * Speciality id, as in SpecialistInner.getSpeciality_id.
     */
    private String speciality_id;
    /**
     * The phone and mobile numbers are two distinct fields and either can be set without the
     * other.
     */
    private String phone_number;
    private String mobile_number;
    private String email;
    private String hospital_name;
    /**
     * Hospital type is an id, while hospital_name is free text.
     */
    private String hospital_type_id;
    private String website;
    /**
     * The photo is carried as encoded text in this field, not as a file part.
     */
    private String userfile;
    private String description;
    private String address;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setSpeciality_id(String speciality_id) {
        this.speciality_id = speciality_id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public void setHospital_type_id(String hospital_type_id) {
        this.hospital_type_id = hospital_type_id;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setUserfile(String userfile) {
        this.userfile = userfile;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
