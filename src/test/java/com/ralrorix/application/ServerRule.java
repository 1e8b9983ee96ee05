package com.ralrorix.application;

import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.login.SignupResponse;

import org.junit.rules.ExternalResource;

import java.io.IOException;

import stub.StubServer;

/**
 * Runs the stand-in server on the port of the app's base_url for one test, and makes accounts on
 * it through the app's own ApiInterface.
 */
public class ServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws IOException {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /** Signs up an Indian account with this e-mail ID, mobile number and password. */
    public SignupResponse signUp(String email, String mobile, String password) throws IOException {
        return api().UploadUser("Asha", "Rao", email, mobile, "1990-03-15", password, "Chennai", "1", "1",
                "device-1", "Android", "").execute().body();
    }

    /** Signs up and confirms the OTP that the server sent. */
    public SignupResponse verifiedAccount(String email, String mobile, String password) throws IOException {
        SignupResponse account = signUp(email, mobile, password);
        api().VerifyOTP(mobile, server.lastOtp(mobile)).execute();
        return account;
    }
}
