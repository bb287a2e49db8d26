/*
 * Describes one spoken-English lesson for the current user, stored in the xUtils database under an
 * auto-assigned _id. The constructor fills in the current English book's grade and volume,
 * business id 5, the current edition and the user's book type.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Transient;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.io.Serializable;

public class LessonEntity implements Serializable{

    @Id
    public int _id;

    public long uid;
    public int lesson_id;
    public int volume;

    public int grade_id;    //年级id
    public int business_id;
    public int edition_id;
    public int book_type;   //教材类型(人教版,北师大...)

    public String name;
    public int star;
    public int lock;
    public @Transient int sort;

    public String remark;
    public int period;
    public String image_url;

    public @Transient boolean isLock;

    /**
     * getBook and getUserInfo must already return objects when any lesson is constructed, since
     * their fields are read directly.
     */
    public LessonEntity() {
        grade_id  = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id;
        volume = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume;
        business_id = 5 ;
        edition_id = OwnApplicationLike.getEditionId();
        book_type = OwnApplicationLike.getUserInfo().book_type;
        isLock = false;
    }
}
