package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SearchResultChineseEntity implements Serializable {
    public List<ItemBean> chars;

    public List<ItemBean> getChars() {
        return chars;
    }
    public List<ItemBean> idiom;

    public List<ItemBean> getIdiom() {
        return idiom;
    }
    public List<ItemBean> word;

    public List<ItemBean> getWord() {
        return word;
    }

    /**
     * One suggested character, word or idiom.
     */
    public static class ItemBean implements Serializable {
        public String character;
        public String pinyin;
        public String meaning;
        public String image;

        public String getCharacter() {
            return character;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getMeaning() {
            return meaning;
        }

        public String getImage() {
            return image;
        }
    }
}
