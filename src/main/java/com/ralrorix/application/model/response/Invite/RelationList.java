/*
 * One relationship type: an id, a display name and an active flag, all held as strings that stay
 * null until they are set.
 */
package com.ralrorix.application.model.response.Invite;

public class RelationList {

    private String relationship_id;
    private String relationship_name;
    /**
     * Kept as a string; nothing here parses it or filters out inactive entries.
     */
    private String active;

    /**
     * 
     * @return
     *     The relationshipId
     */
    public String getRelationshipId() {
        return relationship_id;
    }


    /**
     * Returns the name, so a list or adapter that renders items with toString shows the
     * relationship name. It returns null if no name is set.
     */
    @Override
    public String toString() {
        return this.relationship_name;
    }
    /**
     * 
     * @param relationshipId
     *     The RelationshipId
     */
    public void setRelationshipId(String relationshipId) {
        this.relationship_id = relationshipId;
    }

    /**
     * 
     * @return
     *     The relationshipName
     */
    public String getRelationshipName() {
        return relationship_name;
    }

    /**
     * 
     * @param relationshipName
     *     The RelationshipName
     */
    public void setRelationshipName(String relationshipName) {
        this.relationship_name = relationshipName;
    }

    /**
     * 
     * @return
     *     The active
     */
    public String getActive() {
        return active;
    }

    /**
     * 
     * @param active
     *     The Active
     */
    public void setActive(String active) {
        this.active = active;
    }

}
