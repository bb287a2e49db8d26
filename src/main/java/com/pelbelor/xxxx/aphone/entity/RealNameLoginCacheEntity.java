/*
 * Keeps a real name, a school name, a class id and a list of checked classes together as one
 * Serializable value.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class RealNameLoginCacheEntity implements Serializable {
    public long class_id;
    public String schoolName;
    public String real_name;
    public ArrayList<ChooseClassEntity> checkedList;

    /**
     * The parameters come in a different order from the fields, with real_name first; checkedList
     * is stored as the same reference, not copied.
     */
    public RealNameLoginCacheEntity(String real_name, long class_id, String schoolName, ArrayList<ChooseClassEntity> checkedList) {
        this.real_name = real_name;
        this.class_id = class_id;
        this.schoolName = schoolName;
        this.checkedList = checkedList;
    }
}
