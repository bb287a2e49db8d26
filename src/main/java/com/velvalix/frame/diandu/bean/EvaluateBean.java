package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * Sentence data of a book for evaluation: per chapter, its groups of sentences. errcode "110"
 * is success.
 */
public class EvaluateBean {
    private String errcode;
    private String errmsg;
    private List<EvaluateList> list;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<EvaluateList> getList() {
        return list;
    }

    /** The groups of one chapter. */
    public static class EvaluateList {
        private String chapterId;
        private List<EvaluateGroup> groups;

        public String getChapterId() {
            return chapterId;
        }

        public List<EvaluateGroup> getGroups() {
            return groups;
        }
    }
}
