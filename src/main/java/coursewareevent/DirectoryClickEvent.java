package coursewareevent;

import com.pelbelor.courseware.entity.CourseExtraInfoEntity;

/** The courseware's directory button was pressed; carries the open courseware's extras. */
public class DirectoryClickEvent {
    public CourseExtraInfoEntity extraInfo;

    public DirectoryClickEvent(CourseExtraInfoEntity extraInfo) {
        this.extraInfo = extraInfo;
    }
}
