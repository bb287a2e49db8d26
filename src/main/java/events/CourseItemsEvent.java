package events;

import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;

import java.util.List;

/** The Chinese courses of the user's grade; pages that pick a course show them in a dialog. */
public class CourseItemsEvent {
    public List<CourseItemEntity> courseItems;

    public CourseItemsEvent(List<CourseItemEntity> courseItems) {
        this.courseItems = courseItems;
    }
}
