package com.pelbelor.xxxx.aphone.english.entity.words;

/**
 * One answer option of a word card: the word, whether it is the right answer and whether the
 * pupil has picked it.
 */
public class WordSlectEntity {
    public String name;
    public boolean isRight;
    public boolean isSelect;
}
