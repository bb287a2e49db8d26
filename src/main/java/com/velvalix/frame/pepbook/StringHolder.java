/*
 * Lazily created singleton holding one mutable String that is shared by every caller of
 * getInstance. The value stays null until setValue is called.
 */
package com.velvalix.frame.pepbook;

public class StringHolder implements Holder<String> {

    private static StringHolder instance;
    /**
     * Read and written without synchronization; the last setValue wins.
     */
    private String value;

    public static StringHolder getInstance() {
        if (instance == null) {
            synchronized (StringHolder.class) {
                if (instance == null) {
                    instance = new StringHolder();
                }
            }
        }
        return instance;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
