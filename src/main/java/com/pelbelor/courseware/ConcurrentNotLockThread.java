package com.pelbelor.courseware;

/**
 * 并发积木“不等待”模式下的子线程：父线程不等待它结束。
 */
public class ConcurrentNotLockThread extends BasePPTThread {
}
