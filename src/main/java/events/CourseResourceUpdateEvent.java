package events;

import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;

/** A course resource the user just finished, with its new score; the catalog page updates and unlocks. */
public class CourseResourceUpdateEvent {
    public CourseResourceEntity resource;

    public CourseResourceUpdateEvent(CourseResourceEntity resource) {
        this.resource = resource;
    }
}
