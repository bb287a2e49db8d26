/*
 * Mutable holder for textbook list query parameters: pageSize starts at 30, and the other fields
 * stay zero or null until set.
 */
package com.pelbelor.xxxx.aphone.qiaokao.req;

/**
 * 教材列表查询入参
 */
public class ReqCoachingBookListReq {
  public int pageSize = 30;
  public int sortType;
  public int lastId;
  public int total;
  public int stageId;
  public int grade;
  public int subjectId;
  public int unitId;
  public int semester;
  public ReqType reqType;
  public int pageNo;

  public enum ReqType {
    INIT, FILTER, LOAD_MORE, REFRESH
  }
}
