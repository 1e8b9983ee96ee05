// Stand-in for the Facebook SDK's AccessToken: the signed-in Facebook account, as the Facebook
// app's login answer carried it (its "id", "name" and "email" extras). The current one is kept
// until LoginManager logs out.
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    final String userId;
    final String name;
    final String email;

    AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getUserId() {
        return userId;
    }
}
