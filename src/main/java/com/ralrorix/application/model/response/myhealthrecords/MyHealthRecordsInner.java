/*
 * Holds one health record entry as eight strings: user id, first name, UHID, profile picture,
 * document name, document path, tags and creator. The getters and setters use camelCase names over
 * snake_case fields and pass each value through unchanged, with no checks.
 */
package com.ralrorix.application.model.response.myhealthrecords;

public class MyHealthRecordsInner   {

            private String first_name;
            /**
             * doc_path and doc_name are set separately; nothing here keeps the two consistent with
             * each other.
             */
            private String doc_path;
            private String profile_pic;
            private String user_id;
            private String doc_name;
            private String uhid;
            /**
             * tags is a single String, not a list; this class does no splitting or parsing of it.
             */
            private String tags;
            private String created_by;

    /**
     * Every accessor below reads or assigns one field directly, so a null passed to a setter is
     * stored and later returned as null.
     */
    public String getUserId() {
        return user_id;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String firstName) {
        this.first_name = firstName;
    }

    public String getUhid() {
        return uhid;
    }

    public void setUhid(String uhid) {
        this.uhid = uhid;
    }

    public String getProfilePic() {
        return profile_pic;
    }

    public void setProfilePic(String profilePic) {
        this.profile_pic = profilePic;
    }

    public String getDocName() {
        return doc_name;
    }

    public void setDocName(String docName) {
        this.doc_name = docName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCreatedBy() {
        return created_by;
    }

    public void setCreatedBy(String createdBy) {
        this.created_by = createdBy;
    }

    public String getDocPath() {
        return doc_path;
    }

    public void setDocPath(String docPath) {
        this.doc_path = docPath;
    }

}
