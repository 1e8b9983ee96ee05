// Part of the stand-in server: the health records (uploaded documents) and insurance cards of
// members and their families, each visible to its owner's family and friends, and each member's
// doctors.
package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers for health records, insurance cards and doctors on memberPaths, and holds
 * static helpers that Notes and Persons also use: field reads the JSON body, byId finds rows, list
 * wraps rows in the standard answer and search narrows a list answer. Each stored item is a map of
 * strings keyed as the app's JSON expects, with user_id naming its owner. One nextId counter
 * numbers health records, cards and doctors together. Single-member views are gated by
 * Invites.maySee, while My Health and the counts test parent_id and created_by directly. Uploaded
 * files pass through server.keepUpload, and only its returned value is stored.
 */
class Records {

    private final StubServer server;
    /** Health records: each a map of its JSON fields, plus "date" (yyyy-MM-dd) for the filter. */
    final List<Map<String, String>> health = new ArrayList<>();
    final List<Map<String, String>> insurance = new ArrayList<>();
    final List<Map<String, String>> doctors = new ArrayList<>();
    /**
     * Shared by all three lists, so a card and a doctor never share an id, and ids keep growing
     * after deletes.
     */
    private int nextId = 1;

    Records(StubServer server) {
        this.server = server;
        server.memberPaths.put("post/user/upload_userdoc", this::upload);
        server.memberPaths.put("post/user/my_healthrec", (me, r) -> myHealth(me));
        server.memberPaths.put("post/user/View_FriendsHealthRec", (me, r) -> healthOf(me, r.get("friend_id")));
        // Search runs over the My Health answer, so it sees exactly those rows, matched by
        // document name, tags or owner's first name.
        server.memberPaths.put("post/user/search_healthrec", (me, r) -> search(myHealth(me), r.get("search_key"),
                "No Health records found", "doc_name", "tags", "first_name"));
        server.memberPaths.put("post/user/filter_healthrec", this::filterHealth);
        server.memberPaths.put("post/user/my_friendsandfamily_list", (me, r) -> relatives(me, true));
        server.memberPaths.put("post/user/my_family_list", (me, r) -> relatives(me, false));
        server.memberPaths.put("post/user/Insurance_List", (me, r) -> insuranceOf(me, r.get("user_id")));
        // insuranceOf applies its maySee gate for user_id first; the search then filters what
        // remains.
        server.memberPaths.put("post/user/search_insurance", (me, r) -> search(insuranceOf(me, r.get("user_id")), r.get("search_key"),
                "There are no insurance records to show", "card_nickname", "insurance_name", "insurance_type_name", "company"));
        server.memberPaths.put("post/user/delete_insurance", (me, r) -> deleteInsurance(me, r.get("insurance_id")));
        server.memberPaths.put("post/user/no_docs", (me, r) -> counts(me));
        server.memberPaths.put("post/user/get_mydoctors", (me, r) -> doctorsOf(me));
        server.memberPaths.put("post/user/add_doctors1", this::saveDoctor);
        server.memberPaths.put("post/user/add_ins1", (me, r) -> saveInsurance(me, r, null));
        // An unknown insurance_id gives null here, and saveInsurance treats null as a new card.
        server.memberPaths.put("post/user/edit_ins", (me, r) -> saveInsurance(me, r, byId(insurance, "insurance_id", field(r, "insurance_id"))));
    }

    /** A field of the JSON body, "" when absent. */
    static String field(StubServer.Request r, String name) {
        // A missing body, a missing key and JSON null all read as "". Other values go through
        // getAsString and are trimmed, so "  7 " and the number 7 both give "7".
        return r.body == null || !r.body.has(name) || r.body.get(name).isJsonNull() ? "" : r.body.get(name).getAsString().trim();
    }

