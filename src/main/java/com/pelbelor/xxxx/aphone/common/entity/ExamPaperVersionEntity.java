/*
 * Pairs a version id and name with an isSelect flag; Serializable as a whole.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

public class ExamPaperVersionEntity implements Serializable{
    /**
     * id : 353
     * name : 版本号切换1
     */

    public int id;
    public String name;

    public boolean isSelect;

}
