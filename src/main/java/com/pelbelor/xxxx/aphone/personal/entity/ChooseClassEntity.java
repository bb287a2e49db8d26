/*
 * Represents one class offered for choosing, with its id, name, code and type, plus an ischecked
 * flag that starts false for selection state.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * 功能：选择我的班级中，班级实体
 */

public class ChooseClassEntity implements Serializable{

    public long id;

    public String name;

    public String code;

    public boolean ischecked = false;

    public int type;

    @Override
    public String toString() {
        // Includes ischecked, so logged output shows the selection state along with the class
        // identity.
        return "ChooseClassEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", ischecked=" + ischecked +
                ", type=" + type +
                '}';
    }
}
