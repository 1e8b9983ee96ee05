/*
 * Wraps the platform text view and picks one of three app typefaces from the first attribute of
 * the CustomTextView styleable. "header" and "input" select their typefaces, case-insensitively,
 * and any other value selects the regular one. Views created without attributes, or with that
 * attribute unset, keep the platform default typeface. Errors during setup are printed and
 * swallowed.
 */
package com.ralrorix.application.View.basicview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.ralrorix.application.R;
import com.ralrorix.application.Utility.Font.FontsUtil;

public class TextView extends android.widget.TextView {
    /**
     * Compared case-insensitively, so "Header" in XML also selects the header typeface.
     */
    String INPUT_TYPE = "input";
    String HEADER_TYPE = "header";

    public TextView(Context context) {
        super(context);
        initView(null);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }


    /**
     * All three typefaces are fetched before the attributes are checked, even though at most one
     * is applied.
     */
    private void initView(AttributeSet attrs) {
        try {
            Typeface regularTf = FontsUtil.getRegularFontType();
            Typeface inputFontTf = FontsUtil.getInputFontType();
            Typeface headerFontTf = FontsUtil.getHeaderFontType();

            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
                // Index 0 is the first attribute declared in CustomTextView; getString returns
                // null when the XML does not set it.
                String textType = typedArray.getString(0);
                if (textType != null) {
                    if (textType.equalsIgnoreCase(HEADER_TYPE)) {
                        setTypeface(headerFontTf);
                    } else if (textType.equalsIgnoreCase(INPUT_TYPE)) {
                        setTypeface(inputFontTf);
                    } else {
                        setTypeface(regularTf);
                    }
                }
                // Recycled only after the string has been read, because a recycled array cannot be
                // read.
                typedArray.recycle();
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }
}