    /** The row whose key field holds id, or null. */
    static Map<String, String> byId(List<Map<String, String>> rows, String key, String id) {
        for (Map<String, String> row : rows) {
            // equals is called on the argument, so rows lacking the key are simply skipped.
            if (id.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Copied verbatim from the body on every save, so an edit that omits one of these fields
     * empties it.
     */
    private static final String[] INSURANCE_FIELDS = {"insurance_type_id", "card_nickname", "insurance_name", "plan_type",
            "company", "mobile_no", "policy_no", "insurance_date", "expire_date", "nominee_name", "no_years"};

    /** Adds a card (card null) or changes one of the member's own; an empty image keeps the stored one. */
    private Object saveInsurance(StubServer.User me, StubServer.Request r, Map<String, String> card) {
        if (field(r, "card_nickname").isEmpty() || field(r, "insurance_name").isEmpty()) {
            return StubServer.result(false, "Please enter the card nickname and the insurance name");
        }
        boolean adding = card == null;
        if (adding) {
            card = new LinkedHashMap<>();
            card.put("insurance_id", String.valueOf(nextId++));
            card.put("user_id", me.UserId);
            card.put("created_by", me.UserId);
            // Image slots start empty only on add. On edit they keep their stored values unless
            // the body sends new images.
            card.put("doc_front", "");
            card.put("doc_back", "");
        } else if (!card.get("user_id").equals(me.UserId)) {
            return StubServer.result(false, "No such insurance record");
        }
        for (String name : INSURANCE_FIELDS) {
            card.put(name, field(r, name));
        }
        // The type name is resolved from the insurance_types table at save time and stored next to
        // the id.
        card.put("insurance_type_name", server.nameOf("insurance_types", "insurance_type_id", field(r, "insurance_type_id"), "insurance_type_name"));
        // The *1 fields are plain copies of the entered dates, not reformatted.
        card.put("insurance_date1", card.get("insurance_date"));
        card.put("expire_date1", card.get("expire_date"));
        // Because only the owner may save, these shared_user fields always describe the owner as
        // of the last save.
        card.put("shared_user_firstname", me.first_name);
        card.put("shared_user_uhid", me.UHID);
        card.put("shared_user_profile_pic", me.profile_pic);
        card.put("user_profile_pic", me.profile_pic);
        for (String side : new String[]{"doc_front", "doc_back"}) {
            if (!field(r, side).isEmpty()) {
                card.put(side, server.keepUpload("card", field(r, side)));
            }
        }
        // doc_path mirrors the front image, so it stays "" until a front image is sent.
        card.put("doc_path", card.get("doc_front"));
        // Edits changed the stored map in place, so only new cards are appended.
        if (adding) {
            insurance.add(card);
        }
        return StubServer.result(true, adding ? "Insurance added successfully" : "Insurance updated successfully");
    }

    private Object upload(StubServer.User me, StubServer.Request r) {
        // Reads form parameters through r.get rather than the JSON body; a name and a file are
        // both required.
        if (r.get("rec_name").isEmpty() || r.get("userfile").isEmpty()) {
            return StubServer.result(false, "Please give the record a name and a document");
        }
        // An empty shared_user_id uploads for the caller. Otherwise the owner must pass maySee, so
        // it may be a family member or an accepted friend.
        String ownerId = r.get("shared_user_id").isEmpty() ? me.UserId : r.get("shared_user_id");
        StubServer.User owner = server.byId(ownerId);
        if (owner == null || !server.invites.maySee(me, ownerId)) {
            return StubServer.result(false, "You cannot add records for this member");
        }
        Map<String, String> record = new LinkedHashMap<>();
        record.put("id", String.valueOf(nextId++));
        record.put("user_id", owner.UserId);
        // The owner's name, UHID and picture are copied in at upload time and do not follow later
        // profile changes.
        record.put("first_name", owner.first_name);
        record.put("uhid", owner.UHID);
        record.put("profile_pic", owner.profile_pic);
        record.put("doc_name", r.get("rec_name"));
        record.put("tags", r.get("tag_name"));
        record.put("doc_path", server.keepUpload("doc", r.get("userfile")));
        // created_by records the uploader; myHealth uses it to show records a member uploaded for
        // friends.
        record.put("created_by", me.UserId);
        // Zero-padded, so it compares as text with the bounds that day() pads in filterHealth.
        record.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        health.add(record);
        return StubServer.result(true, "Record uploaded successfully");
    }

    /** The health records of one member that me may see. */
    private Map<String, Object> healthOf(StubServer.User me, String userId) {
        List<Map<String, String>> rows = new ArrayList<>();
        // A failed maySee gives an empty list with the same message as having no records.
        if (server.invites.maySee(me, userId)) {
            for (Map<String, String> record : health) {
                if (record.get("user_id").equals(userId)) {
                    rows.add(record);
                }
            }
        }
        return list(rows, "No Health records found");
    }

    /** My Health: the records of the member and the family, and those the member uploaded for friends. */
    private Map<String, Object> myHealth(StubServer.User me) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> record : health) {
            StubServer.User owner = server.byId(record.get("user_id"));
            boolean family = owner != null && me.UserId.equals(owner.parent_id);
            // Lists the caller's own records, records of accounts whose parent_id is the caller,
            // and any record the caller created. A friend's own uploads appear only through
            // View_FriendsHealthRec.
            if (owner == me || family || me.UserId.equals(record.get("created_by"))) {
                rows.add(record);
            }
        }
        return list(rows, "No Health records found");
    }

    /** My Health narrowed by document name, upload dates (yyyy-M-d, both ends included) and profile. */
    @SuppressWarnings("unchecked")
    private Object filterHealth(StubServer.User me, StubServer.Request r) {
        // An empty name matches every record, since every string contains "".
        String name = r.get("name").toLowerCase();
        String from = r.get("fromdate");
        String to = r.get("todate");
        String profile = r.get("shared_user_id");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> record : (List<Map<String, String>>) myHealth(me).get("ResponseObject")) {
            String date = record.get("date");
            // Both sides are padded by day() before the text comparison, so a bound with month 3
            // and day 7 reads -03-07 and sorts correctly against a stored -03-10. Empty bounds and
            // an empty profile leave that side open.
            if (record.get("doc_name").toLowerCase().contains(name)
                    && (from.isEmpty() || day(date).compareTo(day(from)) >= 0)
                    && (to.isEmpty() || day(date).compareTo(day(to)) <= 0)
                    && (profile.isEmpty() || profile.equals(record.get("user_id")))) {
                rows.add(record);
            }
        }
        return list(rows, "No records match the filter");
    }

