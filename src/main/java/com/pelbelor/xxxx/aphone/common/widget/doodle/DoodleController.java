/*
 * Turns single touches on the view into one stroke per gesture: a press starts a stroke through
 * DoodleView, moves extend it, and a lift or cancel ends it. The drawing flag decides whether
 * moves and lifts still reach the view. The class also holds the selected item and reports each
 * change to the listener as a deselect of the old item, then a select of the new one.
 */
package com.pelbelor.xxxx.aphone.common.widget.doodle;

import android.view.MotionEvent;

import canvas.Doodle;
import canvas.Selectable;

/**
 * Turns the touches on a doodle view into strokes (one finger draws) and keeps the selected item,
 * telling its listener when the selection changes.
 */
public class DoodleController {

    public interface DoodleControllerListener {
        void onScroll(Doodle view, float dx, float dy);

        void onSelectionChanged(Doodle view, Selectable item, boolean selected);
    }

    private final DoodleView doodleView;
    private final DoodleControllerListener listener;
    private Selectable selectedItem;
    private boolean itemScalable = true;
    private boolean drawing;

    public DoodleController(DoodleView doodleView, DoodleControllerListener listener) {
        this.doodleView = doodleView;
        this.listener = listener;
    }

    public Selectable getSelectedItem() {
        return selectedItem;
    }

    /**
     * Choosing the item already held does nothing. The old item is reported unselected before the
     * new one is reported selected, and a null listener skips both calls.
     */
    public void setSelectedItem(Selectable item) {
        Selectable old = selectedItem;
        if (old == item) {
            return;
        }
        selectedItem = item;
        if (old != null && listener != null) {
            listener.onSelectionChanged(doodleView, old, false);
        }
        if (item != null && listener != null) {
            listener.onSelectionChanged(doodleView, item, true);
        }
    }

    public void setItemScalable(boolean itemScalable) {
        this.itemScalable = itemScalable;
    }

    /**
     * The view left its item-editing mode: any gesture under way is dropped.
     */
    public void exitEditMode() {
        drawing = false;
    }

    public boolean isItemScalable() {
        return itemScalable;
    }

    /**
     * Press, move, lift and cancel return true, so the later events of the gesture keep arriving;
     * any other action, such as a second finger's press, gives false. Cancel ends the stroke even
     * when the flag is already off.
     */
    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = true;
                doodleView.startStroke(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    doodleView.continueStroke(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    doodleView.endStroke();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                doodleView.endStroke();
                return true;
            default:
                return false;
        }
    }
}
