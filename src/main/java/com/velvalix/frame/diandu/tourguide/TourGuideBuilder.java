/*
 * Fluent builder over TourGuideBase. playOn sets the target view, and the set* methods delegate to
 * the base with* methods and cast the result back. play attaches a TourGuideSequence and shows its
 * first step. Each later playNext call removes the current guide and sets up the next builder's
 * target, using the listener, animation and overlay shared by the sequence.
 */
package com.velvalix.frame.diandu.tourguide;

import android.app.Activity;
import android.view.View;

public class TourGuideBuilder extends TourGuideBase {

    public TourGuideBuilder(Activity activity) {
        super(activity);
    }

    public static TourGuideBuilder create(final Activity activity){
        return new TourGuideBuilder(activity);
    }

    public TourGuideBuilder playOn(View view){
        targetView = view;
        return this;
    }

    public TourGuideBuilder setOverlay(TourGuideOptions val) {
        // The cast holds only as long as withOverlay returns this builder; the same applies to the
        // other set* methods.
        return (TourGuideBuilder)super.withOverlay(val);
    }
    public TourGuideBuilder setAnimation(TourGuideAnimation val) {
        return (TourGuideBuilder)super.withAnimation(val);
    }

    private TourGuideSequence sequence;

    public TourGuideSequence getSequence() {
        return sequence;
    }

    public TourGuideBuilder play(TourGuideSequence sequence){
        setSequence(sequence);
        playNext();
        return this;
    }
    public TourGuideBuilder setListener(TourGuideListener val){
        return (TourGuideBuilder)super.withListener(val);
    }

    public TourGuideBuilder setSequence(TourGuideSequence sequence){
        this.sequence = sequence;
        // The sequence gets a back-reference to this builder before validation. A builder without
        // a target view therefore throws NullPointerException, but this.sequence is already
        // assigned by then.
        sequence.setParentBuilder(this);

        for(TourGuideBuilder mTourGuideBuilder:sequence.builders){
            if(mTourGuideBuilder.targetView == null){
                throw new NullPointerException("Please specify the view using 'playLater' method");
            }
        }
        return this;
    }

    public TourGuideBuilder playNext(){
        // The guide being shown is removed before the next one is set up, so only one is visible
        // at a time.
        if (guideLayout != null) this.cleanUp();

        // With 3 builders, the first three calls show steps 0, 1 and 2. A fourth call only cleans
        // up and shows nothing.
        if (this.sequence.currentIndex < this.sequence.builders.length) {
            setListener(sequence.getListener());
            setAnimation(sequence.getAnimation());
            setOverlay(sequence.getOverlay());

            targetView = sequence.getCurrentBuilder().targetView;
            this.setupView();
            // The index is advanced after setup, so the next call moves on to the following
            // builder.
            this.sequence.currentIndex++;
        }

        return this;
    }
}
