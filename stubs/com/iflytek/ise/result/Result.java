// Stand-in for the iflytek evaluation result model (com.iflytek.ise.result): the result XML read into
// plain objects. Only the members the app reads.
package com.iflytek.ise.result;

import com.iflytek.ise.result.entity.Sentence;

import java.util.ArrayList;

/** One evaluation: language, text, overall score, rejection and the sentences with their words. */
public class Result {
    public String language;
    public String content;
    public float total_score;
    public boolean is_rejected;
    public String except_info;
    public ArrayList<Sentence> sentences = new ArrayList<>();
}
