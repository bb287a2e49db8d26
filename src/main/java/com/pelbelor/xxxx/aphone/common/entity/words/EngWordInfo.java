package com.pelbelor.xxxx.aphone.common.entity.words;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 英语单词信息
 */

public class EngWordInfo {
    /**
     * word : resign
     * phonetics : [{"pos":"US","phone":"[rɪˈzaɪn]","voice":"音频地址"},{"pos":"UK","phone":"[rɪˈzaɪn]","voice":"音频地址"}]
     * meanings : [{"pos":"v. ","meaning":["辞职","退位，辞去，放弃，听任","使……屈服；交出（责任等）；听任，安于（命运）"]}]
     * word_formation : [{"pos":"adj.","word":"substantial","meaning":"实质的"},{"pos":"adv.","word":"substantially","meaning":"实质上"}]
     * etymas : [{"meaning":"用来,去","content":"","type_name":"前缀"},{"meaning":"登记告示","content":"-sign","type_name":"词根"},{"meaning":"……化的","content":"-ful","type_name":"后缀"}]
     * senetenses : [{"sentence":"There are so many things to be signed.","meaning":"有如此多事要签字","source":""}]
     * bilingual_senetenses : [{"id":4606,"sentence":"There are so many things to be signed.","meaning":"有如此多事要签字","source":""}]
     * phrases : [{"phrase":"signed for","meanings":["签收"]},{"phrase":"signed in","meanings":["登记，签到"]},{"phrase":"signed off","meanings":["辞职","结束"]},{"phrase":"signed up for","meanings":["签约","报名"]},{"phrase":"signed up to","meanings":["签约","报名","同意加入"]}]
     * id : 4606
     * word_id : 4606
     */


    public String word;
    public String audio_url;
    public String image_url;
    public List<Phonetic> phonetics;
    public List<Tense> tenses;
    public List<Meaning> meanings;
    public List<WordFormation> word_formation;
    public List<Etyma> etymas;
    public List<Sentence> senetenses;
    /**
     * Same spelling rule as senetenses. The sample entries also carry an id, e.g. 4606.
     */
    public List<Sentence> bilingual_senetenses;
    public List<Phrase> phrases;
    public int id;
    public int word_id;

    public static class Phonetic {
        /**
         * pos : US
         * phone : [rɪˈzaɪn]
         * voice : 音频地址
         */
        public String pos;
        public String phone;
        public String voice;
        /**
         * These extra fields are not in the sample. In the sample, pos labels which accent phone
         * and voice belong to, e.g. "US" or "UK".
         */
        public String us_phone;
        public String us_voice;
    }

    public static class Tense {
        public int tense_type;  //tense_type = 2时是现在分词  非2为其他变形
        public String word;
    }

    /**
     * Only this nested type is Parcelable, so a single Meaning can be passed on its own;
     * EngWordInfo itself cannot.
     */
    public static class Meaning implements Parcelable {
        /**
         * pos : v.
         * meaning : ["辞职","退位，辞去，放弃，听任","使……屈服；交出（责任等）；听任，安于（命运）"]
         */


        public String pos;
        /**
         * One part of speech holds several senses, e.g. three strings under "v." in the sample.
         */
        public List<String> meaning;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match Meaning(Parcel): pos, then the list. A null list is written as null
            // and read back as null by createStringArrayList.
            dest.writeString(this.pos);
            dest.writeStringList(this.meaning);
        }

        public Meaning() {
        }

        protected Meaning(Parcel in) {
            this.pos = in.readString();
            this.meaning = in.createStringArrayList();
        }

        public static final Creator<Meaning> CREATOR = new Creator<Meaning>() {
            @Override
            public Meaning createFromParcel(Parcel source) {
                return new Meaning(source);
            }

            @Override
            public Meaning[] newArray(int size) {
                return new Meaning[size];
            }
        };
    }

    public static class WordFormation {
        /**
         * pos : adj.
         * word : substantial
         * meaning : 实质的
         */


        public String pos;
        public String word;
        public String meaning;
    }

    public static class Etyma {
        /**
         * meaning : 用来,去
         * content :
         * type_name : 前缀
         */

        public String meaning;
        public String content;
        public String type_name;
    }

    public static class Sentence {
        /**
         * sentence : There are so many things to be signed.
         * meaning : 有如此多事要签字
         * source :
         * id : 4606
         */


        public String sentence;
        public String meaning;
        public String source;
        /**
         * audio_url is not in the sample; id ties the sentence to a record, e.g. 4606.
         */
        public String audio_url;
        public int id;
    }

    public static class Phrase {
        /**
         * phrase : signed for
         * meanings : ["签收"]
         */

        public String phrase;
        public List<String> meanings;
    }
}
