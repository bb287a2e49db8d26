package coursewareevent;

import com.pelbelor.courseware.entity.CourseExtraInfoEntity;

/** The courseware's function button was pressed; carries the open courseware's extras. */
public class FunctionClickEvent {
    public CourseExtraInfoEntity extraInfo;

    public FunctionClickEvent(CourseExtraInfoEntity extraInfo) {
        this.extraInfo = extraInfo;
    }
}
