package events;

import com.pelbelor.courseware.entity.PPTSensorsEntity;

/** A courseware's teaching-assistant book event; the book screen adds its book id and reports it. */
public class BookSaveEvent {
    public PPTSensorsEntity data;

    public BookSaveEvent(PPTSensorsEntity data) {
        this.data = data;
    }
}
