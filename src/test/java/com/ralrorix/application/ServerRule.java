package com.ralrorix.application;

import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.login.SignupResponse;

import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import stub.StubServer;

/**
 * Runs the stand-in server on the port of the app's base_url for one test, and makes accounts on
 * it through the app's own ApiInterface.
 */
public class ServerRule extends ExternalResource {

    public StubServer server;
    HttpServer unavailable;

    @Override
    protected void before() throws IOException {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @Override
    protected void after() {
        server.stop();
        if (unavailable != null) {
            unavailable.stop(0);
        }
    }

    /** From now on the server answers every request with 503 and no body, as when it is down. */
    public void unavailable() throws IOException {
        server.stop();
        unavailable = HttpServer.create(new InetSocketAddress("127.0.0.1", StubServer.DEFAULT_PORT), 0);
        unavailable.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        unavailable.start();
    }

    public ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /**
     * Signs up an Indian account with this e-mail ID, mobile number and password, named after the
     * e-mail ID: ravi@example.com is Ravi Rao.
     */
    public SignupResponse signUp(String email, String mobile, String password) throws IOException {
        String first = Character.toUpperCase(email.charAt(0)) + email.substring(1, email.indexOf('@'));
        return api().UploadUser(first, "Rao", email, mobile, "1990-03-15", password, "Chennai", "1", "1",
                "device-1", "Android", "").execute().body();
    }

    /**
     * Logs a verified account in as the app does, leaving it signed in on this device, and
     * answers the session (its auth_key).
     */
    public SignupResponse signIn(String mobile, String password) throws IOException {
        SignupResponse session = api().Login(mobile, password, "device-1", "Android").execute().body();
        RuntimeEnvironment.getApplication().getSharedPreferences("UHID", 0).edit()
                .putString("UserObj", new Gson().toJson(session)).putString("CHECK", "login")
                .putBoolean("IsVerified", true).commit();
        return session;
    }

    /** A verified account, signed in on this device. */
    public SignupResponse member(String email, String mobile, String password) throws IOException {
        verifiedAccount(email, mobile, password);
        return signIn(mobile, password);
    }

    /** Makes two signed-up accounts friends: from invites to, and to accepts. */
    public void befriend(SignupResponse from, SignupResponse to) throws IOException {
        api().SendInvitation(from.getAuthKey(), to.getUHID(), from.getUserId()).execute();
        String invitationId = api().GetFriendList(to.getAuthKey(), "0", to.getUserId()).execute().body()
                .getFriendListInnerRespone().get(0).getInvitationId();
        api().AcceptRejectFriend(to.getAuthKey(), to.getUserId(), invitationId, "1").execute();
    }

    /** Signs up and confirms the OTP that the server sent. */
    public SignupResponse verifiedAccount(String email, String mobile, String password) throws IOException {
        SignupResponse account = signUp(email, mobile, password);
        api().VerifyOTP(mobile, server.lastOtp(mobile)).execute();
        return account;
    }
}
