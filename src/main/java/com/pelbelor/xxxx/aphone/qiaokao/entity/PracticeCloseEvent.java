package com.pelbelor.xxxx.aphone.qiaokao.entity;

/**用来通知首次做题的关闭事件
 *当提交做完后需要关闭该页面
 * 但是做题的头部标题会将该关闭当做返回来处理
 * 导致无法关闭该页面所以重写一个关闭事件来关闭页面
 *
 */

public class PracticeCloseEvent {
}
