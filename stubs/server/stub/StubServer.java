// Stand-in for the app's REST server: a small HTTP server that keeps its data in memory and
// answers the paths of ApiInterface with the JSON field names of the app's model classes. Where the
// real server would send an SMS or an e-mail (the OTP), it prints a line instead.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {

    /** The port of the app's base_url setting. */
    public static final int DEFAULT_PORT = 8089;
    static final String PREFIX = "/api/";

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final Map<String, List<Map<String, String>>> data;
    final List<User> users = new ArrayList<>();
    /** The paths that need a signed-in member (the auth_key header), each with its handler. */
    final Map<String, java.util.function.BiFunction<User, Request, Object>> memberPaths = new LinkedHashMap<>();
    final Invites invites = new Invites(this);
    final Records records = new Records(this);
    final Notes notes = new Notes(this);
    final Persons persons = new Persons(this);
    /** The help and support messages received, each as the mail the real server would send. */
    final List<String> helpMails = new ArrayList<>();
    /** Uploaded files by name, served under uploads/. */
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final HttpServer http;

    /** One account. Fields are named as the server's JSON names them. */
    static class User {
        String UserId, first_name, last_name, email, mobile_number, dob, password, country_id, state_id, city_id;
        String device_id, adhar_no, UHID, auth_key, facebook_id, google_id, otp, resetToken;
        String gender = "", matrial_status = "", address = "", profile_pic = "", parent_id, relationship_id;
        String user_type = "parent";
        boolean verified, otpConfirmed;
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP last sent by SMS and e-mail to the account with this mobile number or e-mail ID. */
    public synchronized String lastOtp(String mobileOrEmail) {
        User user = byLogin(mobileOrEmail);
        return user == null ? null : user.otp;
    }

    /** The push token that the account with this mobile number or e-mail ID registered last. */
    public synchronized String deviceId(String mobileOrEmail) {
        User user = byLogin(mobileOrEmail);
        return user == null ? null : user.device_id;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in server on http://localhost:" + (args.length > 0 ? args[0] : DEFAULT_PORT) + PREFIX);
    }

    // ---------------------------------------------------------------- HTTP

    /** A request as the handlers see it: its query and form fields, JSON body and auth key. */
    static class Request {
        final Map<String, String> params = new LinkedHashMap<>();
        JsonObject body;
        String authKey;

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            Request request = read(exchange);
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                answer = path.startsWith(PREFIX) ? route(path.substring(PREFIX.length()), request) : null;
            }
            if (answer == null) {
                status = 404;
                answer = result(false, "No such path: " + path);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = result(false, String.valueOf(e));
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/jpeg"
                : answer instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        String body = buffer.toString("UTF-8");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            request.body = gson.fromJson(body, JsonObject.class);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, request.params);
        }
        request.authKey = exchange.getRequestHeaders().getFirst("auth_key");
        return request;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The answer to one path, or null for a path the server does not have. */
    Object route(String path, Request r) {
        switch (path) {
            case "get/Common/get_location":
                return location(r);
            case "get/Common/get_speciality":
                return commonList("specialities");
            case "get/Common/get_relations":
                return commonList("relations");
            case "get/Common/get_insurancelist":
                return commonList("insurance_types");
            case "get/Common/get_hospital_type":
                return commonList("hospital_types");
            case "post/user/delete_familymember":
                return persons.delete(r.get("user_id"), r.get("parent_id"));
            case "post/user/delete_note":
                return notes.deleteNote(r.get("user_id"), r.get("note_id"));
            case "post/Invite/DeleteReminder":
                return notes.deleteReminder(r.get("RemainderId"));
            case "post/user/delete_doctor":
                return records.deleteDoctor(r.get("doctor_id"), r.get("user_id"));
            case "post/user/check_email":
                return byEmail(r.get("email")) == null ? result(true, "E-mail ID is available")
                        : result(false, "This E-mail ID is already registered");
            case "post/user/check_mobile":
                return byMobile(r.get("mobile_number")) == null ? result(true, "Mobile number is available")
                        : result(false, "This mobile number is already registered");
            case "post/user/user_signup":
                return signup(r);
            case "post/user/resend_otp":
                return resendOtp(r);
            case "post/user/otp_verify":
                return verifyOtp(r);
            case "post/user/login":
                return login(r);
            case "post/user/socialuser_exist":
                return socialLogin(r);
            case "post/user/forget_password":
                return forgetPassword(r);
            case "post/user/change_password":
                return changePassword(r);
            case "post/user/UpdateEmailMobile":
                return updateEmailMobile(r);
            case "post/user/help_mail":
                return helpMail(r);
            case "post/user/logout":
                return logout(r);
            case "uploads/terms_and_conditions.html":
                return "<html><body><h1>Terms and Conditions</h1><p>Your records are yours: UHID shares them only"
                        + " with the friends and family you choose.</p></body></html>";
            case "uploads/privacy_policy.html":
                return "<html><body><h1>Privacy Policy</h1><p>UHID keeps your records private: no one sees them"
                        + " unless you share them.</p></body></html>";
            default:
                if (path.startsWith("uploads/")) {
                    return uploads.get(path.substring("uploads/".length()));
                }
                if (!memberPaths.containsKey(path)) {
                    return null;
                }
                User me = byAuth(r);
                if (me == null) {
                    return OBJECT_ANSWERS.contains(path) ? refused("Please log in again") : result(false, "Please log in again");
                }
                return memberPaths.get(path).apply(me, r);
        }
    }

    /** Keeps an uploaded Base64 file and answers the URL it is served at. */
    String keepUpload(String prefix, String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return "";
        }
        String name = prefix + "_" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, java.util.Base64.getMimeDecoder().decode(base64));
        return "http://localhost:" + http.getAddress().getPort() + PREFIX + "uploads/" + name;
    }

    /** The paths whose ResponseObject is an object, not a message. */
    static final List<String> OBJECT_ANSWERS = java.util.Arrays.asList("post/user/view_myprofile", "post/Invite/SearchUserByUnqiueId");

    /** A refusal on a path whose ResponseObject is an object: the message goes in ErrorObject only. */
    static Map<String, Object> refused(String message) {
        Map<String, Object> answer = result(false, message);
        answer.remove("ResponseObject");
        return answer;
    }

    static Map<String, Object> result(boolean success, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("IsSuccess", success);
        answer.put("ResponseObject", message);
        answer.put("ErrorObject", success ? "" : message);
        return answer;
    }

    // ---------------------------------------------------------------- common lists

    private Object location(Request r) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("IsSuccess", true);
        if (r.params.containsKey("country_id")) {
            answer.put("StateList", select("states", "country_id", r.get("country_id"), "state_id", "name"));
        } else if (r.params.containsKey("state_id")) {
            answer.put("CityList", select("cities", "state_id", r.get("state_id"), "city_id", "name"));
        } else {
            answer.put("CountryList", data.get("countries"));
        }
        return answer;
    }

    /** One of the data file's lists, under the key RelationList that these answers use. */
    private Object commonList(String list) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("IsSuccess", true);
        answer.put("RelationList", data.get(list));
        return answer;
    }

    /** The name in a data list of the row whose key field holds id, "" when there is none. */
    String nameOf(String list, String key, String id, String nameField) {
        for (Map<String, String> row : data.get(list)) {
            if (row.get(key).equals(id)) {
                return row.get(nameField);
            }
        }
        return "";
    }

    /** The rows of a list whose key field equals value, with only the given fields. */
    private List<Map<String, String>> select(String list, String key, String value, String... fields) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : data.get(list)) {
            if (row.get(key).equals(value)) {
                Map<String, String> out = new LinkedHashMap<>();
                for (String field : fields) {
                    out.put(field, row.get(field));
                }
                rows.add(out);
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------- accounts

    User byEmail(String email) {
        for (User u : users) {
            if (!email.isEmpty() && email.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile_number)) {
                return u;
            }
        }
        return null;
    }

    /** The account of a mobile number or an e-mail ID. */
    User byLogin(String id) {
        return id.contains("@") ? byEmail(id) : byMobile(id);
    }

    User byId(String userId) {
        for (User u : users) {
            if (u.UserId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    User byAuth(Request r) {
        for (User u : users) {
            if (u.auth_key != null && u.auth_key.equals(r.authKey)) {
                return u;
            }
        }
        return null;
    }

    private int accounts;

    /** Gives a new account its own user id and UHID. */
    void newAccount(User user) {
        accounts++;
        user.UserId = String.valueOf(accounts);
        user.UHID = String.format("UH%010d", 4100000000L + accounts);
    }

    /** Makes a new OTP and "sends" it to the account's mobile number and e-mail ID. */
    void sendOtp(User user) {
        user.otp = String.format("%06d", random.nextInt(1000000));
        user.otpConfirmed = false;
        for (String to : new String[]{user.mobile_number, user.email}) {
            if (to != null && !to.isEmpty()) {
                System.out.println("OTP " + to + " " + user.otp);
            }
        }
    }

    private Map<String, Object> account(User user, boolean success, String message) {
        Map<String, Object> answer = result(success, message);
        answer.put("UHID", user.UHID);
        answer.put("Mobile_no", user.mobile_number);
        answer.put("user_type", user.user_type);
        answer.put("auth_key", user.auth_key);
        answer.put("UserId", user.UserId);
        return answer;
    }

    private Object signup(Request r) {
        String email = r.get("email");
        String mobile = r.get("mobile_number");
        String adhar = r.get("adhar_no");
        if (r.get("first_name").isEmpty() || email.isEmpty() || mobile.isEmpty()) {
            return result(false, "First name, e-mail ID and mobile number are required");
        }
        if (byEmail(email) != null) {
            return result(false, "This E-mail ID is already registered");
        }
        if (byMobile(mobile) != null) {
            return result(false, "This mobile number is already registered");
        }
        if (!adhar.isEmpty() && !adhar.matches("\\d{12}")) {
            return result(false, "Please scan valid Aadhar ID");
        }
        for (User u : users) {
            if (!adhar.isEmpty() && adhar.equals(u.adhar_no)) {
                return result(false, "This Adhar no is already registered on UHID");
            }
        }
        User user = new User();
        newAccount(user);
        user.first_name = r.get("first_name");
        user.last_name = r.get("last_name");
        user.email = email;
        user.mobile_number = mobile;
        user.dob = r.get("dob");
        user.password = r.get("password");
        user.city_id = r.get("city_id");
        user.state_id = r.get("state_id");
        user.country_id = r.get("country_id");
        user.device_id = r.get("device_id");
        user.adhar_no = adhar;
        user.facebook_id = r.params.get("facebook_id");
        user.google_id = r.params.containsKey("google_id") ? r.params.get("google_id") : null;
        user.auth_key = UUID.randomUUID().toString();
        users.add(user);
        sendOtp(user);
        Map<String, Object> answer = account(user, true, "Registered successfully, your UHID is " + user.UHID);
        answer.put("OTP_message", "An OTP has been sent to your e-mail ID and mobile number");
        return answer;
    }

    private Object resendOtp(Request r) {
        User user = byLogin(r.get("mobile_number"));
        if (user == null) {
            return result(false, "No account has this mobile number or e-mail ID");
        }
        sendOtp(user);
        Map<String, Object> answer = result(true, "An OTP has been sent to you");
        if ("11".equals(r.get("action"))) {
            // The key that, once the OTP is confirmed, lets forget_password set a new password.
            user.resetToken = UUID.randomUUID().toString();
            answer.put("OTP_message", user.resetToken);
        }
        Map<String, String> userData = new LinkedHashMap<>();
        userData.put("UserId", user.UserId);
        userData.put("IsVerified", user.verified ? "1" : "0");
        answer.put("UserData", userData);
        return answer;
    }

    private Object verifyOtp(Request r) {
        User user = byLogin(r.get("mobile_number"));
        if (user == null || user.otp == null || !user.otp.equals(r.get("otp"))) {
            return result(false, "Invalid OTP");
        }
        user.verified = true;
        user.otpConfirmed = true;
        user.otp = null;
        return result(true, "Your account has been verified");
    }

    /**
     * The account's session key, a new one after a logout. An account not yet verified is told to
     * confirm its OTP.
     */
    private Map<String, Object> session(User user) {
        if (user.auth_key == null) {
            user.auth_key = UUID.randomUUID().toString();
        }
        Map<String, Object> answer = account(user, true, "Logged in successfully");
        if (!user.verified) {
            answer.put("OTP_message", "Please verify your account with the OTP sent to you");
        }
        return answer;
    }

    private Object login(Request r) {
        User user = byLogin(r.get("mobile_number"));
        if (user == null || user.password == null || user.password.isEmpty() || !user.password.equals(r.params.get("password"))) {
            return result(false, "Invalid mobile number, e-mail ID or password");
        }
        user.device_id = r.get("device_id");
        return session(user);
    }

    private Object socialLogin(Request r) {
        String facebookId = r.params.get("facebook_id");
        String googleId = r.params.get("google_id");
        for (User u : users) {
            if ((facebookId != null && facebookId.equals(u.facebook_id)) || (googleId != null && googleId.equals(u.google_id))) {
                return session(u);
            }
        }
        return result(false, "No account is linked to this sign-in");
    }

    private Object forgetPassword(Request r) {
        User user = byLogin(r.get("mobile_number"));
        if (user == null || !user.otpConfirmed || user.resetToken == null || !user.resetToken.equals(r.get("otp"))) {
            return result(false, "Invalid OTP");
        }
        if (r.get("new_password").length() < 6) {
            return result(false, "Password must have 6 or more characters");
        }
        user.password = r.get("new_password");
        user.resetToken = null;
        return result(true, "Your password has been changed");
    }

    private Object changePassword(Request r) {
        User user = byId(r.get("user_id"));
        if (user == null || user.password == null || !user.password.equals(r.params.get("old_password"))) {
            return result(false, "Old password is wrong");
        }
        if (r.get("new_password").length() < 6) {
            return result(false, "Password must have 6 or more characters");
        }
        user.password = r.get("new_password");
        return result(true, "Your password has been changed");
    }

    private Object helpMail(Request r) {
        if (r.get("email").isEmpty() || r.get("comments").isEmpty()) {
            return result(false, "Please enter your e-mail ID and your question");
        }
        String mail = "HELP from " + r.get("first_name") + " " + r.get("last_name") + " <" + r.get("email") + ">: " + r.get("comments");
        helpMails.add(mail);
        System.out.println(mail);
        return result(true, "Thank you, we will get back to you soon");
    }

    /** The help and support messages received so far. */
    public synchronized List<String> helpMails() {
        return new ArrayList<>(helpMails);
    }

    /** Ends the session of the auth key, which must be the user's. */
    private Object logout(Request r) {
        User user = byAuth(r);
        if (user == null || !user.UserId.equals(r.get("user_id"))) {
            return result(false, "Please log in again");
        }
        user.auth_key = null;
        return result(true, "Logged out successfully");
    }

    private Object updateEmailMobile(Request r) {
        User user = byId(r.get("user_id"));
        if (user == null) {
            return result(false, "No such user");
        }
        String email = r.get("email");
        String mobile = r.get("mobile");
        User other = email.isEmpty() ? null : byEmail(email);
        if (other != null && other != user) {
            return result(false, "This E-mail ID is already registered");
        }
        other = mobile.isEmpty() ? null : byMobile(mobile);
        if (other != null && other != user) {
            return result(false, "This mobile number is already registered");
        }
        if (!email.isEmpty()) {
            user.email = email;
        }
        if (!mobile.isEmpty()) {
            user.mobile_number = mobile;
        }
        sendOtp(user);
        return result(true, "Updated, a new OTP has been sent to you");
    }
}
