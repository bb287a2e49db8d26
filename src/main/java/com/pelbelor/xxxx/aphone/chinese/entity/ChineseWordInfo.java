/*
 * Holds the details of one Chinese character entry as private fields, exposed through getters and
 * matching setters with no logic in between. It implements Serializable, so a whole instance can
 * be written and restored by Java serialization. Strings stay null and ints 0 until a setter or a
 * deserializer fills them.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import java.io.Serializable;

public class ChineseWordInfo implements Serializable{


    /**
     * bi_hua_num : 2
     * bu_shou : 一
     * duan_yu : 成语
     * dy_type : 1
     * example : 一清二楚
     * first_letter : y
     * id : 32
     * jie_gou : 上下
     * mean : 清清楚楚  规范汉字举例
     * pronun : yī
     * type : 1
     * word : 一
     * zu_ci : 一会儿
     */

    private int bi_hua_num;
    private String bu_shou;
    private String duan_yu;
    /**
     * A String even though the sample shows 1, so it must be compared as text, not as a number.
     */
    private String dy_type;
    private String example;
    /**
     * exvoice, image_url and lang_du are absent from the sample above, so data shaped like it
     * leaves them null.
     */
    private String exvoice;
    private String first_letter;
    private int id;
    private String image_url;
    private String jie_gou;
    private String lang_du;
    private String mean;
    private String pronun;
    private int type;
    private String word;
    private String zu_ci;

    public int getBi_hua_num() {
        return bi_hua_num;
    }

    public String getBu_shou() {
        return bu_shou;
    }

    public String getDuan_yu() {
        return duan_yu;
    }

    /**
     * Returns the text form; a caller needing a number must parse it.
     */
    public String getDy_type() {
        return dy_type;
    }

    public String getExample() {
        return example;
    }

    public String getExvoice() {
        return exvoice;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJie_gou() {
        return jie_gou;
    }

    public String getLang_du() {
        return lang_du;
    }

    public String getMean() {
        return mean;
    }

    public String getPronun() {
        return pronun;
    }

    public int getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public String getZu_ci() {
        return zu_ci;
    }

    /**
     * Each setter stores its argument as given, with no check on range, null or empty text; the
     * matching getter returns that same value.
     */
    public void setBi_hua_num(int bi_hua_num) {
        this.bi_hua_num = bi_hua_num;
    }

    public void setBu_shou(String bu_shou) {
        this.bu_shou = bu_shou;
    }

    public void setDuan_yu(String duan_yu) {
        this.duan_yu = duan_yu;
    }

    public void setDy_type(String dy_type) {
        this.dy_type = dy_type;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setExvoice(String exvoice) {
        this.exvoice = exvoice;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setJie_gou(String jie_gou) {
        this.jie_gou = jie_gou;
    }

    public void setLang_du(String lang_du) {
        this.lang_du = lang_du;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public void setPronun(String pronun) {
        this.pronun = pronun;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setZu_ci(String zu_ci) {
        this.zu_ci = zu_ci;
    }
}
