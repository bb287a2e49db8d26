package com.pelbelor.xxxx.aphone.util;

/** The jump operations of {@link JumpDispatcher}, under the name the order and study screens use. */
public class OrderActivityLauncher extends JumpDispatcher {
}
