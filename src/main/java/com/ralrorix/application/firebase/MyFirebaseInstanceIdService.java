/*
 * Runs when Firebase reports a new messaging registration token for the device; it fetches the
 * token and saves it under the key "TokenRefresh" in the private shared preferences file named by
 * MY_PREFS_NAME.
 */
package com.ralrorix.application.firebase;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    private static final String FRIENDLY_ENGAGE_TOPIC = "friendly_engage";
    String MY_PREFS_NAME = "UHID";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("TokenRefresh", refreshedToken);
        // commit writes synchronously and returns only after the value is stored, unlike apply.
        editor.commit();
        // Logs only that a refresh happened, not the token value.
        Log.d(TAG, "FCM Token refreshed");

    }

}
