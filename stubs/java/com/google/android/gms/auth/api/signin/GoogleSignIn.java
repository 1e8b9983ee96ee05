// Stand-in for Play services' GoogleSignIn: the Google account signed in on this phone, if any.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.auth.api.Auth;

public class GoogleSignIn {
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return Auth.GoogleSignInApi.lastAccount;
    }
}
