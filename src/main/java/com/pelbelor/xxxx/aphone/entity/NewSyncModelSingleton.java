/*
 * Keeps one process-wide subject_id in a lazily built instance using double-checked locking. The
 * field starts at 0 and has no synchronization of its own.
 */
package com.pelbelor.xxxx.aphone.entity;

public class NewSyncModelSingleton {

    public int subject_id;

    private NewSyncModelSingleton() {
    }

    /**
     * Marked volatile so a thread passing the first null check without the lock never sees a
     * partly constructed instance.
     */
    private volatile static NewSyncModelSingleton uniqueInstance;

    public static NewSyncModelSingleton getInstance() {
        // 先检查实例是否存在，如果不存在才进入下面的同步块
        if (uniqueInstance == null) {
            // 同步块，线程安全的创建实例
            synchronized (NewSyncModelSingleton.class) {
                // 再次检查实例是否存在，如果不存在才真正的创建实例
                if (uniqueInstance == null) {
                    uniqueInstance = new NewSyncModelSingleton();
                }
            }
        }
        return uniqueInstance;
    }

    // 销毁 单例数据
    public static void destroySingleton() {

        if (uniqueInstance != null) {
            // After this, getInstance builds a new object whose subject_id is 0 again. Code still
            // holding the old reference keeps seeing its value.
            uniqueInstance = null;
        }
    }
}
