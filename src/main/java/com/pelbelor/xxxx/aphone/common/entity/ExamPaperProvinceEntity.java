/*
 * Pairs a province code and name with an isSelect flag holding selection state.
 */
package com.pelbelor.xxxx.aphone.common.entity;

public class ExamPaperProvinceEntity {


    /**
     * province_code : 440000
     * province_name : 广东省
     *
     */

    public String province_code;
    public String province_name;
    public boolean isSelect;

}
