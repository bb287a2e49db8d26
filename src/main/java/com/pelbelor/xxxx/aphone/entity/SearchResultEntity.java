package com.pelbelor.xxxx.aphone.entity;

/** One suggestion of the dictionary search: the word, its reading and meaning, a picture, the kind (1 English, 2 Chinese). */
public class SearchResultEntity {
    public int type;
    public String title;
    public String content;
    public String image;
}