    /** A date of yyyy-M-d with its month and day padded, so that dates compare as text. */
    private static String day(String date) {
        String[] parts = date.split("-");
        // Month "3" and day "7" become "03" and "07", and the year is kept as given. A non-numeric
        // part throws NumberFormatException, and fewer than three parts throws an index error.
        return String.format("%s-%02d-%02d", parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /** How many health records belong to the member, and how many to the member's family. */
    private Object counts(StubServer.User me) {
        int own = 0;
        int family = 0;
        for (Map<String, String> record : health) {
            StubServer.User owner = server.byId(record.get("user_id"));
            // Owners are matched by object identity with me, as in myHealth.
            if (owner == me) {
                own++;
            } else if (owner != null && me.UserId.equals(owner.parent_id)) {
                family++;
            }
        }
        Map<String, Object> answer = StubServer.result(true, "");
        answer.put("Parent_Docs", String.valueOf(own));
        answer.put("Family_Docs", String.valueOf(family));
        return answer;
    }

    /** The member's family, and with friends the member's friends too, as profiles to choose. */
    private Object relatives(StubServer.User me, boolean withFriends) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StubServer.User u : server.users) {
            boolean family = me.UserId.equals(u.parent_id);
            // Family is tested first, so a family member, whom maySee would also pass, keeps its
            // relationship name. With friends, maySee adds accepted friends and the u != me test
            // excludes the caller. Friends' family members are not included.
            if (family || (withFriends && u != me && server.invites.maySee(me, u.UserId))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", u.UserId);
                row.put("uhid", u.UHID);
                row.put("first_name", u.first_name);
                row.put("relationship_name", family
                        ? server.nameOf("relations", "relationship_id", u.relationship_id, "relationship_name") : "Friend");
                rows.add(row);
            }
        }
        return list(rows, "No family members found");
    }

    static Map<String, Object> list(List<?> rows, String empty) {
        // An empty list gives success false and the empty-state message. TotalRecords is an
        // integer here, which Notes.notesOf replaces with a string.
        Map<String, Object> answer = StubServer.result(!rows.isEmpty(), rows.isEmpty() ? empty : "");
        answer.put("ResponseObject", rows);
        answer.put("TotalRecords", rows.size());
        return answer;
    }

