/*
 * Single-method hook: SMLifeCycle passes each remote module list through addLocalSM and shows
 * whatever list comes back.
 */
package com.pelbelor.xxxx.aphone.qiaokao.lifecycle;

import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;

import java.util.List;

public interface LocalSMProvider {

    /**
     * 添加本地内容
     * */
    List<SMMultipleEntity> addLocalSM(List<SMMultipleEntity> remoteSMList);
}
