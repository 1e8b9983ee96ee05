package com.ralrorix.application.model.response.login;

/**
 * Facebook account of a user who signed in with Facebook but has no UHID account yet. Accessor
 * names keep the same underscore spelling as the fields.
 */
public class FacebookDetails {

    private String facebook_id;
    private String facebook_username;
    private String facebook_mail;

    public String getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getFacebook_username() {
        return facebook_username;
    }

    public void setFacebook_username(String facebook_username) {
        this.facebook_username = facebook_username;
    }

    public String getFacebook_mail() {
        return facebook_mail;
    }

    public void setFacebook_mail(String facebook_mail) {
        this.facebook_mail = facebook_mail;
    }
}
