package com.pelbelor.xxxx.aphone.ui.sectorbutton;

/** Hears the text selected in a WordSelectionHelper each time the selection changes. */
public interface SelectionListener {
    void onTextSelected(CharSequence content);
}
