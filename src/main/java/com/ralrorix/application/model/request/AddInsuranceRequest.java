/*
 * Holds insurance card data only so it can be sent: it has setters and no getters, and Gson writes
 * each field under its own name. Gson leaves null fields out by default, so any setter never
 * called adds nothing to the JSON.
 */
package com.ralrorix.application.model.request;

/**
 * JSON body of AddInsurance and EditInsurance (insurance_id names the record to edit). doc_front and
 * doc_back carry the card's two sides as Base64 JPEGs; an empty one keeps the stored image.
 */
public class AddInsuranceRequest {

    /**
     * Id of the user the card belongs to.
     */
    private String user_id;
    private String insurance_id;
    /**
     * The type is sent as an id string, not as a name.
     */
    private String insurance_type_id;
    private String card_nickname;
    private String insurance_name;
    private String plan_type;
    private String company;
    private String mobile_no;
    private String policy_no;
    /**
     * The dates go as plain strings, so they are formatted before the setter is called.
     */
    private String insurance_date;
    private String expire_date;
    private String nominee_name;
    /**
     * The year count is a string too; no number check happens here.
     */
    private String no_years;
    /**
     * The front and back images are set apart, so one side can change while the other stays.
     */
    private String doc_front;
    private String doc_back;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setInsurance_id(String insurance_id) {
        this.insurance_id = insurance_id;
    }

    public void setInsurance_type_id(String insurance_type_id) {
        this.insurance_type_id = insurance_type_id;
    }

    public void setCard_nickname(String card_nickname) {
        this.card_nickname = card_nickname;
    }

    public void setInsurance_name(String insurance_name) {
        this.insurance_name = insurance_name;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setPolicy_no(String policy_no) {
        this.policy_no = policy_no;
    }

    public void setInsurance_date(String insurance_date) {
        this.insurance_date = insurance_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setNominee_name(String nominee_name) {
        this.nominee_name = nominee_name;
    }

    public void setNo_years(String no_years) {
        this.no_years = no_years;
    }

    public void setDoc_front(String doc_front) {
        this.doc_front = doc_front;
    }

    public void setDoc_back(String doc_back) {
        this.doc_back = doc_back;
    }
}
