/*
 * Lists the bar and hoof magnet shapes and maps names to them.
 */
package com.pelbelor.courseware.circuit.entity;

public enum MagnetType {

    HorizontalBar, VerticalBar, HoofLeft, HoofUp, HoofRight, HoofDown;

    /**
     * Compares names without regard to case, so "hoofleft" yields HoofLeft. Null or unknown names
     * fall back to VerticalBar, never null, unlike Direction.getByName.
     */
    public static MagnetType getByName(String name){
        if ("HorizontalBar".equalsIgnoreCase(name)){
            return HorizontalBar;
        }
        if ("VerticalBar".equalsIgnoreCase(name)){
            return VerticalBar;
        }
        if ("HoofLeft".equalsIgnoreCase(name)){
            return HoofLeft;
        }
        if ("HoofUp".equalsIgnoreCase(name)){
            return HoofUp;
        }
        if ("HoofRight".equalsIgnoreCase(name)){
            return HoofRight;
        }
        if ("HoofDown".equalsIgnoreCase(name)){
            return HoofDown;
        }
        return VerticalBar;
    }
}
