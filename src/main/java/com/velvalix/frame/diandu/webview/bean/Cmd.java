/*
 * Holds command name constants and a flat set of public fields for one command, with no logic of
 * its own. Every field keeps its Java default until a caller sets it, except volume, and the
 * nested Menu, Back and words classes follow the same plain pattern.
 */
package com.velvalix.frame.diandu.webview.bean;

import java.util.List;

public class Cmd {
    public static final String CMD_CLOSE_VIEW = "closeview";
    public static final String CMD_WORD_WRITE = "wordwrite"; //单词书写
    public static final String CMD_WORD_LISTEN = "wordlisten"; //单词听写
    public static final String CMD_WORD_EDIT_CANCEL = "cancelEdit"; //取消编辑
    public static final String NEW_LISTEN_WORD = "playWord"; //新听写
    public static final String WORD_TOGGLE_ALTERNATE = "toggle_book_alternate"; //单词交替切换
    public static final String WORD_PRACTICE = "enter_studyWord"; //生字练、单词练
    public static final String CMD_XF_SYN_STOP = "xfSynthesizeStop"; //语音合成停止
    public static final String CMD_START_EDIT = "startEdit"; //开始编辑
    public static final String CMD_MSG_UPLOAD = "recordEvent"; //日志上传
    public static final String WORD_WORDID = "wordId"; //单词id
    public static final String CMD_SELECT_VERSION = "enVersion"; //单词版本切换
    public String command;
    public String which;
    public String v;
    public String book_id;
    /**
     * Independent of book_id, so code reading a book id has to check whichever of the two was
     * filled.
     */
    public String bookid;
    public String id;
    public String version;
    public String type;
    public String xueke;
    public String en_version;
    public String message;
    public String duration; // 持续时间
    /**
     * Entries use the nested words class declared at the end of this file, not WordsGather.
     */
    public List<words> wordList;
    public String[] message_name;
    public String url;
    public WordsGather wordsGather; //单词数据
    public String title; // 标题
    public String subtitle; // 二级标题
    public String content; // 描述
    public String template; // 模板样式
    public float template_ratio; // 模板宽高比
    public String wordId; // 单词id
    public String action;

    public String icon; // 图标
    /**
     * Starts at full volume, so a command that never sets it still reads 1.
     */
    public float volume = 1f;
    public String name;
    public String mode;
    public String company;
    public String port;
    public String region_name;
    public String view_name;
    public int index;
    public String catalog_id; //目录id

    public int height;
    public int width;
    public int keeplight;
    public int lighteness;
    public float alpha;

    /**
     * One menu entry; colours and image are kept as raw strings, and id starts as an empty string
     * rather than null.
     */
    public static class Menu{
        public String id = "";
        public String name;
        public String foregroundcolor;
        public String backgroundcolor;
        public boolean strokeStyle;
        public String image;
        public String action;
    }

    public static class Back{
        public String title;
        public String text;
        public String cancel;
        public String confirm;
    }

    public static class words {
        public String word;
        public String spell;
        public String phoneticize;
    }
}
