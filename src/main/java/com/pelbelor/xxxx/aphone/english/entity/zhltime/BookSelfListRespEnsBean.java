/*
 * One category group in a shelf result; its books list stays null until assigned.
 */
package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.util.List;

public class BookSelfListRespEnsBean {
    public String cat_name;
    public int cat_id;
    public int rank;
    public int read_num;
    public List<BookSelfBooksBean> books;
}
