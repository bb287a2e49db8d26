/*
 * Carries the gold from one PK result; negative values are gold spent.
 */
package com.pelbelor.xxxx.aphone.english.entity.PK;

public class PkResultEntity {

    /**
     * 此次pk所获得金币数
     * 小于0，表示“-”表示所消耗的金币
     */
    public int get_gold;
}
