/*
 * Shares the current grade and volume across the process through one lazily created instance. Both
 * ints start at 0 and are read and written without locking.
 */
package com.pelbelor.xxxx.aphone.entity;

public class LWDataSingleton {

    // 年级
    public int grade;
    // 册别
    public int volume;

    private LWDataSingleton() {
    }

    /**
     * volatile lets the unlocked first check in getInstance see a fully built object.
     */
    private volatile static LWDataSingleton uniqueInstance;

    public static LWDataSingleton getInstance() {
        // 先检查实例是否存在，如果不存在才进入下面的同步块
        if (uniqueInstance == null) {
            // 同步块，线程安全的创建实例
            synchronized (LWDataSingleton.class) {
                // 再次检查实例是否存在，如果不存在才真正的创建实例
                if (uniqueInstance == null) {
                    uniqueInstance = new LWDataSingleton();
                }
            }
        }
        return uniqueInstance;
    }

    // 销毁 单例数据
    public static void destroySingleton() {

        // Clearing the field makes the next getInstance create a fresh instance with zeroed
        // fields. References already held keep the old object.
        if (uniqueInstance != null) {
            uniqueInstance = null;
        }
    }
}
