/*
 * Holds one insurance entry, all as strings: ids, card nickname, names, plan type, company, mobile
 * number, dates, policy number, nominee and relationship, shared-user details, creator, document
 * paths and a year count. Fields are declared in several blocks spread among the accessors, which
 * Java allows for instance fields. Every accessor returns or stores its field unchanged, and none
 * parses dates or numbers.
 */
package com.ralrorix.application.model.response.myinsurance;

public class MyInsuranceInner {

        /**
         * First block of fields; the rest are declared further down, some after the accessors that
         * use them.
         */
        private String insurance_id;
        private String insurance_type_id;
        private String card_nickname;
        private String insurance_name;
        private String plan_type;
        private String company;
        private String mobile_no;
        /**
         * expire_date and expire_date1 are separate fields with separate accessors; setting one
         * leaves the other unchanged.
         */
        private String expire_date;

    /**
     * Accessors keep the snake_case field names, unlike the camelCase ones in
     * MyHealthRecordsInner.
     */
    public String getInsurance_id() {
        return insurance_id;
    }

    public void setInsurance_id(String insurance_id) {
        this.insurance_id = insurance_id;
    }

    public String getCard_nickname() {
        return card_nickname;
    }

    public void setCard_nickname(String card_nickname) {
        this.card_nickname = card_nickname;
    }

    public String getInsurance_name() {
        return insurance_name;
    }

    public void setInsurance_name(String insurance_name) {
        this.insurance_name = insurance_name;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    /**
     * These accessors use fields declared later in the class; field order does not affect them.
     */
    public String getPolicy_no() {
        return policy_no;
    }

    public void setPolicy_no(String policy_no) {
        this.policy_no = policy_no;
    }

    public String getInsurance_date() {
        return insurance_date;
    }

    public void setInsurance_date(String insurance_date) {
        this.insurance_date = insurance_date;
    }

    public String getNominee_name() {
        return nominee_name;
    }

    public void setNominee_name(String nominee_name) {
        this.nominee_name = nominee_name;
    }

    public String getRelationship_name() {
        return relationship_name;
    }

    public void setRelationship_name(String relationship_name) {
        this.relationship_name = relationship_name;
    }

    public String getInsurance_type_name() {
        return insurance_type_name;
    }

    public void setInsurance_type_name(String insurance_type_name) {
        this.insurance_type_name = insurance_type_name;
    }

    public String getShared_user_firstname() {
        return shared_user_firstname;
    }

    public void setShared_user_firstname(String shared_user_firstname) {
        this.shared_user_firstname = shared_user_firstname;
    }

    public String getShared_user_uhid() {
        return shared_user_uhid;
    }

    public void setShared_user_uhid(String shared_user_uhid) {
        this.shared_user_uhid = shared_user_uhid;
    }

    public String getShared_user_profile_pic() {
        return shared_user_profile_pic;
    }

    public void setShared_user_profile_pic(String shared_user_profile_pic) {
        this.shared_user_profile_pic = shared_user_profile_pic;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getDoc_path() {
        return doc_path;
    }

    public void setDoc_path(String doc_path) {
        this.doc_path = doc_path;
    }

    /**
     * doc_front and doc_back are stored apart from doc_path; nothing here links the three.
     */
    public String getDoc_front() {
        return doc_front;
    }

    public void setDoc_front(String doc_front) {
        this.doc_front = doc_front;
    }

    public String getDoc_back() {
        return doc_back;
    }

    public void setDoc_back(String doc_back) {
        this.doc_back = doc_back;
    }

    /**
     * Second block of fields, used by the accessors above.
     */
    private String policy_no;
        private String insurance_date;
        private String nominee_name;
        private String relationship_name;
        private String insurance_type_name;

        /**
         * shared_username has its accessors at the very end of the class, apart from the other
         * shared_user fields.
         */
        private String shared_username;
        private String shared_user_firstname;
        private String shared_user_uhid;
        private String shared_user_profile_pic;

        private String created_by;
        private String doc_path;
        private String doc_front;
        private String doc_back;

        /**
         * insurance_date1 and expire_date1 sit beside insurance_date and expire_date as distinct
         * strings; nothing here copies or derives one from the other.
         */
        private String user_profile_pic;
        private String insurance_date1;
        private String expire_date1;

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public void setUser_profile_pic(String user_profile_pic) {
        this.user_profile_pic = user_profile_pic;
    }

    public String getInsurance_date1() {
        return insurance_date1;
    }

    public void setInsurance_date1(String insurance_date1) {
        this.insurance_date1 = insurance_date1;
    }

    public String getExpire_date1() {
        return expire_date1;
    }

    public void setExpire_date1(String expire_date1) {
        this.expire_date1 = expire_date1;
    }

    public String getInsurance_type_id() {
        return insurance_type_id;
    }

    public void setInsurance_type_id(String insurance_type_id) {
        this.insurance_type_id = insurance_type_id;
    }

    /**
     * no_years is a String, so a value such as "3" stays text and must be parsed before any
     * arithmetic.
     */
    public String getNo_years() {
        return no_years;
    }

    public void setNo_years(String no_years) {
        this.no_years = no_years;
    }

    /**
     * Declared after its accessors, which is valid for instance fields.
     */
    private String no_years;


    public String getShared_username() {
        return shared_username;
    }

    public void setShared_username(String shared_username) {
        this.shared_username = shared_username;
    }
}
