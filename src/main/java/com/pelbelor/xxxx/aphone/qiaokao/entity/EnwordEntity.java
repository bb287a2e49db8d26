package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.util.List;

/**
 * Word detail response plus an if_collection flag.
 */
public class EnwordEntity {

    public EnWordRespEnBean en_word_resp_en;
    public int if_collection;

    public static class EnWordRespEnBean {
        /**
         * id : 1
         * english_text : you
         * thumb_image_url : null
         * phonetic_am : "/ju:/
         * phonetic_en : "/ju:/
         * audio_url : null
         * if_importance : 1
         * en_word_etyma_resp_en_list : []
         * en_word_meaning_en_list : [{"pos":"pro","meaning":"你;你们；你(们)"}]
         * en_word_synonym_resp_en_list : [{"word":"yourselves","meaning":"你们亲自；你们自己"}]
         * en_word_antonym_resp_en_list : [{"word":" Im,We"}]
         * en_word_relationship_resp_en_list : [{"related_word":"your","related_word_meaning":"你的；你们的"}]
         * en_word_formation_resp_en_list : [{"word":"all of you","pos":" pron.","meaning":" 你们全体"},{"word":"any of you","pos":" pron.","meaning":" 你们中的任何人"}]
         */

        public int id;
        public String english_text;
        public String thumb_image_url;
        public String image_url;
        public String phonetic_am;
        public String phonetic_am_url;
        public String phonetic_en;
        public String phonetic_en_url;
        public String audio_url;
        public int if_importance;
        /**
         * The element type is left open, so list entries are whatever the parser makes of untyped
         * JSON and must be cast before use.
         */
        public List<?> en_word_etyma_resp_en_list;
        public List<EnWordMeaningEnListBean> en_word_meaning_en_list;
        public List<EnWordSynonymRespEnListBean> en_word_synonym_resp_en_list;
        public List<EnWordAntonymRespEnListBean> en_word_antonym_resp_en_list;
        public List<EnWordRelationshipRespEnListBean> en_word_relationship_resp_en_list;
        public List<EnWordFormationRespEnListBean> en_word_formation_resp_en_list;
        /**
         * Not in the sample above. Each entry is an example sentence with its meaning, an optional
         * audio_url and a source_type (1000 in the sample).
         */
        public List<EnWordMeaningSentenceEnListBean> en_word_meaning_sentence_en_list;

        public static class EnWordMeaningEnListBean {
            /**
             * pos : pro
             * meaning : 你;你们；你(们)
             */

            public String pos;
            public String meaning;
        }

        public static class EnWordSynonymRespEnListBean {
            /**
             * word : yourselves
             * meaning : 你们亲自；你们自己
             */

            public String word;
            public String meaning;
        }

        /**
         * The sample gives only word, so meaning may be null. One word value can hold several
         * comma-joined entries with a leading space, as in " Im,We", so split and trim before
         * display.
         */
        public static class EnWordAntonymRespEnListBean {
            /**
             * word :  Im,We
             */

            public String word;
            public String meaning;
        }

        public static class EnWordRelationshipRespEnListBean {
            /**
             * related_word : your
             * related_word_meaning : 你的；你们的
             */

            public String related_word;
            public String related_word_meaning;
        }

        /**
         * In the sample, pos and meaning start with a space; trim them before comparing or laying
         * out.
         */
        public static class EnWordFormationRespEnListBean {
            /**
             * word : all of you
             * pos :  pron.
             * meaning :  你们全体
             */

            public String word;
            public String pos;
            public String meaning;
        }

        public static class EnWordMeaningSentenceEnListBean {
            /**
             * meaning : 你
             * sentence : I was thinking about you.
             * source_type : 1000
             */

            public String meaning;
            public String sentence;
            public String audio_url;
            public int source_type;
        }
    }
}
