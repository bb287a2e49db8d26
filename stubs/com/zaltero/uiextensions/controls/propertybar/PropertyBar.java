// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions.controls.propertybar;

/** The bar that edits annotation properties (colour, opacity, rotation ...). */
public class PropertyBar {
    public interface PropertyChangeListener {
        void onValueChanged(long property, int value);

        void onValueChanged(long property, float value);

        void onValueChanged(long property, String value);
    }
}
