/*
 * Two groups of int constants both cover 1 to 5, so each TYPE_n equals TYPE_n_ALT; further codes
 * run from 6 to 11 plus 148, alongside two string keys.
 */
package app.text;

/**
 * 页面类型常量和对应的参数名
 */
public class PageTypes {
    public static final int
            TYPE_1 = 1,
            TYPE_5 = 5,
            TYPE_2 = 2,
            TYPE_4 = 4,
            TYPE_3 = 3;

    public static final int
            TYPE_3_ALT = 3,
            TYPE_4_ALT = 4,
            TYPE_2_ALT = 2,
            TYPE_5_ALT = 5,
            TYPE_1_ALT = 1;

    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_148 = 148;

    public static final String PAGE_TYPE_KEY = "page_type";
    public static final String COURSE_TYPE_ID_KEY = "course_type_id";

}
