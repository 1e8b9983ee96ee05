package com.ralrorix.application.model.response.myinsurance;

/**
 * One insurance type of GetInsuranceType. toString returns only the name, so a spinner shows it.
 */
public class MyInsuranceInnerType {

    private String insurance_type_id;
    private String insurance_type_name;

    public String toString() {
        return insurance_type_name;
    }

    public String getInsurance_type_id() {
        return insurance_type_id;
    }

    public String getInsurance_type_name() {
        return insurance_type_name;
    }
}
