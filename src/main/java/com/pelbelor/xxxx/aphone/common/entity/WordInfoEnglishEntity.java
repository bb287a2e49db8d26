/*
 * Holds the parsed reply for one English word lookup. word_info carries the word with its
 * phonetics, parts of speech, example sentences and phrases, and an oxford list that goes down
 * through pos_list to meaning and its cn text. Field names are the JSON keys, so the odd spellings
 * must stay for Gson to fill them.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class WordInfoEnglishEntity implements Serializable {

    public static class WordInfoBean implements Serializable {
        public String id;
        public String word;
        public String image_url;
        public List<PhoneticsBean> phonetics;
        public List<MeaningsBeanX> meanings;
        /**
         * Renaming this field to another spelling would leave it null, because Gson finds it only
         * by this exact name.
         */
        public List<SenetensesBean> senetenses;
        public List<PhrasesBean> phrases;
        public List<OxfordBean> oxford;

        public static class PhoneticsBean implements Serializable {
            public String phone;
            public String voice;
        }

        /** A part of speech with its senses. */
        public static class MeaningsBeanX implements Serializable {
            public String pos;
            public List<String> meaning;
        }

        public static class SenetensesBean implements Serializable {
            public String sentence;
            public String meaning;
            public String audio_url;
        }

        public static class PhrasesBean implements Serializable {
            public String phrase;
            public List<String> meanings;
        }

        public static class OxfordBean implements Serializable {
            public String word;
            public List<PosListBean> pos_list;

            public static class PosListBean implements Serializable {
                public List<MeaningBean> meaning;

                public static class MeaningBean implements Serializable {
                    public String cn;
                }
            }
        }
    }
    public WordInfoBean word_info;
}
