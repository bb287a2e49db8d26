package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.util.List;

/**
 * The files of an unpacked picture-book zip: the lrc file and the mp3, pic and quiz folders.
 */
public class ABCTimeBookZipFileEntity {

    public FileEntity lrc;
    public List<FileEntity> mp3;
    public List<FileEntity> pic;
    public List<FileEntity> quiz;

    public static class FileEntity {
        public String name;
        public String path;
    }
}
