/*
 * Holds one country entry as three strings: an id, an ISO name and a display name. toString
 * returns only the name, so wherever the entry is turned to text it shows as its name.
 */
package com.ralrorix.application.model.response.login;

public class CountryList {

    private String country_id;
    private String iso_name;
    private String name;

    /**
     * Returns the name field as is, so an entry whose name was never set prints as "null" when
     * concatenated.
     */
    public String toString(){
        return name;
    }

    public String getCountryId() {
        return country_id;
    }
    public void setCountryId(String countryId) {
        this.country_id = countryId;
    }
    public String getIsoName() {
        return iso_name;
    }
    public void setIsoName(String isoName) {
        this.iso_name = isoName;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

}
