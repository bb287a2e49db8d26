package com.pelbelor.xxxx.aphone.util;

/** The jump routing of {@link JumpHelper}, under the name the order and study screens use. */
public class OrderActivityLauncher extends JumpHelper {
}
