package com.pelbelor.xxxx.aphone.entity;

/** One category tile of the dictionary home: kind (1 English, 2 Chinese), id, names and picture. */
public class CategoryMenuEntity {
    public int type;
    public String id;
    public String english;
    public String chinese;
    public String pic;
}
