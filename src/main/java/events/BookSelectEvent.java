package events;

import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;

/** A book picked for a subject; the subject page shows its courses. */
public class BookSelectEvent {
    public RecommendBookEntity recommend;

    public BookSelectEvent(RecommendBookEntity recommend) {
        this.recommend = recommend;
    }
}
