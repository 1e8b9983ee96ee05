package com.ralrorix.application.model.response.mydoctors;

/**
 * A doctor's speciality. toString returns only the name, so a spinner shows it.
 */
public class SpecialistInner {

    private String speciality_id;
    private String speciality_name;

    public String toString() {
        return speciality_name;
    }

    public String getSpeciality_id() {
        return speciality_id;
    }

    public String getSpeciality_name() {
        return speciality_name;
    }

    public void setSpeciality_name(String speciality_name) {
        this.speciality_name = speciality_name;
    }
}
