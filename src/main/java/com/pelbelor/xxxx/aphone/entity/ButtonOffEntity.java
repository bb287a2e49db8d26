package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Holds two int arrays of ids, one for the catalog and one for the page.
 */
public class ButtonOffEntity implements Serializable {
    public int[] catalog_button_off;
    public int[] page_button_off;

    @Override
    public String toString() {
        // Arrays.toString prints "null" for an unset array.
        return "ButtonOffEntity{" +
                "catalog_button_off=" + Arrays.toString(catalog_button_off) +
                ", page_button_off=" + Arrays.toString(page_button_off) +
                '}';
    }
}
