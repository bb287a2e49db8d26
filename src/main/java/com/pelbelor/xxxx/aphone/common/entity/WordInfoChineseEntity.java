/*
 * Holds the parsed reply for one Chinese character lookup. word_info carries the character's basic
 * data and a details list, and each detail nests meanings, related words, error-prone words and
 * example sentences. Gson matches JSON keys to the field names as written, so renaming a field
 * leaves it unfilled.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class WordInfoChineseEntity implements Serializable {

    /**
     * Every nested class implements Serializable because serializing the outer entity walks each
     * field, and one non-serializable bean would make it throw.
     */
    public static class WordInfoBean implements Serializable {
        public String id;
        public String character;
        public int stroke_count;
        public String radical;
        public String structure;
        /** One entry a reading (pinyin) of the character. */
        public List<DetailsBean> details;

        public static class DetailsBean implements Serializable {
            public List<String> pinyin;
            public String voice;
            public List<MeaningsBean> meanings;
            public String source;
            public List<String> synonyms;
            public List<String> antonyms;
            /**
             * A single object, unlike the lists around it, so a JSON array under this key would
             * fail to parse.
             */
            public RelatedWordsBean related_words;
            public List<ErrorProneWordBean> error_prone_word;
            public List<SentencesBeanX> sentences;

            public static class MeaningsBean implements Serializable {
                public String value;
                public List<String> example;
            }

            public static class RelatedWordsBean implements Serializable {
                public List<String> start;
                public List<String> end;
                public List<String> idioms;
            }

            public static class ErrorProneWordBean implements Serializable {
                public String pinyin;
                public List<String> words;
            }

            public static class SentencesBeanX implements Serializable {
                public String sentence;
                public String source;
            }
        }
    }
    public WordInfoBean word_info;
}
