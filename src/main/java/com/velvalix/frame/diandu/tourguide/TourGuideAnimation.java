package com.velvalix.frame.diandu.tourguide;

/**
 * Carries no fields or behaviour; builders accept it through setAnimation and sequences supply it.
 */
public class TourGuideAnimation {

    public TourGuideAnimation() {

    }
}
