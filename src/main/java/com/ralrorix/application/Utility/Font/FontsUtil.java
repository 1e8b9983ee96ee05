/*
 * Loads the app's three Roboto typefaces from assets through one application context, and every
 * call creates a new Typeface with no caching.
 */
package com.ralrorix.application.Utility.Font;

import android.content.Context;
import android.graphics.Typeface;

import com.ralrorix.application.View.UhidApp;

public class FontsUtil
{
    /**
     * This is read once when the class loads, so the class must first be used after
     * UhidApp.onCreate has set the context; otherwise every getter fails on a null context.
     */
    private static final Context mContext = UhidApp.getAppContext();

    public static Typeface getHeaderFontType()
    {
        return Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
    }
    public static Typeface getRegularFontType()
    {
        return Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
    }
    public static Typeface getInputFontType()
    {
        return Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
    }



}
