/*
 * Sets a view's background fill to a color taken from a bitmap with Palette, trying the dominant
 * swatch, then the vibrant one, then white; a null bitmap leaves the background unchanged.
 */
package com.pelbelor.xxxx.aphone.util.zhltime;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;

public class PaletteBackgroundTinter {
    public static void tintBackground(Bitmap b, View view) {
        if (b == null) {
            return;
        }

        // The background must be a GradientDrawable or this cast throws; it is read now so the
        // later callback tints this drawable.
        final GradientDrawable background = (GradientDrawable) view.getBackground();

        // generate with a listener returns at once, so the color is set later in onGenerated.
        Palette.from(b)
                .maximumColorCount(2)//默认为 16
                .generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(@NonNull Palette palette) {
                        Palette.Swatch dominantSwatch = palette.getDominantSwatch();
                        Palette.Swatch lightSwatch = palette.getVibrantSwatch();

                        if (dominantSwatch != null) {
                            background.setColor(dominantSwatch.getRgb());
                        } else if (lightSwatch != null) {
                            background.setColor(lightSwatch.getRgb());
                        } else {
                            background.setColor(Color.parseColor("#ffffff"));
                        }
                    }
                });
    }
}
