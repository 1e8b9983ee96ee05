/*
 * Wraps the platform edit field so every instance, whichever constructor is used, gets the app's
 * input typeface, no background, black text and a light grey hint. The styled attributes are
 * obtained and recycled without reading any value. Any exception during setup is printed and
 * swallowed, so construction always completes, keeping whatever styling was applied before the
 * failure.
 */
package com.ralrorix.application.View.basicview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.ralrorix.application.R;
import com.ralrorix.application.Utility.Font.FontsUtil;

public class EditText extends android.widget.EditText {
    public EditText(Context context) {
        super(context);
        initView(null);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }
 /**
  * Called last in every constructor, after the superclass has finished its own setup, so these
  * settings override any typeface or colors given in XML.
  */
 private void initView(AttributeSet attrs) {
            try {
                Typeface defaultFontType = FontsUtil.getInputFontType();
                setBackground(null);
                setTypeface(defaultFontType);
                setTextColor(getResources().getColor(R.color.black));
                setHintTextColor(getResources().getColor(R.color.light_grey));
                if (attrs != null) {
                    // The array must be recycled after use; nothing is read from it here.
                    TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                            R.styleable.CustomTextView);
                    typedArray.recycle();
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
}
