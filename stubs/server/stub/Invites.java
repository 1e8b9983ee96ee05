// Part of the stand-in server: friend invitations between members, invitations of non-members,
// and who may see what belongs to a member.
package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers friend-invitation handlers on the server's memberPaths table; each is a lambda that
 * gets the calling member and the request. All invitations live in one in-memory list. A pending
 * row has accepted false, accepting flips it in place, and rejecting or deleting removes the row.
 * between() finds a row in either direction, and invite() refuses when one exists, so two members
 * hold at most one invitation. maySee() combines this list with parent_id links, and Persons and
 * Records call it to gate profiles, health records and insurance cards.
 */
class Invites {

    /** One invitation from one member to another; accepted makes them friends. */
    static class Invitation {
        /**
         * Only AcceptedTimeDate has a default; it stays "" until the invitation is accepted, so
         * pending rows list it empty.
         */
        String InvitationId, fromUserId, toUserId, InvitedDate, AcceptedTimeDate = "";
        boolean accepted;
    }

    private final StubServer server;
    final List<Invitation> invitations = new ArrayList<>();
    /**
     * Counter for InvitationId, starting at 1; ids are not reused after a row is removed.
     */
    private int nextId = 1;

    Invites(StubServer server) {
        this.server = server;
        server.memberPaths.put("post/Invite/SearchUserByUnqiueId", (me, r) -> search(me, r.get("UniqueId")));
        server.memberPaths.put("post/Invite/SendInvitation", (me, r) -> invite(me, r.get("UniqueId")));
        server.memberPaths.put("post/user/newuser_invite", (me, r) -> inviteNonMember(me, r.get("username")));
        // IsFriendList "1" lists accepted friends; any other value lists incoming pending
        // requests.
        server.memberPaths.put("post/Invite/GetFriendList", (me, r) -> friendList(me, "1".equals(r.get("IsFriendList"))));
        server.memberPaths.put("post/user/pending_friendsreq", (me, r) -> sentPending(me));
        server.memberPaths.put("post/Invite/AcceptRejectFriend", (me, r) -> answer(me, r.get("InvitationId"), "1".equals(r.get("IsAccept"))));
        server.memberPaths.put("post/Invite/DeleteAFriend", (me, r) -> delete(me, r.get("InvitationId")));
    }

