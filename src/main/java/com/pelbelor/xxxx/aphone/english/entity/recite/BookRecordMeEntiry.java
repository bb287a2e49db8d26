package com.pelbelor.xxxx.aphone.english.entity.recite;

import com.lidroid.xutils.db.annotation.Id;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.Serializable;

/**
 * A pupil's own reading record of one book page, kept per user and edition.
 */
public class BookRecordMeEntiry implements Serializable {

    @Id
    public int id;
    public int page_id;
    public int book_id;
    public long user_id;
    public int edition_id = OwnApplicationLike.getEditionId();
}
