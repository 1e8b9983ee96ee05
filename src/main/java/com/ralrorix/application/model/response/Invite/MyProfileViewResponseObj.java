/*
 * Body of a profile-view response: a list of ParentDetail and a list of FamilyDetail, each
 * starting empty. Because the class is Serializable, Java serialization of it also writes both
 * lists and every element in them, which works only if ParentDetail and FamilyDetail are
 * serializable.
 */
package com.ralrorix.application.model.response.Invite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyProfileViewResponseObj implements Serializable{
    private List<ParentDetail> parent_details = new ArrayList<ParentDetail>();
    /**
     * UserController has a field with the same name and type, but it is a separate list, and
     * nothing here links the two.
     */
    private List<FamilyDetail> family_details = new ArrayList<FamilyDetail>();

    /**
     * 
     * @return
     *     The parentDetails
     */
    public List<ParentDetail> getParentDetails() {
        return parent_details;
    }

    /**
     * 
     * @param parentDetails
     *     The parent_details
     */
    public void setParentDetails(List<ParentDetail> parentDetails) {
        this.parent_details = parentDetails;
    }

    /**
     * 
     * @return
     *     The familyDetails
     */
    public List<FamilyDetail> getFamilyDetails() {
        return family_details;
    }

    /**
     * 
     * @param familyDetails
     *     The family_details
     */
    public void setFamilyDetails(List<FamilyDetail> familyDetails) {
        this.family_details = familyDetails;
    }

}
