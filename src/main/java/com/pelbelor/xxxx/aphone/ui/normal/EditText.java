/*
 * Edit box that adds nothing to the appcompat one. Each constructor passes its arguments straight
 * to the matching AppCompatEditText constructor, so layouts and dialogs get an app-level name for
 * it.
 */
package com.pelbelor.xxxx.aphone.ui.normal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's plain edit box, named in layouts and dialogs. */
public class EditText extends AppCompatEditText {

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
