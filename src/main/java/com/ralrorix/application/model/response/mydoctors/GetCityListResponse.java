/*
 * Pairs a boxed success flag with a list of CityList entries that starts empty, so the getter
 * never returns null until a setter stores null.
 */
package com.ralrorix.application.model.response.mydoctors;

import java.util.ArrayList;
import java.util.List;

public class GetCityListResponse {

    private Boolean IsSuccess;
    private List<CityList> CityList = new ArrayList<CityList>();

    public Boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public List<CityList> getCityList() {
        return CityList;
    }

    /**
     * Takes an ArrayList while the getter returns a List, so a caller holding only a List must
     * wrap it in an ArrayList to pass it in.
     */
    public void setCityList(ArrayList<CityList> cityList) {
        this.CityList = cityList;
    }

}
