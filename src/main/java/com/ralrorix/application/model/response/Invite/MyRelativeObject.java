package com.ralrorix.application.model.response.Invite;

public class MyRelativeObject {

    private String user_id;
    private String uhid;
    /**
     * This is typed Object, so it can hold any value type. Callers must check the type before
     * casting.
     */
    private Object relationship_name;
    private String first_name;

    /**
     * 
     * @return
     *     The userId
     */
    public String getUserId() {
        return user_id;
    }

    /**
     * 
     * @param userId
     *     The UserId
     */
    public void setUserId(String userId) {
        this.user_id = userId;
    }

    /**
     * 
     * @return
     *     The uhid
     */
    public String getUhid() {
        return uhid;
    }

    /**
     * 
     * @param uhid
     *     The UHID
     */
    public void setUhid(String uhid) {
        this.uhid = uhid;
    }

    /**
     * 
     * @return
     *     The relationshipName
     */
    public Object getRelationshipName() {
        return relationship_name;
    }

    /**
     * 
     * @param relationshipName
     *     The RelationshipName
     */
    public void setRelationshipName(Object relationshipName) {
        this.relationship_name = relationshipName;
    }

    /**
     * 
     * @return
     *     The firstName
     */
    public String getFirstName() {
        return first_name;
    }

    /**
     * 
     * @param firstName
     *     The FirstName
     */
    public void setFirstName(String firstName) {
        this.first_name = firstName;
    }

    /**
     * 
     * @return
     *     The firstName
     */
    @Override
    public String toString() {
        // Whatever renders this object through toString shows only the first name. The result is
        // null when first_name was never set.
        return this.first_name;
    }
}
