/*
 * Carries three strings, a Google user name, a Google id and a mail id, each with a plain getter
 * and setter that does no checks.
 */
package com.ralrorix.application.model.response.login;

public class GooglePlusDetail {

    /**
     * These fields have package access, so classes in this package can read and write them without
     * the accessors.
     */
    String google_username;
    String google_id;
    String mail_id;

    public String getGoogle_id() {
        return google_id;
    }

    public void setGoogle_id(String google_id) {
        this.google_id = google_id;
    }

    public String getGoogle_username() {
        return google_username;
    }

    public void setGoogle_username(String google_username) {
        this.google_username = google_username;
    }

    public String getMail_id() {
        return mail_id;
    }

    public void setMail_id(String mail_id) {
        this.mail_id = mail_id;
    }

}
