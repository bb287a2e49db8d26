/*
 * Carries the display parameters for the floating audio-playback ball: titles, cover image,
 * duration, whether it opens already playing, and optional author text.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * 音频播放悬浮球参数
 */
public class AudioBallEntity implements Serializable {

    public String bookTitle;        //书名
    public String bookName;
    public String bookImgUrl;
    public boolean isNeedShowAuthor=false;     //标记信息是否包含作者


    public String authorName;       //作者名
    public int totalDuring;
    public boolean isOpenWithPlaying;


    /**
     * Leaves bookTitle and authorName null and isNeedShowAuthor false.
     */
    public AudioBallEntity(String bookName, String bookImgUrl, int totalDuring,boolean isOpenWithPlaying) {
        this.bookName = bookName;
        this.bookImgUrl = bookImgUrl;
        this.totalDuring = totalDuring;
        this.isOpenWithPlaying = isOpenWithPlaying;
    }

    /**
     * Leaves authorName null and isNeedShowAuthor false.
     */
    public AudioBallEntity(String bookTitle, String bookName, String bookImgUrl, int totalDuring, boolean isOpenWithPlaying) {
        this.bookTitle = bookTitle;
        this.bookName = bookName;
        this.bookImgUrl = bookImgUrl;
        this.totalDuring = totalDuring;
        this.isOpenWithPlaying = isOpenWithPlaying;
    }

    /**
     * The only constructor that sets isNeedShowAuthor and authorName.
     */
    public AudioBallEntity(String bookTitle, String bookName, String bookImgUrl, int totalDuring, boolean isOpenWithPlaying, boolean isNeedShowAuthor, String authorName) {
        this.bookTitle = bookTitle;
        this.bookName = bookName;
        this.bookImgUrl = bookImgUrl;
        this.totalDuring = totalDuring;
        this.isOpenWithPlaying = isOpenWithPlaying;
        this.isNeedShowAuthor = isNeedShowAuthor;
        this.authorName = authorName;
    }
}
