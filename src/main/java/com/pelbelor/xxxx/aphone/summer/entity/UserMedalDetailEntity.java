/*
 * Serializable medal detail for one medal type: a single un_upgrade MedalEntity and an
 * upgrade_list of MedalEntity.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;
import java.util.List;

public class UserMedalDetailEntity implements Serializable{
    /**
     * medal_type : 1
     */

    public int medal_type;
    public MedalEntity un_upgrade;
    public List<MedalEntity> upgrade_list;

}
