package com.pelbelor.xxxx.aphone.english.entity.question;

import java.io.Serializable;

/**
 * One arrow of a question's text: its number (as the text's tags name it) and the text it points
 * to.
 */
public class QArrowEntity implements Serializable {
    public int id;
    public String text;
}
