package com.pelbelor.courseware;

/**
 * 并发积木“等待”模式下的子线程：父线程通过 ThreadLock 等待它结束。
 */
public class ConcurrentThread extends BasePPTThread {
}
