package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Transient;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.Serializable;

/**
 * The preview state of one word of a picture book, kept per user and edition. progress_score is
 * the grade times 100, -1 while the word has no score. customType 1 shows the word big, 2 small.
 */
public class PreviewEntity implements MultiItemEntity, Serializable {

    @Id
    @NoAutoIncrement
    public String id;
    public int book_id;
    public long user_id;
    public int edition_id = OwnApplicationLike.getEditionId();
    public String english_text;
    public String chinese_text;
    public String image_url;
    public String audio_url;
    public String record_audio_url;
    public String result_json;
    public int progress_score = -1;
    public int last_audio_span_time;
    @Transient
    public int customType = 2;

    @Override
    public int getItemType() {
        return customType;
    }
}
