/*
 * Serializable medal list with a total_num count alongside its MedalEntity items.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;
import java.util.List;

public class TopMedalEntity implements Serializable{

    /**
     * total_num : 1
     */

    public int total_num;
    public List<MedalEntity> medal_list;

}
