/*
 * Carries three text fields of a recognition result; toString wraps each value in double quotes as
 * JSON-shaped text, and a null prints as null inside the quotes.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class OCRResultEntity implements Serializable {
    public String car_number;
    public String sec_content;
    public String dead_line_date;

    @Override
    public String toString() {
        return "{" +
                "\"car_number\":\"" + car_number + '\"' +
                ",\"sec_content\":\"" + sec_content + '\"' +
                ",\"dead_line_date\":\"" + dead_line_date + '\"' +
                '}';
    }
}
