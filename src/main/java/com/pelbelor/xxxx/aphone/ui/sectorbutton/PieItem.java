/*
 * Holds one sector of a PieLayout: the view shown in it, the colour resource used to fill it, and
 * the geometry that PieLayout writes through setGeometry when it lays items out. The pressed flag
 * is passed on to the view so the view's own pressed state follows touches. equals and hashCode
 * compare every field.
 */
package com.pelbelor.xxxx.aphone.ui.sectorbutton;

import android.graphics.Path;
import android.view.View;

public class PieItem {
    /**
     * This is a colour resource id, resolved with ContextCompat.getColor when PieLayout draws, not
     * a colour value.
     */
    private int colorRes;
    private int startAngle;
    private int sweepAngle;
    private int innerRadius;
    private int outerRadius;
    /**
     * The sector outline built by PieLayout; it stays null until setGeometry runs.
     */
    private Path path;
    private View view;
    private boolean pressed;
    private int index;

    public PieItem(View view, int colorRes) {
        this.view = view;
        this.colorRes = colorRes;
    }

    public int getColorRes() {
        return this.colorRes;
    }

    public int getInnerRadius() {
        return this.innerRadius;
    }

    public int getOuterRadius() {
        return this.outerRadius;
    }

    public Path getPath() {
        return this.path;
    }

    public int getStartAngle() {
        return this.startAngle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PieItem pieItem = (PieItem) o;

        // Pressed, geometry and index all take part, so an item stops equalling an earlier copy of
        // itself after setPressed or setGeometry.
        if (colorRes != pieItem.colorRes) return false;
        if (startAngle != pieItem.startAngle) return false;
        if (sweepAngle != pieItem.sweepAngle) return false;
        if (innerRadius != pieItem.innerRadius) return false;
        if (outerRadius != pieItem.outerRadius) return false;
        if (pressed != pieItem.pressed) return false;
        if (index != pieItem.index) return false;
        if (view != null ? !view.equals(pieItem.view) : pieItem.view != null) return false;
        return path != null ? path.equals(pieItem.path) : pieItem.path == null;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    public View getView() {
        return view;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int hashCode() {
        // The same mutable fields feed the hash, so an item stored in a hash-based set can no
        // longer be found after those calls.
        int result = view != null ? view.hashCode() : 0;
        result = 31 * result + colorRes;
        result = 31 * result + startAngle;
        result = 31 * result + sweepAngle;
        result = 31 * result + innerRadius;
        result = 31 * result + outerRadius;
        result = 31 * result + (pressed ? 1 : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + index;
        return result;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    /**
     * PieLayout calls this each time it lays out its items, and idx overwrites any value given to
     * setIndex.
     */
    public void setGeometry(int startAngle, int sweepAngle, int innerRadius, int outerRadius, Path path, int idx) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.path = path;
        this.index = idx;
    }

    public void setPressed(boolean pressed){
        this.pressed = pressed;
        // The view is optional; when one is present, its pressed state follows the item's.
        if (this.view != null) this.view.setPressed(pressed);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
