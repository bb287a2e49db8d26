package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.util.List;

/**
 * The files of an unpacked book zip: the lrc file and the mp3, pic and quiz folders.
 */
public class ZHLTimeBookZipFileEntity {

    public FileEntity lrc;
    public List<FileEntity> mp3;
    public List<FileEntity> pic;
    public List<FileEntity> quiz;

    public static class FileEntity {
        public String name;
        public String path;
    }
}
