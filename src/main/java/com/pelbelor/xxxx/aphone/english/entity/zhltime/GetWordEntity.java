package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class GetWordEntity implements Serializable {

    public static class MeaningsBean implements Serializable {
        public String pos;
        public List<String> meaning;
    }

    public static class PhoneticsBean implements Serializable {
        public String phone;
        public String voice;
    }
    public List<GetWordEntity.MeaningsBean> meanings;
    public List<PhoneticsBean> phonetics;
    public String word;
}
