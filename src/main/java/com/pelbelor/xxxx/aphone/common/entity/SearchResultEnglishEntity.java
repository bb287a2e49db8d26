package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SearchResultEnglishEntity implements Serializable {
    public List<WordBean> relate_word_infos;

    public List<WordBean> getRelate_word_infos() {
        return relate_word_infos;
    }
    public List<WordBean> suggest_words;

    public List<WordBean> getSuggest_words() {
        return suggest_words;
    }

    /**
     * One suggested word with its meanings grouped by part of speech.
     */
    public static class WordBean implements Serializable {
        public String word;
        public String image;
        public List<MeaningsBean> meanings;

        public String getWord() {
            return word;
        }

        public String getImage() {
            return image;
        }

        public List<MeaningsBean> getMeanings() {
            return meanings;
        }
    }

    public static class MeaningsBean implements Serializable {
        public String pos;
        public List<String> meaning;

        public String getPos() {
            return pos;
        }

        public List<String> getMeaning() {
            return meaning;
        }
    }
}
