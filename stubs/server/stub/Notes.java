// Part of the stand-in server: each member's notes and reminders.
package stub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps notes and reminders as lists of string maps, each stamped with its owner's user_id, and
 * registers handlers on memberPaths to list, search and save them. Both kinds share one nextId
 * counter, so within one run a note and a reminder never get the same id. Listing keeps the
 * caller's rows whose fields contain the key ignoring case; the display paths pass an empty key,
 * which every string contains, so they list everything. deleteNote and deleteReminder are not
 * registered here; they take ids directly from whoever calls them.
 */
class Notes {

    private final StubServer server;
    final List<Map<String, String>> notes = new ArrayList<>();
    final List<Map<String, String>> reminders = new ArrayList<>();
    private int nextId = 1;

    Notes(StubServer server) {
        this.server = server;
        server.memberPaths.put("post/user/display_note", (me, r) -> notesOf(me, ""));
        server.memberPaths.put("post/user/search_note", (me, r) -> notesOf(me, r.get("search_key")));
        server.memberPaths.put("post/user/add_note", this::saveNote);
        server.memberPaths.put("post/Invite/GetReminderDetails", (me, r) -> remindersOf(me, ""));
        server.memberPaths.put("post/Invite/ReminderSearch", (me, r) -> remindersOf(me, r.get("ReminderName")));
        server.memberPaths.put("post/Invite/CreateReminder", (me, r) -> saveReminder(me, r, null));
        // An unknown RemainderId gives null here; saveReminder then sees the parameter is present
        // and refuses the request instead of adding a new reminder.
        server.memberPaths.put("post/Invite/UpdateReminder", (me, r) -> saveReminder(me, r, Records.byId(reminders, "reminder_id", r.get("RemainderId"))));
    }

    private static boolean matches(Map<String, String> row, String key, String... fields) {
        for (String field : fields) {
            // Any listed field containing the key is a match. The fields searched are always set
            // by saveNote and saveReminder.
            if (row.get(field).toLowerCase().contains(key.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private Object notesOf(StubServer.User me, String key) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> note : notes) {
            if (note.get("user_id").equals(me.UserId) && matches(note, key, "title", "description")) {
                rows.add(note);
            }
        }
        // Only the empty-state message depends on whether a key was given. TotalRecords replaces
        // the integer that Records.list stores with its string form, so 3 becomes "3".
        Map<String, Object> answer = Records.list(rows, key.isEmpty() ? "There are no notes to show" : "No notes record found");
        answer.put("TotalRecords", String.valueOf(rows.size()));
        return answer;
    }

    /** Adds a note, or changes one of the member's own when a note_id is given. */
    private Object saveNote(StubServer.User me, StubServer.Request r) {
        // Validation comes before the id lookup, so an edit with an empty field is refused without
        // checking that the note exists.
        if (r.get("title").isEmpty() || r.get("description").isEmpty()) {
            return StubServer.result(false, "Please enter a title and a description");
        }
        Map<String, String> note = Records.byId(notes, "note_id", r.get("note_id"));
        // An empty note_id means add. Any other id must name one of the caller's notes, otherwise
        // the request is refused rather than creating a note.
        boolean adding = r.get("note_id").isEmpty();
        if (!adding && (note == null || !note.get("user_id").equals(me.UserId))) {
            return StubServer.result(false, "No such note");
        }
        if (adding) {
            note = new LinkedHashMap<>();
            note.put("note_id", String.valueOf(nextId++));
            note.put("user_id", me.UserId);
            notes.add(note);
        }
        note.put("title", r.get("title"));
        note.put("description", r.get("description"));
        // date records the last save, in dd-MM-yyyy, for both adds and edits.
        note.put("date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
        return StubServer.result(true, adding ? "Note added successfully" : "Note updated successfully");
    }

    /** Called without an auth key, as the app does: the note must be the user's. */
    Object deleteNote(String userId, String noteId) {
        Map<String, String> note = Records.byId(notes, "note_id", noteId);
        // Ownership is checked against the userId argument, not an authenticated caller.
        if (note == null || !note.get("user_id").equals(userId)) {
            return StubServer.result(false, "No such note");
        }
        notes.remove(note);
        return StubServer.result(true, "Note deleted successfully");
    }

    private Object remindersOf(StubServer.User me, String key) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> reminder : reminders) {
            if (reminder.get("user_id").equals(me.UserId) && matches(reminder, key, "title")) {
                // Each row is copied so that time_zone can be dropped from the answer while it
                // stays in the stored reminder.
                Map<String, String> row = new LinkedHashMap<>(reminder);
                row.remove("time_zone");
                rows.add(row);
            }
        }
        return Records.list(rows, key.isEmpty() ? "There are no reminders to show" : "No reminders found");
    }

    /**
     * Adds a reminder (reminder null) or changes one. DateTime is the phone's wall-clock time as
     * the app writes it, "2024-3-7 9:05 PM"; TimeZone is that phone's offset from UTC in ms.
     * Answers date_time as "yyyy-MM-dd HH:mm:ss" and date_time1 as "d-MM-yyyy h:mm AM".
     */
    private Object saveReminder(StubServer.User me, StubServer.Request r, Map<String, String> reminder) {
        Date when;
        try {
            // The pattern accepts unpadded month, day and hour, so 9:05 PM parses to 21:05.
            // Parsing uses the server's default time zone; the TimeZone parameter is stored but
            // plays no part in the conversion.
            when = new SimpleDateFormat("yyyy-M-d h:mm a", Locale.US).parse(r.get("DateTime"));
        } catch (ParseException e) {
            return StubServer.result(false, "Please select a date and a time");
        }
        // The date is checked before the title, so a request missing both reports the date.
        if (r.get("Title").isEmpty()) {
            return StubServer.result(false, "Please enter a title");
        }
        boolean adding = reminder == null;
        // A null reminder with a RemainderId parameter present means an update whose id matched
        // nothing. It is refused instead of being added.
        if (adding && r.params.containsKey("RemainderId")) {
            return StubServer.result(false, "No such reminder");
        }
        if (adding) {
            reminder = new LinkedHashMap<>();
            reminder.put("reminder_id", String.valueOf(nextId++));
            reminder.put("user_id", me.UserId);
            reminders.add(reminder);
        } else if (!reminder.get("user_id").equals(me.UserId)) {
            return StubServer.result(false, "No such reminder");
        }
        reminder.put("title", r.get("Title"));
        reminder.put("description", r.get("Description"));
        // The same instant is written twice: date_time in a sortable 24-hour form and date_time1
        // in the display form. For example, 21:05:00 and 9:05 PM.
        reminder.put("date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(when));
        reminder.put("date_time1", new SimpleDateFormat("d-MM-yyyy h:mm a", Locale.US).format(when));
        reminder.put("repeat_count", r.get("RepeatDay"));
        // Stored as the raw string and hidden from lists by remindersOf.
        reminder.put("time_zone", r.get("TimeZone"));
        return StubServer.result(true, adding ? "Reminder added successfully" : "Reminder updated successfully");
    }

    Object deleteReminder(String reminderId) {
        Map<String, String> reminder = Records.byId(reminders, "reminder_id", reminderId);
        if (reminder == null) {
            return StubServer.result(false, "No such reminder");
        }
        reminders.remove(reminder);
        return StubServer.result(true, "Reminder deleted successfully");
    }
}
