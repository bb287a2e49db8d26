package events;

import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubRankingEntity;

/** A ranking entry changed on the dubbing's own page (praised), with its place in the ranking list. */
public class DubUpdatedEvent {
    public DubRankingEntity entity;
    public int position;

    public DubUpdatedEvent(DubRankingEntity entity, int position) {
        this.entity = entity;
        this.position = position;
    }
}
