package com.pelbelor.xxxx.aphone.common.entity.teach;

/**
 * 会员中心资源枚举
 */

public enum MemberCenterEnum {

    //会员中心一级班级
    CENTER_LEARN(1),

    //会员中心一级我的
    CENTER_ME(2),

    //我的班级 经典音频
    CENTER_CLASSICAL_LISTEN(3),

    //我的班级 经典背诵
    CENTER_CLASSICAL_RECITE(4),

    //我的班级 极品文章
    CENTER_FAMOUS_READING(5),

    //我的班级 ABC
    CENTER_ABC(6),

    //我的班级 统编教辅
    CENTER_ASSISTANT_BOOK(7),

    //电子试卷（毕业卷）
    CENTER_PAPER(8),

    //下载列表
    CENTER_DOWNLOAD(9),

    //同步电子视频(点播)
    CENTER_TSD_VIDEO(10),

    //重点重难点
    CENTER_DIFFICULT(11),

    //电子教材听说练
    CENTER_LISTEN_SPEAK(12),

    //电子教材定理定律
    CENTER_THEOREM(13),

    //我的班级 我的收藏
    CENTER_MY_COLLECTION(14);


    /**
     * Use sourceId, not ordinal(). CENTER_LEARN has ordinal 0 but sourceId 1, and each later
     * constant is offset the same way.
     */
    MemberCenterEnum(int sourceId) {
        this.sourceId = sourceId;
    }

    public int sourceId;
}
