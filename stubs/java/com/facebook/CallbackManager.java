// Stand-in for the Facebook SDK's CallbackManager: hands the Facebook app's login answer, which
// comes back to the activity's onActivityResult, to the callback that LoginManager registered.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    class Impl implements CallbackManager {
        public static final int LOGIN_REQUEST_CODE = 64206;
        public FacebookCallback<LoginResult> callback;

        /**
         * Decides the outcome from plain "id", "name" and "email" extras and sets the current
         * token itself, unlike the Facebook SDK, which reads its own login response.
         */
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != LOGIN_REQUEST_CODE || callback == null) {
                return false;
            }
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onCancel();
            } else if (data.getStringExtra("id") == null) {
                callback.onError(new FacebookException(String.valueOf(data.getStringExtra("error"))));
            } else {
                AccessToken token = new AccessToken(data.getStringExtra("id"), data.getStringExtra("name"), data.getStringExtra("email"));
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            }
            return true;
        }
    }
}
