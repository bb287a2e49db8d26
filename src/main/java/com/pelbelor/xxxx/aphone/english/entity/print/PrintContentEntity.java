/*
 * Serializable bean for one printable material item: its int id, title, text content and image
 * URL. It has plain getters and setters with no checks. Instances are the elements of a
 * PrintListEntity content list.
 */
package com.pelbelor.xxxx.aphone.english.entity.print;

import java.io.Serializable;

/**
 * 打印内容
 */
public class PrintContentEntity implements Serializable {

    private String image_url;
    private String material_content;
    /**
     * This is a primitive int, so it reads 0 until set, and a zero id cannot be told apart from an
     * unset one.
     */
    private int material_id;
    private String material_title;


    public String getImage_url() {
        return image_url;
    }

    public String getMaterial_content() {
        return material_content;
    }

    public int getMaterial_id() {
        return material_id;
    }

    public String getMaterial_title() {
        return material_title;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMaterial_content(String material_content) {
        this.material_content = material_content;
    }

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }

    public void setMaterial_title(String material_title) {
        this.material_title = material_title;
    }
}
