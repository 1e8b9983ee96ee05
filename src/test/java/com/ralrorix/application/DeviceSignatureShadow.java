/*
 * Overrides the package manager's getPackageInfo under Robolectric so that callers asking for
 * signatures get a non-null array. Every other part of the answer comes from the parent shadow
 * unchanged.
 */
package com.ralrorix.application;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Host stand-in for the device installer: an installed app is always signed, but Robolectric
 * gives PackageInfo.signatures as null.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class DeviceSignatureShadow extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo info = super.getPackageInfo(packageName, flags);
        // Signatures are filled in only when the caller asked for them with GET_SIGNATURES and the
        // parent left them null, so any array that is already set is kept.
        if ((flags & PackageManager.GET_SIGNATURES) != 0 && info.signatures == null) {
            info.signatures = new Signature[]{new Signature(new byte[]{0x30, 0x01, 0x00})};
        }
        return info;
    }
}
