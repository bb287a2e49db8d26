package com.velvalix.frame.diandu.webview.bean;

import java.util.List;

/** The words a page hands over, unit by unit. */
public class WordsGather {
    private String book_id;
    private List<UnitOfWords> units;

    public String getBook_id() {
        return book_id;
    }

    public List<UnitOfWords> getUnits() {
        return units;
    }
}
