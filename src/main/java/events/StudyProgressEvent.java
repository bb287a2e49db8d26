package events;

import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

/** Study progress of a subject was reported, so its progress views reload. */
public class StudyProgressEvent {
    public SubjectEnum subject;

    public StudyProgressEvent(SubjectEnum subject) {
        this.subject = subject;
    }
}
