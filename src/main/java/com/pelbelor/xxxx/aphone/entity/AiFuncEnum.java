package com.pelbelor.xxxx.aphone.entity;

/**
 * The functions of the AI camera screen and the id each is known by (AiParaEntity.funcId): book
 * correction, word handwriting, math mental-arithmetic and book correction, question search, QR
 * scan and print-device pairing.
 */
public enum AiFuncEnum {
    ENGLISH_BOOK(1),
    ENGLISH_WORD_HAND(2),
    MATH_MOUTH_WRITE_AND_BOOK(3),
    OCR_SEARCH_QUESTION(4),
    QR_SCAN(5),
    CONNECT_PRINT_DEVICE(6);

    private final int aiFunId;

    AiFuncEnum(int aiFunId) {
        this.aiFunId = aiFunId;
    }

    public int getAiFunId() {
        return aiFunId;
    }
}