    /** The rows of a list answer that contain the key, ignoring case, in one of the fields. */
    @SuppressWarnings("unchecked")
    static Object search(Map<String, Object> all, String key, String empty, String... fields) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : (List<Map<String, String>>) all.get("ResponseObject")) {
            for (String field : fields) {
                // Rows missing a field are skipped for that field. The break stops a row from
                // being added twice when several fields match.
                if (row.get(field) != null && row.get(field).toLowerCase().contains(key.toLowerCase())) {
                    rows.add(row);
                    break;
                }
            }
        }
        return list(rows, empty);
    }

    private Object deleteInsurance(StubServer.User me, String insuranceId) {
        Map<String, String> card = byId(insurance, "insurance_id", insuranceId);
        // Only the card's owner may delete; being able to see it through maySee is not enough.
        if (card == null || !card.get("user_id").equals(me.UserId)) {
            return StubServer.result(false, "No such insurance record");
        }
        insurance.remove(card);
        return StubServer.result(true, "Insurance record deleted");
    }

    private Map<String, Object> insuranceOf(StubServer.User me, String userId) {
        List<Map<String, String>> rows = new ArrayList<>();
        // Visibility follows maySee: the caller, a parent viewing family, or an accepted friend.
        if (server.invites.maySee(me, userId)) {
            for (Map<String, String> card : insurance) {
                if (card.get("user_id").equals(userId)) {
                    rows.add(card);
                }
            }
        }
        return list(rows, "There are no insurance records to show");
    }

    private Object doctorsOf(StubServer.User me) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> doctor : doctors) {
            if (doctor.get("user_id").equals(me.UserId)) {
                rows.add(doctor);
            }
        }
        return list(rows, "There are no doctors added");
    }

    /** Adds a doctor, or changes one of the member's own when the body names its doctor_id. */
    private Object saveDoctor(StubServer.User me, StubServer.Request r) {
        if (field(r, "first_name").isEmpty() || field(r, "hospital_name").isEmpty()) {
            return StubServer.result(false, "Please enter the doctor's name and hospital");
        }
        Map<String, String> doctor = byId(doctors, "doctor_id", field(r, "doctor_id"));
        // An empty doctor_id means add. Any other id must name one of the caller's doctors, or the
        // request is refused.
        boolean adding = field(r, "doctor_id").isEmpty();
        if (!adding && (doctor == null || !doctor.get("user_id").equals(me.UserId))) {
            return StubServer.result(false, "No such doctor");
        }
        if (adding) {
            doctor = new LinkedHashMap<>();
            doctor.put("doctor_id", String.valueOf(nextId++));
            doctor.put("user_id", me.UserId);
            // profile_pic starts empty on add; an edit without a userfile keeps the stored
            // picture.
            doctor.put("profile_pic", "");
        }
        for (String name : new String[]{"first_name", "last_name", "email", "hospital_name", "website", "description", "address"}) {
            doctor.put(name, field(r, name));
        }
        // The body's phone_number and mobile_number are stored under phone_no and mobile_no.
        doctor.put("phone_no", field(r, "phone_number"));
        doctor.put("mobile_no", field(r, "mobile_number"));
        // Names for speciality, hospital type, country, state and city are resolved from lookup
        // tables at save time. Only the names are stored, not the ids.
        doctor.put("speciality_name", server.nameOf("specialities", "speciality_id", field(r, "speciality_id"), "speciality_name"));
        doctor.put("hospital_type_name", server.nameOf("hospital_types", "hospital_type_id", field(r, "hospital_type_id"), "hospital_type_name"));
        doctor.put("country_name", server.nameOf("countries", "country_id", field(r, "country_id"), "name"));
        doctor.put("state_name", server.nameOf("states", "state_id", field(r, "state_id"), "name"));
        doctor.put("city_name", server.nameOf("cities", "city_id", field(r, "city_id"), "name"));
        if (!field(r, "userfile").isEmpty()) {
            doctor.put("profile_pic", server.keepUpload("doctor", field(r, "userfile")));
        }
        if (adding) {
            doctors.add(doctor);
        }
        return StubServer.result(true, adding ? "Doctor added successfully" : "Doctor updated successfully");
    }

    Object deleteDoctor(String doctorId, String userId) {
        Map<String, String> doctor = byId(doctors, "doctor_id", doctorId);
        // Ownership is checked against the userId argument passed in.
        if (doctor == null || !doctor.get("user_id").equals(userId)) {
            return StubServer.result(false, "No such doctor");
        }
        doctors.remove(doctor);
        return StubServer.result(true, "Doctor deleted successfully");
    }
}
