package com.pelbelor.xxxx.aphone.data;

/**
 * How a whole lesson of spoken sentences was read; its type goes to the server as source_type
 * (a single sentence is always sent as 1).
 */
public enum SentenceBatchType {
    Emigrated(2),
    ChallengeSelf(3);

    private final int type;

    SentenceBatchType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
