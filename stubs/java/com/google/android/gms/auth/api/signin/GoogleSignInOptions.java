// Stand-in for Play services' GoogleSignInOptions: what a Google sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    /**
     * Every builder call is ignored here, unlike Play services, whose options keep the requested
     * ID token and e-mail.
     */
    public static class Builder {
        public Builder(GoogleSignInOptions base) {
        }

        public Builder requestIdToken(String clientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
