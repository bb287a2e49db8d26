package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;

/**
 * A level of the ABC-time book courses, as the level picker lists it: its id and name.
 */
public class BookCoursesLevelEntity implements Serializable {
    public int cat_id;
    public String cat_name;
}
