/*
 * Scales each item linearly, the same on both axes, from maxScale at the centre down to minScale
 * at one item away or further.
 */
package com.velvalix.frame.diandu.view.discretescrollview.transform;

import android.view.View;

import com.velvalix.frame.diandu.view.discretescrollview.DiscreteItemTransformer;

/** Shrinks items away from the centre, down to minScale one item away. */
public class ScaleTransformer implements DiscreteItemTransformer {
    private float minScale = 0.8f;
    private float maxScale = 1f;

    @Override
    public void transformItem(View item, float position) {
        // Example with the defaults: position 0.5 gives closeness 0.5 and scale 0.8 + 0.2 × 0.5 =
        // 0.9; position 1.7 is capped at 1, which gives 0.8.
        float closeness = 1 - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        /**
         * build returns this same object, so builder calls made after build still change it.
         */
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder minScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder maxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
