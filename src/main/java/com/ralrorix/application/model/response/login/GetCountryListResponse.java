package com.ralrorix.application.model.response.login;

import java.util.ArrayList;
import java.util.List;

public class GetCountryListResponse {

    private Boolean IsSuccess;
    /**
     * The list starts empty, so getCountryList never returns null unless setCountryList is passed
     * null.
     */
    private List<CountryList> CountryList = new ArrayList<CountryList>();

    public Boolean getIsSuccess() {
        return IsSuccess;
    }
    public void setIsSuccess(Boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }
    public List<CountryList> getCountryList() {
        return CountryList;
    }
    public void setCountryList(List<CountryList> countryList) {
        this.CountryList = countryList;
    }

}
