/*
 * Holds one note's fields as strings: its id, the owner's user id, title, description and date.
 * Each has a getter and none has a setter, so the object is read-only once filled.
 */
package com.ralrorix.application.model.response.mynotes;

/**
 * One note of the user's list (GetMyNotes).
 */
public class MyNotesListInner {

    private String note_id;
    private String user_id;
    private String title;
    private String description;
    private String date;

    public String getNote_id() {
        return note_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
