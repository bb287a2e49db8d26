/*
 * Response data for a digital book: ids, names, type and its list of models, with no behaviour of
 * its own.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity;

import java.util.List;

public class RspDigitalBook {
    public int book_id;
    public String book_name;
    public int model_id;
    public List<LearnMenuEntity.Model> model_list;
    public String title;
    public int type;
    public int resource_id;
    public int subject_id;
}
