/*
 * A plain data holder for an audio record: id, pass flag, format type, URL and size, plus a nested
 * holder of three optional string properties. It has no behaviour; fields are set and read
 * directly.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

public class FixAudioEntity {

    /**
     * id : 181378
     * is_pass : 1
     * type : wav
     * size : 311532
     * mate_data_map : {"additionalProp1":"string","additionalProp2":"string","additionalProp3":"string"}
     */

    public int id;
    public int is_pass;
    public String type;
    public String url;
    public int size;
    public MateDataMapBean mate_data_map;

    public static class MateDataMapBean {
        /**
         * additionalProp1 : string
         * additionalProp2 : string
         * additionalProp3 : string
         */

        public String additionalProp1;
        public String additionalProp2;
        public String additionalProp3;
    }
}
