package events;

import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;

/** A clickable region of a book page was tapped. */
public class BookPageClickEvent {
    public BookPageDataEntity entity;

    public BookPageClickEvent(BookPageDataEntity entity) {
        this.entity = entity;
    }
}
