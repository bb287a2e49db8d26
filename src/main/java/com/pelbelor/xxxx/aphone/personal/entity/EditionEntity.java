/*
 * Describes one textbook edition with its ids, name and book type; isSelect starts false and
 * canUse starts true, so a new edition is unselected but usable.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

public class EditionEntity implements Serializable {

    public int book_type;
    public int edition_id;
    public int id;
    public String name;
    public int if_rj = 0;

    //选中编辑版本的标志
    public boolean isSelect = false;
    //能不能用改版本的标志
    public boolean canUse = true;

}
