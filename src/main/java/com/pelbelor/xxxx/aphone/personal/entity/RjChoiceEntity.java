package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's reading-book choices (request 469): the books chosen so far and how many choices
 * are left.
 */
public class RjChoiceEntity implements Serializable {
    public int remaining_selection_count;
    public List<RjBookChoiceBean> rj_book_choice;
}
