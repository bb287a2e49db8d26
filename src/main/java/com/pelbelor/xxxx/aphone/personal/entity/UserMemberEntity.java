package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The user's member state from the pay server: gold and balance (in fen), the days after expiry,
 * and one MemberInfo a member type. Kept inside the stored UserEntity, whose equals compares it.
 */
public class UserMemberEntity implements Serializable {
    // 智慧币
    public int gold;
    // 账户余额（分）
    public int remain_money;
    // 会员过期后的时间，0 为没有过期会员
    public long after_expiration_time;
    public List<MemberInfo> member_info_list;

    public static class MemberInfo implements Serializable {
        // 会员类型
        public int member_type;
        // 到期时间（秒）
        public long expiration_time;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MemberInfo that = (MemberInfo) o;
            return member_type == that.member_type && expiration_time == that.expiration_time;
        }

        @Override
        public int hashCode() {
            return Objects.hash(member_type, expiration_time);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserMemberEntity that = (UserMemberEntity) o;
        return gold == that.gold && remain_money == that.remain_money
                && after_expiration_time == that.after_expiration_time
                && Objects.equals(member_info_list, that.member_info_list);
    }

    @Override
    public int hashCode() {
        return Objects.hash(gold, remain_money, after_expiration_time, member_info_list);
    }
}
