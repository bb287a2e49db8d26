/*
 * Same five fields as BookSelfListRespEnsBean, but a separate type, so neither converts to the
 * other.
 */
package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.util.List;

public class BookSelfRecommendEntity {
    public String cat_name;
    public int cat_id;
    public int rank;
    public int read_num;
    public List<BookSelfBooksBean> books;
}
