// Stand-in for Play services' Auth entry point (Google sign-in is not rebuilt here): the sign-in
// Intent goes to the phone's Google account app, whose answer carries the chosen account's "id",
// "name" and "email" extras.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class Auth {
    public static final Object GOOGLE_SIGN_IN_API = new Object();
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    public static class GoogleSignInApi {
        /** The account signed in last on this phone, until signOut. */
        public GoogleSignInAccount lastAccount;

        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || data.getStringExtra("id") == null) {
                return new GoogleSignInResult(null);
            }
            lastAccount = new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("name"), data.getStringExtra("email"));
            return new GoogleSignInResult(lastAccount);
        }

        /** Needs a built client, as Play services does. */
        public PendingResult<Status> signOut(GoogleApiClient client) {
            java.util.Objects.requireNonNull(client, "GoogleApiClient");
            lastAccount = null;
            return new PendingResult<>(new Status(true));
        }
    }
}
