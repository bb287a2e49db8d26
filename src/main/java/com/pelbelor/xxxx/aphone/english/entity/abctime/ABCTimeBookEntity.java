/*
 * A picture book's data: its pages, quizzes, score maxima, homework link and zip package, held in
 * public fields with no logic.
 */
package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ABCTimeBookEntity implements Serializable {
    public String author;
    public String book_name;
    /**
     * book_pages, quiz and topic_quiz each sit beside a String field ending in _json; Gson sets
     * each from its own key, and a key missing from the reply leaves its field null.
     */
    public List<ABCTimeBookPageEntity> book_pages;
    public String book_pages_json;
    public String cat_name;
    public int cid;
    public String grade;
    /**
     * Int fields missing from the reply stay 0, so a homework_id of 0 can't be told apart from an
     * absent one.
     */
    public int homework_id;
    public int homework_item_type;
    public int id;
    public String illustrator;
    public int is_new;
    public int is_read;
    public int lock;
    public int oral_ratio;
    public int oral_status;
    public int page_num;
    public String photo_credit;
    public String pic;
    public int practice_score_max;
    public List<ABCTimeQuizEntity> quiz;
    public String quiz_json;
    public int quiz_score_max;
    public String read_age;
    public int read_num;
    public int read_score_max;
    public int read_time;
    public int record_id_sentence;
    public int record_id_word;
    public String scene;
    public int sentence_pk_score_max;
    public int sid;
    public int spend_time;
    public List<ABCTimeQuizEntity> topic_quiz;
    public String topic_quiz_json;
    public String visual_style;
    public int word_pk_score_max;
    public int words_num;
    public String zip_file;
    public int zip_version;
}
