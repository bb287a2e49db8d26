// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which cannot be had here: no recognition service is
// reachable, so each recognition ends in onError and gives no text. Only the members the app calls.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult {
    private final List<WordSimple> wordList = new ArrayList<>();

    public List<WordSimple> getWordList() {
        return wordList;
    }
}
