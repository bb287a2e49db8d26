package events;

import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * Type 0: a word was selected in a subtitle (its text view, character range and text), to be
 * highlighted and translated. Type 1: the translation closed, the highlight goes.
 */
public class TextSelectEvent {
    private int type;
    public TextView textView;
    public int start;
    public int end;
    public String text;

    public TextSelectEvent() {
        this.type = 1;
    }

    public TextSelectEvent(TextView textView, int start, int end, String text) {
        this.type = 0;
        this.textView = textView;
        this.start = start;
        this.end = end;
        this.text = text;
    }

    public int getType() {
        return type;
    }
}
