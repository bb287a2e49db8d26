/*
 * Carries one source id for a jump to the member page, set by the constructor or the chaining
 * setter; otherwise it stays 0.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

/**
 * 快捷跳转会员页传参
 */

public class SkipMemberCenterEntity {

    /**
     * 来源
     */
    public int sourceId;

    public SkipMemberCenterEntity(int sourceId) {
        this.sourceId = sourceId;
    }

    public SkipMemberCenterEntity setSourceId(int sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public SkipMemberCenterEntity() {
    }
}
