package events;

import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;

/** The section picked in the stroke-order unit dialog; the stroke-order page shows its characters. */
public class ChapterSelectEvent {
    public FamousReadingLevle2Item section;

    public ChapterSelectEvent(FamousReadingLevle2Item section) {
        this.section = section;
    }
}
