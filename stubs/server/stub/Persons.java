// Part of the stand-in server: a member's profile and the family members the member adds, edits
// and deletes (accounts of type "member" under the member's parent_id).
package stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the profile view, add-family-member and edit handlers on memberPaths; delete is a
 * plain method that takes ids. A family member is an ordinary account created through
 * server.newAccount and linked to its creator by parent_id. Invites.maySee and the profile's
 * family list both follow that link. fill copies the shared person fields from the JSON body for
 * both add and edit, so the two always write the same fields.
 */
class Persons {

    private final StubServer server;

    Persons(StubServer server) {
        this.server = server;
        server.memberPaths.put("post/user/view_myprofile", (me, r) -> profile(me, r.get("user_id")));
        server.memberPaths.put("post/user/add_persons1", this::add);
        server.memberPaths.put("post/user/edit_persons1", this::edit);
    }

    /** Copies the person's fields of a JSON body onto an account. */
    private static void fill(StubServer.User u, StubServer.Request r) {
        // Every call overwrites these fields, and field() returns "" for absent keys, so an edit
        // body that omits a field clears it.
        u.first_name = Records.field(r, "first_name");
        u.last_name = Records.field(r, "last_name");
        u.dob = Records.field(r, "dob");
        u.gender = Records.field(r, "gender");
        u.matrial_status = Records.field(r, "matrial_status");
        u.email = Records.field(r, "email_id");
        u.mobile_number = Records.field(r, "mobile_no");
        u.address = Records.field(r, "address");
        // An edit that omits relationship_id keeps the stored relationship.
        if (!Records.field(r, "relationship_id").isEmpty()) {
            u.relationship_id = Records.field(r, "relationship_id");
        }
    }

    private Object add(StubServer.User me, StubServer.Request r) {
        String adhar = Records.field(r, "adhar_no");
        if (Records.field(r, "first_name").isEmpty() || Records.field(r, "relationship_id").isEmpty()) {
            return StubServer.result(false, "Please enter the name and the relationship");
        }
        // The adhar number is optional. When given, and after field() trims it, it must be exactly
        // 12 digits, so 11 digits or an inner space is refused.
        if (!adhar.isEmpty() && !adhar.matches("\\d{12}")) {
            return StubServer.result(false, "Please scan valid Aadhar ID");
        }
        // Duplicates are refused across all accounts, not only the caller's family.
        for (StubServer.User u : server.users) {
            if (!adhar.isEmpty() && adhar.equals(u.adhar_no)) {
                return StubServer.result(false, "This Adhar no is already registered on UHID");
            }
        }
        StubServer.User member = new StubServer.User();
        server.newAccount(member);
        member.user_type = "member";
        member.parent_id = me.UserId;
        member.adhar_no = adhar;
        fill(member, r);
        server.users.add(member);
        // member.UHID here is whatever newAccount set, since fill does not touch UHID.
        return StubServer.result(true, member.first_name + " has been added with UHID " + member.UHID);
    }

    private Object edit(StubServer.User me, StubServer.Request r) {
        StubServer.User user = server.byId(Records.field(r, "user_id"));
        // Editing is allowed on one's own account and on accounts whose parent_id is the caller.
        // Friends may view through maySee but not edit.
        if (user == null || (user != me && !me.UserId.equals(user.parent_id))) {
            return StubServer.result(false, "You cannot edit this profile");
        }
        if (Records.field(r, "first_name").isEmpty()) {
            return StubServer.result(false, "Please enter the name");
        }
        fill(user, r);
        return StubServer.result(true, "Profile updated successfully");
    }

    /** Called without an auth key, as the app does: the member must be under this parent. */
    Object delete(String userId, String parentId) {
        StubServer.User member = server.byId(userId);
        // Primary accounts have no parent_id matching any id passed here, so only accounts added
        // under parentId can be removed.
        if (member == null || !parentId.equals(member.parent_id)) {
            return StubServer.result(false, "No such family member");
        }
        server.users.remove(member);
        return StubServer.result(true, "Profile deleted successfully");
    }

    private Object profile(StubServer.User me, String userId) {
        StubServer.User user = server.byId(userId);
        // Viewing is gated by maySee, so the owner, the parent and accepted friends see the
        // profile. The family list that follows is the viewed user's, not the caller's.
        if (user == null || !server.invites.maySee(me, userId)) {
            return StubServer.refused("This profile is not shared with you");
        }
        List<Map<String, String>> family = new ArrayList<>();
        for (StubServer.User member : server.users) {
            if (user.UserId.equals(member.parent_id)) {
                Map<String, String> m = person(member);
                // Family rows add user_id, parent_id and relationship_id to the person fields;
                // parent_details holds only the person fields, as a one-item list.
                m.put("user_id", member.UserId);
                m.put("parent_id", member.parent_id);
                m.put("relationship_id", member.relationship_id);
                family.add(m);
            }
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("parent_details", Collections.singletonList(person(user)));
        details.put("family_details", family);
        Map<String, Object> answer = StubServer.result(true, "");
        answer.put("ResponseObject", details);
        // Echoes the viewed account's user_type, which is "member" for accounts created by add.
        answer.put("User_Type", user.user_type);
        return answer;
    }

    private static Map<String, String> person(StubServer.User u) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("first_name", u.first_name);
        p.put("last_name", u.last_name);
        p.put("gender", u.gender);
        p.put("mobile_no", u.mobile_number);
        p.put("matrial_status", u.matrial_status);
        p.put("address", u.address);
        p.put("email_id", u.email);
        p.put("uhid", u.UHID);
        p.put("profile_pic", u.profile_pic);
        return p;
    }
}
