/*
 * Pairs an integer book type with its display name, both passed to the constructor.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

public class BookTypeEntity {
    public int type;
    public String typeName;

    public BookTypeEntity(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }
}
