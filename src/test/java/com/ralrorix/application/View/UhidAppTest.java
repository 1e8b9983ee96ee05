/*
 * Checks that Robolectric builds the app's Application class from the manifest. Its static
 * accessors must return that same instance, the device name "Android", a "UHID" shared preferences
 * file and a loaded header font.
 */
package com.ralrorix.application.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import com.ralrorix.application.Utility.Font.FontsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UhidAppTest {

    @Test
    public void appStartsFromTheManifestAndSetsItsStatics() {
        Object app = RuntimeEnvironment.getApplication();
        assertSame(app, UhidApp.getInstance());
        assertSame(app, UhidApp.getAppContext());
        assertEquals("Android", UhidApp.getDeviceName());
        assertNotNull(UhidApp.getInstance().getSharedPreference("UHID"));
        Typeface header = FontsUtil.getHeaderFontType();
        assertNotNull(header);
    }
}
