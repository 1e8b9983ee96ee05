/*
 * Checks that the app's manifest sends the Firebase token event to MyFirebaseInstanceIdService,
 * and that a token refresh saves the current token under "TokenRefresh" in the "UHID" preferences.
 */
package com.ralrorix.application.firebase;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIdServiceTest {

    @Test
    public void registeredForTheTokenEventAndKeepsTheToken() {
        Context app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName()), 0);
        // Only services in the app's own package are queried, so entry 0 is the app's own service
        // for that action.
        assertEquals(MyFirebaseInstanceIdService.class.getName(), services.get(0).serviceInfo.name);

        // onTokenRefresh is called directly on a created service, not through a real token event.
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onTokenRefresh();
        // The saved value must equal the token Firebase currently hands out.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), app.getSharedPreferences("UHID", 0).getString("TokenRefresh", null));
    }
}
