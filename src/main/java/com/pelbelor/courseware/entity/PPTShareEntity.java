/*
 * Serializable data for sharing a courseware resource: ids for business, subject, grade and
 * volume, plus resource and zip links.
 */
package com.pelbelor.courseware.entity;

import java.io.Serializable;

public class PPTShareEntity implements Serializable {
    public String module_id; //课件id
    public int business_id;             //业务id
    public int subject_id;              //学科id
    public int grade_id;                //年级id
    public int volume;                  //册别id
    /**
     * Declared as Object, so any value type can be stored and its serialized form follows the
     * runtime type.
     */
    public Object type;                   //tab key
    public String courseware_resource_url; //课件资源加密链接
    public String courseware_data_url;  //课件资源zip包
    public String guid;                    //章节目id
}
