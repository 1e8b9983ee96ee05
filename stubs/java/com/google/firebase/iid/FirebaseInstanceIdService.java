// Stand-in for Firebase's FirebaseInstanceIdService (removed from every served Firebase build):
// a service whose onTokenRefresh the push client calls when the device's token changes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
