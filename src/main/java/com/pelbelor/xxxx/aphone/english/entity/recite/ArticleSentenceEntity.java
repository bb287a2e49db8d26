/*
 * Holds one sentence of a recitation text: its English and Chinese text, tip and notes, its sort
 * order, its standard audio, and the learner's last recording, score, parse state and stars. It is
 * keyed by the server-given id, with auto-increment switched off for the xUtils database.
 */
package com.pelbelor.xxxx.aphone.english.entity.recite;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.Serializable;

public class ArticleSentenceEntity implements Serializable {

    @Id
    @NoAutoIncrement
    public int id;
    public String english_text;
    public String chinese_text;
    public String tip;
    public String note_content;
    public String remark_text;
    public String show_word;
    public int sort;
    public long standard_audio_id;
    public String standard_audio_url;
    public String last_yun_json;
    /**
     * This starts at -1 rather than 0, so a sentence with no score yet is distinct from one that
     * scored zero.
     */
    public int last_score = -1;
    public int parseScore;//0-未评测 1-完成未解析 2-完成已解析
    public long uid;
    public int lesson_id;
    public int page_id;
    /**
     * Captured from the application's current edition when the object is constructed.
     */
    public int edition_id = OwnApplicationLike.getEditionId();
    public int homework_id;
    public String last_audio_url;
    public String last_audio_path;

    public int read_type;

    public String avatar_url;
    public int last_audio_span_time;

    public boolean isSelect = false;

    /**
     * Like last_score, this starts at -1 to tell "no stars yet" apart from zero stars.
     */
    public int starCount = -1;
}
