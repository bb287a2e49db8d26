/*
 * Serializable holder of a type code, its display name and a province code; the two-argument
 * constructor leaves province_code null.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.io.Serializable;

public class TypeEntity implements Serializable{

    public int type;
    public String typeName;
    public String province_code;

    public TypeEntity() {

    }

    public TypeEntity(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;

    }
}
