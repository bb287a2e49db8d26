/*
 * Top-level shelf result: a list of category groups plus one separate recommended group, with no
 * logic.
 */
package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.util.List;

public class BookSelfEntity {
    public List<BookSelfListRespEnsBean> get_picture_book_info_list_resp_ens;
    public BookSelfRecommendEntity recommend_picture_book_info_list_resp_ens;
    public int type;//1:英版，2，神州学人版 3，教培

}
