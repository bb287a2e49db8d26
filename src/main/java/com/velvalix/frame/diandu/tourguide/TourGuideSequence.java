package com.velvalix.frame.diandu.tourguide;

/** Guide steps shown one after another, with the overlay they share. */
public class TourGuideSequence {
    public enum Mode {
        /** The shared overlay's tap goes to the next step. */
        OVERLAY_LISTENER,
        /** Each step's own overlay is used. */
        INDIVIDUAL
    }

    TourGuideBuilder[] builders = new TourGuideBuilder[0];
    int currentIndex;
    private TourGuideOptions options;
    private Runnable onCompleteListener;
    private Mode mode = Mode.OVERLAY_LISTENER;
    private TourGuideBuilder parentBuilder;

    public void setParentBuilder(TourGuideBuilder builder) {
        this.parentBuilder = builder;
    }

    public TourGuideBuilder getParentBuilder() {
        return parentBuilder;
    }

    public TourGuideBuilder getCurrentBuilder() {
        return builders[currentIndex];
    }

    /** The tip of the step being shown. */
    public TourGuideListener getListener() {
        return getCurrentBuilder().listener;
    }

    public TourGuideAnimation getAnimation() {
        return getCurrentBuilder().animation;
    }

    /** The step's own overlay, else (or always in OVERLAY_LISTENER mode when it has none) the shared one. */
    public TourGuideOptions getOverlay() {
        TourGuideOptions own = getCurrentBuilder().overlay;
        if (own != null) {
            return own;
        }
        return options;
    }

    public Mode getMode() {
        return mode;
    }

    public Runnable getOnCompleteListener() {
        return onCompleteListener;
    }

    public static class Builder {
        private final TourGuideSequence sequence = new TourGuideSequence();

        public Builder setSteps(TourGuideBuilder... steps) {
            sequence.builders = steps;
            return this;
        }

        public Builder setOptions(TourGuideOptions options) {
            sequence.options = options;
            return this;
        }

        public Builder setOnCompleteListener(Runnable listener) {
            sequence.onCompleteListener = listener;
            return this;
        }

        public Builder setMode(Mode mode) {
            sequence.mode = mode;
            return this;
        }

        public TourGuideSequence build() {
            return sequence;
        }
    }
}
