package com.velvalix.frame.diandu.http.dto.enums;

/**
 * Subject of a book, by the code in its subject_id; subjectId names it in the textbook-info path.
 * Unknown codes are Other.
 */
public enum SubjectType {
    Chinese(11, "chinese"),
    English(12, "english"),
    Math(21, "math"),
    Physics(31, "physics"),
    Chemistry(32, "chemistry"),
    Biolog(33, "biology"),
    Other(0, "other");

    public final int code;
    public final String subjectId;

    SubjectType(int code, String subjectId) {
        this.code = code;
        this.subjectId = subjectId;
    }

    public static SubjectType fromCode(int code) {
        for (SubjectType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return Other;
    }
}
