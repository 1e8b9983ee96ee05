// Stand-in for Play services' Auth entry point (Google sign-in is not rebuilt here).
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class Auth {
    public static final Object GOOGLE_SIGN_IN_API = new Object();
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    public static class GoogleSignInApi {
        public PendingResult<Status> signOut(GoogleApiClient client) {
            return new PendingResult<>(new Status(true));
        }
    }
}
