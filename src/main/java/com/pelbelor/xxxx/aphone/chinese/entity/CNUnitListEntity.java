/*
 * Holds one unit-list record as private fields reached only through plain getters and setters,
 * with no logic between them. It implements Serializable, so an instance can be written and
 * restored whole by Java serialization. Strings default to null and ints to 0 until set.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import java.io.Serializable;

public class CNUnitListEntity implements Serializable{


    private String big_ccid;
    private int big_duration;
    private String lang_du_ccid;
    private int lang_du_duration;

    public int getPlaytime_seconds() {
        return playtime_seconds;
    }

    public void setPlaytime_seconds(int playtime_seconds) {
        this.playtime_seconds = playtime_seconds;
    }

    /**
     * Declared after its accessors; position in the class has no effect, and default Java
     * serialization matches fields by name, not by order.
     */
    private int playtime_seconds;
    private int lock;
    private int se_id;
    private int se_mid;
    private String se_name;
    private int se_num;
    private int se_type;
    private int se_unit_id;

    public String getBig_ccid() {
        return big_ccid;
    }

    public int getBig_duration() {
        return big_duration;
    }

    public String getLang_du_ccid() {
        return lang_du_ccid;
    }

    public int getLang_du_duration() {
        return lang_du_duration;
    }

    public int getLock() {
        return lock;
    }

    public int getSe_id() {
        return se_id;
    }

    public int getSe_mid() {
        return se_mid;
    }

    public String getSe_name() {
        return se_name;
    }

    public int getSe_num() {
        return se_num;
    }

    public int getSe_type() {
        return se_type;
    }

    public int getSe_unit_id() {
        return se_unit_id;
    }

    /**
     * Setters store the argument unchecked: null strings and zero or negative ints are kept as
     * given, and the getters hand back the same value.
     */
    public void setBig_ccid(String big_ccid) {
        this.big_ccid = big_ccid;
    }

    public void setBig_duration(int big_duration) {
        this.big_duration = big_duration;
    }

    public void setLang_du_ccid(String lang_du_ccid) {
        this.lang_du_ccid = lang_du_ccid;
    }

    public void setLang_du_duration(int lang_du_duration) {
        this.lang_du_duration = lang_du_duration;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public void setSe_id(int se_id) {
        this.se_id = se_id;
    }

    public void setSe_mid(int se_mid) {
        this.se_mid = se_mid;
    }

    public void setSe_name(String se_name) {
        this.se_name = se_name;
    }

    public void setSe_num(int se_num) {
        this.se_num = se_num;
    }

    public void setSe_type(int se_type) {
        this.se_type = se_type;
    }

    public void setSe_unit_id(int se_unit_id) {
        this.se_unit_id = se_unit_id;
    }
}
