/*
 * Serializable pair of a word name and a word value.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class MemberCardOcrEntity implements Serializable {

    public String word_name;
    public String word;

    @Override
    public String toString() {
        // Builds JSON-like text by plain concatenation with no escaping, so a quote inside a value
        // passes straight through, and a null field prints as "null" inside quotes.
        return "{" +
                "\"word_name\":\"" + word_name + "\"" +
                ",\"word\":\"" + word + "\"" +
                '}';
    }
}
