/*
 * Keeps up to 20 reusable objects on a stack, handing out the most recently released one, or
 * asking the factory for a new instance when the stack is empty. SynchronizedPool runs the same
 * acquire and release under a private lock so several threads can share one pool.
 */
package com.qiyukf.android.extension.pool;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.factory.Factory;

public final class Pools {

    public static class SimplePool<T> {
        private final Object[] pool = new Object[20];
        @NonNull
        private Factory<T> factory;
        private int size;

        public SimplePool(@NonNull Factory<T> factory) {
            this.factory = factory;
        }

        @NonNull
        public T acquire() {
            if (this.size > 0) {
                int lastPooledIndex = this.size - 1;
                T instance = (T) this.pool[lastPooledIndex];
                // Clearing the slot drops the pool's reference, so a handed-out object is held
                // only by its user.
                this.pool[lastPooledIndex] = null;
                this.size--;
                return instance;
            }
            return this.factory.create();
        }

        /**
         * Rejects an instance already in the pool, compared by identity, and any instance offered
         * when all 20 slots are full; false means the pool did not keep it.
         */
        public boolean release(@NonNull T instance) {
            for (int i = 0; i < this.size; i++) {
                if (this.pool[i] == instance) {
                    return false;
                }
            }
            if (this.size < this.pool.length) {
                this.pool[this.size] = instance;
                this.size++;
                return true;
            }
            return false;
        }
    }

    public static final class SynchronizedPool<T> extends SimplePool<T> {
        private final Object lock = new Object();

        public SynchronizedPool(@NonNull Factory<T> factory) {
            super(factory);
        }

        @Override
        @NonNull
        public final T acquire() {
            T acquire;
            synchronized (this.lock) {
                acquire = super.acquire();
            }
            return acquire;
        }

        @Override
        public final boolean release(@NonNull T instance) {
            boolean release;
            synchronized (this.lock) {
                release = super.release(instance);
            }
            return release;
        }
    }
}
