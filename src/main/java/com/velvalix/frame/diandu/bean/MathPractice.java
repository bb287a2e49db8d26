package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * Practices of a math book, per page.
 */
public class MathPractice {
    public List<PracticeInfo> info;

    public List<PracticeInfo> getInfo() {
        return info;
    }

    public void setInfo(List<PracticeInfo> info) {
        this.info = info;
    }
}