    /**
     * Pattern dd-MM-yyyy hh:mm a gives a 12-hour clock with an AM/PM marker, in the JVM's default
     * locale and time zone.
     */
    static String now() {
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new Date());
    }

    private Object search(StubServer.User me, String uhid) {
        StubServer.User found = byUhid(uhid);
        if (found == null || found == me) {
            // The message is chosen in order: empty input first, then the caller's own UHID, then
            // no match.
            return StubServer.refused(uhid.isEmpty() ? "Please enter a UHID" : found == me ? "This is your own UHID" : "No member has this UHID");
        }
        Map<String, String> user = new LinkedHashMap<>();
        user.put("UserId", found.UserId);
        user.put("FirstName", found.first_name);
        user.put("LastName", found.last_name);
        user.put("UHID", found.UHID);
        Map<String, Object> answer = StubServer.result(true, "");
        answer.put("ResponseObject", user);
        return answer;
    }

    private StubServer.User byUhid(String uhid) {
        for (StubServer.User u : server.users) {
            // UHIDs match ignoring case, and the first user in list order wins.
            if (u.UHID.equalsIgnoreCase(uhid)) {
                return u;
            }
        }
        return null;
    }

    /**
     * The lookup ignores direction, so an invitation from A to B and one from B to A count as the
     * same pair.
     */
    private Invitation between(StubServer.User a, StubServer.User b) {
        for (Invitation i : invitations) {
            if ((i.fromUserId.equals(a.UserId) && i.toUserId.equals(b.UserId))
                    || (i.fromUserId.equals(b.UserId) && i.toUserId.equals(a.UserId))) {
                return i;
            }
        }
        return null;
    }

    private Object invite(StubServer.User me, String uhid) {
        StubServer.User to = byUhid(uhid);
        if (to == null || to == me) {
            // Unlike search, an unknown UHID and the caller's own UHID get the same message here.
            return StubServer.result(false, "No member has this UHID");
        }
        Invitation existing = between(me, to);
        // Any pair, pending or accepted, in either direction blocks a second invitation, so a
        // member who received a request has to answer it instead of inviting back.
        if (existing != null) {
            return StubServer.result(false, existing.accepted ? "You are already friends" : "An invitation is already waiting");
        }
        Invitation i = new Invitation();
        i.InvitationId = String.valueOf(nextId++);
        i.fromUserId = me.UserId;
        i.toUserId = to.UserId;
        i.InvitedDate = now();
        invitations.add(i);
        // The invitation is only printed to standard output.
        System.out.println("INVITE " + to.email + " https://app.example/api/Invite/from/" + me.UHID);
        return StubServer.result(true, "Invitation sent to " + to.first_name);
    }

    private Object inviteNonMember(StubServer.User me, String username) {
        if (!username.matches("\\d{10}") && !username.matches("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]+")) {
            return StubServer.result(false, "Please enter a valid e-mail ID or mobile number");
        }
        // Existing logins are refused; such members are invited through invite() after a UHID
        // search.
        if (server.byLogin(username) != null) {
            return StubServer.result(false, "This user is already a member, search by UHID");
        }
        System.out.println("INVITE " + username + " from " + me.UHID);
        return StubServer.result(true, "Invitation sent to " + username);
    }

    /** A list row: the other member of the invitation, as the Invite screens read it. */
    private Map<String, Object> row(Invitation i, StubServer.User other) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("InvitationId", i.InvitationId);
        row.put("UserId", other.UserId);
        row.put("FirstName", other.first_name);
        row.put("LastName", other.last_name);
        row.put("UHID", other.UHID);
        row.put("InvitedDate", i.InvitedDate);
        row.put("AcceptedTimeDate", i.AcceptedTimeDate);
        // 1 marks an accepted friend and 0 a pending invitation.
        row.put("accesspermission", i.accepted ? 1 : 0);
        return row;
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows, String empty) {
        // An empty list answers with success false and the empty-state message, while
        // ResponseObject still carries the empty list.
        Map<String, Object> answer = StubServer.result(!rows.isEmpty(), rows.isEmpty() ? empty : "");
        answer.put("ResponseObject", rows);
        return answer;
    }

    /** Accepted friends, or the requests that others sent to this member and wait for an answer. */
    private Object friendList(StubServer.User me, boolean accepted) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Invitation i : invitations) {
            // For friends, the row shows whichever end is not the caller. Requests show only the
            // incoming side; sentPending lists the outgoing side.
            if (accepted && i.accepted && (i.fromUserId.equals(me.UserId) || i.toUserId.equals(me.UserId))) {
                rows.add(row(i, server.byId(i.fromUserId.equals(me.UserId) ? i.toUserId : i.fromUserId)));
            } else if (!accepted && !i.accepted && i.toUserId.equals(me.UserId)) {
                rows.add(row(i, server.byId(i.fromUserId)));
            }
        }
        return list(rows, accepted ? "No friends found" : "No friend requests");
    }

    private Object sentPending(StubServer.User me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Invitation i : invitations) {
            if (!i.accepted && i.fromUserId.equals(me.UserId)) {
                rows.add(row(i, server.byId(i.toUserId)));
            }
        }
        return list(rows, "No pending invitations");
    }

    private Invitation byId(String invitationId) {
        for (Invitation i : invitations) {
            if (i.InvitationId.equals(invitationId)) {
                return i;
            }
        }
        return null;
    }

    private Object answer(StubServer.User me, String invitationId, boolean accept) {
        Invitation i = byId(invitationId);
        // Only the recipient may answer, and only while the invitation is pending. The sender,
        // unknown ids and accepted invitations all get the same refusal.
        if (i == null || i.accepted || !i.toUserId.equals(me.UserId)) {
            return StubServer.result(false, "No such friend request");
        }
        if (accept) {
            i.accepted = true;
            i.AcceptedTimeDate = now();
            return StubServer.result(true, "Friend request accepted");
        }
        // Rejecting deletes the row, so the sender can invite again.
        invitations.remove(i);
        return StubServer.result(true, "Friend request rejected");
    }

    private Object delete(StubServer.User me, String invitationId) {
        // Removing through the iterator keeps the loop valid. Either party may delete, which ends
        // a friendship, cancels a pending invitation or declines one.
        for (Iterator<Invitation> it = invitations.iterator(); it.hasNext(); ) {
            Invitation i = it.next();
            if (i.InvitationId.equals(invitationId) && (i.fromUserId.equals(me.UserId) || i.toUserId.equals(me.UserId))) {
                it.remove();
                return StubServer.result(true, i.accepted ? "Friend removed" : "Invitation cancelled");
            }
        }
        return StubServer.result(false, "No such friend");
    }

    /** Whether me may see what belongs to the member with this id: their own, family or friend. */
    boolean maySee(StubServer.User me, String userId) {
        StubServer.User other = server.byId(userId);
        if (other == null) {
            return false;
        }
        // Access covers oneself and accounts whose parent_id is the caller. It does not run the
        // other way: a family member cannot see its parent through this test.
        if (other == me || me.UserId.equals(other.parent_id)) {
            return true;
        }
        Invitation i = between(me, other);
        // A pending invitation grants nothing. Friendship also does not extend to the friend's
        // family members, since between() only matches the two accounts themselves.
        return i != null && i.accepted;
    }
}
