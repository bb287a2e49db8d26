/*
 * Thin static helpers over ContextCompat for resource colours and drawables, plus a tinting step
 * that turns the toast_frame drawable into a frame of any colour.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.velvalix.frame.diandu.R;

/** Colours and drawables of the frame's toasts. */
class ToastDrawables {

    static int getColor(Context context, @ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }

    static Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** The toast frame tinted in the colour. */
    static Drawable getTintedFrame(Context context, @ColorInt int tintColor) {
        return tintDrawable(getDrawable(context, R.drawable.toast_frame), tintColor);
    }

    static Drawable tintDrawable(Drawable drawable, @ColorInt int tintColor) {
        // mutate() gives this drawable its own state, so the colour filter does not spread to
        // other drawables loaded from the same resource.
        Drawable tinted = drawable.mutate();
        // SRC_IN keeps the drawable's shape and alpha and paints it entirely in tintColor; the
        // same, now mutated, object is returned.
        tinted.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        return tinted;
    }
}
