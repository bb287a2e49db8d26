/*
 * Holds one process-wide synchronized list of collision entities behind a lazily created instance.
 * getInstance uses double-checked locking on a volatile field. destroySingleton drops the
 * instance, so the next getInstance builds a new, empty list.
 */
package com.pelbelor.courseware.util;

import com.pelbelor.courseware.entity.MoveStepCollisionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoveStepCollisionSingleton {
    public List<MoveStepCollisionEntity> collisionEntities = Collections.synchronizedList(new ArrayList<>());

    private MoveStepCollisionSingleton() {
    }

    private volatile static MoveStepCollisionSingleton uniqueInstance;

    public static MoveStepCollisionSingleton getInstance() {
        if (uniqueInstance == null) {
            synchronized (MoveStepCollisionSingleton.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new MoveStepCollisionSingleton();
                }
            }
        }
        return uniqueInstance;
    }

    public static void destroySingleton() {
        if (uniqueInstance != null) {
            uniqueInstance = null;
        }
    }
}
