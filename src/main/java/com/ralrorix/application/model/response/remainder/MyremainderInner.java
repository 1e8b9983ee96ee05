package com.ralrorix.application.model.response.remainder;

/**
 * One reminder of the user's list. date_time is "yyyy-MM-dd HH:mm:ss" as stored; date_time1 is the
 * same moment as shown in the list.
 */
public class MyremainderInner {

    private String reminder_id;
    private String title;
    private String description;
    private String date_time;
    private String date_time1;
    private String repeat_count;

    public String getReminder_id() {
        return reminder_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getDate_time1() {
        return date_time1;
    }

    public String getRepeat_count() {
        return repeat_count;
    }
}
