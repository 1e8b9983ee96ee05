/*
 * This Application subclass stores itself and its context in statics during onCreate, and other
 * classes read them through getInstance and getAppContext. onCreate also initializes Fresco,
 * caches the device's ANDROID_ID and logs a hash of each signing certificate. Static helpers
 * render SVG resources into views, and instance helpers open private preferences and check
 * connectivity.
 */
package com.ralrorix.application.View;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.larvalabs.svgandroid.SVG;
import com.larvalabs.svgandroid.SVGParser;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Holds process-wide statics. getInstance, getAppContext and getAndroidId return null until
 * onCreate has run.
 */
public class UhidApp extends Application{

    static UhidApp uhidApp;
    /**
     * svg and drawable hold only the latest result of setImageDrawable and are overwritten on each
     * call.
     */
    static SVG svg;
    static Drawable drawable;
    /**
     * Package-private, and read by activities in this package as the name of the session
     * preferences file.
     */
    String MY_PREFS_NAME = "UHID";
    static Context context;
    static String deviceID;
    final static String DEVICE_NAME = "Android";
    public void onCreate() {

        super.onCreate();
        uhidApp = this;
        context = getApplicationContext();
        // Runs before any activity is created, so drawee views can load images from the first
        // screen on.
        initFresco();
        // Read once and cached for getAndroidId.
        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        /* Log Key Hash */
        try {
            // Each signature's SHA digest is logged in Base64 under the KeyHash tag; a missing
            // package or algorithm is silently ignored and startup continues.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.ralrorix.application",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures)
            {
                // A fresh digest for each signature keeps each logged hash independent of the
                // others.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }
    private void initFresco()
    {
        try {
            // Downsampling lets the pipeline decode large images at a reduced sample size.
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                    .setDownsampleEnabled(true)
                    .build();
            Fresco.initialize(this, config);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public static UhidApp getInstance(){
        return uhidApp ;
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * Parses the SVG resource into a picture drawable and sets it as the image of an ImageView, or
     * as the background of a TextView or any other view; a null view is skipped only after
     * parsing.
     */
    public static void setImageDrawable(int resource,View view)
    {
        try {
            svg = SVGParser.getSVGFromResource(UhidApp.getAppContext().getResources(),
                    resource);
            drawable = svg.createPictureDrawable();
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // Each branch forces a software layer before assigning the drawable, so the
                // picture is rendered without hardware acceleration.
                imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                imageView.setImageDrawable(drawable);
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.setBackground(drawable);
            } else {
                if (view != null) {
                    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    view.setBackground(drawable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAndroidId() {
        return deviceID;

    }

    public static String getDeviceName() {
        return DEVICE_NAME;
    }

    public SharedPreferences getSharedPreference(String pref)
    {
        return UhidApp.getAppContext().getSharedPreferences(pref, Context.MODE_PRIVATE);
    }
    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, and the null check then
        // gives false rather than an exception.
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
