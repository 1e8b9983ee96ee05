// Stand-in for the Facebook SDK's AccessToken: the signed-in Facebook account, as the Facebook
// app's login answer carried it (its "id", "name" and "email" extras).
package com.facebook;

public class AccessToken {
    final String userId;
    final String name;
    final String email;

    AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }
}
