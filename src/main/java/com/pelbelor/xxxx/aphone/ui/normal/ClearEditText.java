/*
 * Edit box whose end drawable slot shows a clear icon only while the view has focus and holds
 * text; tapping the icon empties the text. The constructor picks the icon and hooks a focus
 * listener and a text watcher, and both recompute the icon's visibility through
 * setClearIconVisible. onTouchEvent recognises a tap on the icon by the touch's x position inside
 * the end drawable area. The text watcher also passes each change's count and the final Editable
 * on to the one optional listener.
 */
package com.pelbelor.xxxx.aphone.ui.normal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.pelbelor.xxxx.aphone.R;

/**
 * Edit box with a clear icon at its end while it is focused and holds text; tapping the icon
 * empties it. Text changes go to the listener set with setTextChangedListener.
 */
public class ClearEditText extends AppCompatEditText {

    public interface TextChangeListener {
        void onTextChanged(int count);

        void afterTextChanged(Editable s);
    }

    private Drawable clearIcon;
    private TextChangeListener textChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The end drawable given in the layout is the icon, else the platform's clear mark.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, R.drawable.abc_ic_clear_material);
        }
        if (clearIcon != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set once here from the icon's intrinsic size.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        // The icon starts hidden because the box has no focus yet.
        setClearIconVisible(false);
        // The platform keeps a single focus listener, so a later setOnFocusChangeListener call by
        // a caller would replace this one.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s.length() is the text after the change, so deleting the last character hides
                // the icon at once.
                setClearIconVisible(hasFocus() && s.length() > 0);
                if (textChangeListener != null) {
                    // count is the number of characters that replaced the changed range; a pure
                    // deletion passes 0.
                    textChangeListener.onTextChanged(count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    public void setTextChangedListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // setClearIconVisible puts null in the end slot while the icon is hidden, so a non-null
        // drawable here means the icon is showing.
        Drawable shown = getCompoundDrawables()[2];
        // The hit zone lies between the start of the right compound area and the right padding.
        // For example, with width 300, total right padding 60 and right padding 12, a lift at x
        // from 240 to 288 clears the text.
        if (shown != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // Emptying the text runs the watcher, which hides the icon again.
            setText("");
            // The event is consumed, so the tap does not also move the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three slots are passed back unchanged; only the end slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }
}
