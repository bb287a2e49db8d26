/*
 * Maps each live-room message kind to the integer code it is carried as, and back again.
 */
package com.pelbelor.livelib.entity;

public enum LiveMsgType {
    OTHER(0),//其他信息
    STUDENT_ENTER(1),
    TIMED_QUES_START(2),
    TIMED_QUES_RANKING_LIST(3),
    TEACHER_COMMENT(4),//老师点评
    STUDENT_COMMENT(5),
    WARM_FIELD_OVER(6),//暖场结束
	TEACHER_LATE_TEN_MIN(7),
    TEACHER_LEAVE(8),//老师离开
    TEACHER_ENTER(9),//老师进入
	TEACHER_LOSE_TEM_MIN(10),
	TEACHER_CLOSE(11),
	ANSWER_TIMED_QUESTION(12),
	REPORT_STUDENT_LEAVE_ROOM(13),
	ILLEGAL_COMMENT(14),
	REPORT_LOST_TEACHER(15),
	TIMED_QUES_END(16),//推送结束计时赛
	PING(17),
    ROOM_USER_CHANGE(18),//学生人数变化
    LIVE_TIME_OUT(19),//直播时间结束
    CLOSE_COMMENT(20),//禁止评论
    OPEN_COMMENT(21),//开启评论
    CLOSE_VIDEO(22),//禁止播放老师视频
    OPEN_VIDEO(23),//开放视频
    CLOSE_AUDIO(24),//禁止老师音频
    OPEN_AUDIO(25),//开放音频
    IF_PUSHING(26),//是否在推流
    TEACHER_PUSHING(27),//老师推流
    SYSTEM_TIPS(28);//系统消息

	private int msgType;

	private LiveMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int typeValue() {
		return msgType;
	}

	/**
	 * Scans values() linearly, so an unknown code such as 99 yields OTHER instead of null or an
	 * exception. It overloads the generated valueOf(String) by parameter type.
	 */
	public static LiveMsgType valueOf(int type) {
		for (LiveMsgType msgType : values()) {
			if (msgType.typeValue() == type) {
				return msgType;
			}
		}
		return OTHER;
	}
}
