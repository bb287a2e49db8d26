package events;

import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;

/** The course (grade) picked in the course dialog, from a page (fromType) or module (moduleId). */
public class GradeSelectEvent {
    public CourseItemEntity courseItem;
    public int fromType;
    public int moduleId;
}
