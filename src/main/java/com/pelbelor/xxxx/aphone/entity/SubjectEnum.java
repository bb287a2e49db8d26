package com.pelbelor.xxxx.aphone.entity;

/**
 * The subjects and the subject_id the server knows each by (the numbering the course names of
 * Constants.getCourseSubjectName follow; 0 is every subject).
 */
public enum SubjectEnum {
    ALL_SUBJECT(0),
    MATH(1),
    ENGLISH(2),
    CHINESE(3),
    PHYSICS(4),
    CHEMISTRY(5),
    BIOLOGY(6),
    POLITICS(7),
    GEOGRAPHY(8),
    HISTORY(9),
    LAOJI(13),
    SCIENCE(15),
    MORALS(17),
    OTHER(99);

    private final int subjectId;

    SubjectEnum(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
