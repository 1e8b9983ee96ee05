package com.ralrorix.application.model.response.mydoctors;

/**
 * toString returns only name, so a spinner shows the name.
 */
public class CityList {

    private String city_id;
    private String name;

    public String toString() {
        return name;
    }

    public String getCityId() {
        return city_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
