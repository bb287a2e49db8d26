/*
 * Plain holder of public book fields with no logic; each int field starts at 0 and each String at
 * null until it is assigned.
 */
package com.pelbelor.xxxx.aphone.english.entity.wys;

public class WysBookEntity {

    public int id;

    public String item_name;
    public int if_choice;
    public String book_id;
    public String book_name;
    public int book_type;
    public int grade;
    public int clickread;
    public String book_icon;
    public String book_sub_title;
}
