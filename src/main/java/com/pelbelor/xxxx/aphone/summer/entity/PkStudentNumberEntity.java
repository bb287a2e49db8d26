/*
 * Serializable PK summary: a participant number, a nested JumpOpEntity for the jump target, and
 * the PK type.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;

import java.io.Serializable;

public class PkStudentNumberEntity implements Serializable{


    /**
     * pk_number : 1000
     * jump_op : {"op_type":200,"content":"{\"media_id\":1,\"account_id\":1,\"title\":\"goto_pk\",\"if_need_login\":1}","jump_op":""}
     * pk_type : 0
     */

    public int pk_number;
    public JumpOpEntity jump_op;
    public int pk_type;
}
