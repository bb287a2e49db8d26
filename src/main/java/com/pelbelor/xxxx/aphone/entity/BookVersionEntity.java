package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.Serializable;

/**
 * Database row recording a book's publish version for an edition, grade, volume and type.
 */
public class BookVersionEntity implements Serializable{

    /**
     * 课本表
     */
    @Id
    private int id;//自增
    /**
     * The defaults apply on construction: the application's current edition and business id 5.
     */
    public int edition_id = OwnApplicationLike.getEditionId();//课本版本
    public int publish_version;//发布版本
    public int business_id = 5;//供应商id

    public int exercise_type;
    public int book_type;//书籍类型
    public int grade_id;
    public int book_id;
    public int volume;
}
