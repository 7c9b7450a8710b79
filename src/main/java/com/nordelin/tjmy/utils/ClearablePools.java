package com.nordelin.tjmy.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 该类写入了清除方法到了以前的池中
 */
@SuppressWarnings("ALL")
public final class ClearablePools {
    /**
     * Holder for the pool types only; it is never instantiated.
     */
    private ClearablePools() {
    }

    /**
     * Interface definition for a pool of objects.
     *
     */
    public interface Pool<T> {

        /**
         * @return An instance from the pool if such, null otherwise.
         */
        @Nullable
        T acquire();

        /**
         * Release an instance to the pool.
         *
         * @param instance The instance to release.
         * @return Whether the instance was put in the pool.
         *
         * @throws IllegalStateException If the instance is already in the pool.
         */
        boolean release(@NonNull T instance);

        /**
         * clear all of instance
         *
         */
        void clear();
    }

    /**
     * Simple (non-synchronized) pool of objects.
     *
     * @param <T> The pooled type.
     */
    public static class SimplePool<T> implements Pool<T> {
        /** Object in the pool*/
        private final Object[] mPool;

        /** Current size of mPool*/
        private int mPoolSize;

        /** Callback of object to release from pool */
        private Callback<T> mCallback;

        /**
         * Creates a new instance.
         *
         * @param maxPoolSize The max pool size.
         *
         * @throws IllegalArgumentException If the max pool size is less than or equal to zero.
         */
        public SimplePool(int maxPoolSize, Callback<T> callback) {
            // The callback is stored before the size check. It may be null, in which case clear
            // only drops references.
            mCallback = callback;
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            mPool = new Object[maxPoolSize];
        }

        /**
         * The cast holds because slots are only ever filled through release(T).
         */
        @SuppressWarnings("unchecked")
        @Override
        public T acquire() {
            // Last in, first out: the most recently released instance comes back first. Its slot
            // is nulled so the pool keeps no reference to what it handed out.
            if (mPoolSize > 0) {
                final int lastPooledIndex = mPoolSize - 1;
                T instance = (T) mPool[lastPooledIndex];
                mPool[lastPooledIndex] = null;
                mPoolSize--;
                return instance;
            }
            return null;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // Identity scan of the filled slots, linear in mPoolSize. It runs before the capacity
            // check, so a duplicate throws even when the pool is full.
            if (isInPool(instance)) {
                throw new IllegalStateException("Already in the pool!");
            }
            if (mPoolSize < mPool.length) {
                mPool[mPoolSize] = instance;
                mPoolSize++;
                return true;
            }
            // Full pool: the instance is not kept and the caller still owns it.
            return false;
        }

        @Override
        public void clear() {
            // Each pooled instance is passed to onClear before its slot is nulled. Afterwards the
            // pool is empty but keeps its capacity.
            if (mPoolSize > 0) {
                for (int i = 0; i < mPoolSize; i++) {
                    if (mPool[i] != null) {
                        if (mCallback != null) {
                            @NonNull
                            T t = (T) mPool[i];
                            mCallback.onClear(t);
                        }
                        mPool[i] = null;
                    }
                }
                mPoolSize = 0;
            }
        }

        private boolean isInPool(@NonNull T instance) {
            for (int i = 0; i < mPoolSize; i++) {
                if (mPool[i] == instance) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Callback to invoke before pooled object is released from pool
         *
         * @param <T>
         */
        public interface Callback<T> {
            void onClear(@NonNull T notify);
        }
    }

    /**
     * Synchronized pool of objects.
     *
     * @param <T> The pooled type.
     */
    public static class SynchronizedPool<T> extends SimplePool<T> {
        /**
         * One private lock guards acquire, release and clear, so clear cannot interleave with the
         * others. onClear callbacks run while the lock is held.
         */
        private final Object mLock = new Object();

        /**
         * Creates a new instance.
         *
         * @param maxPoolSize The max pool size.
         * @throws IllegalArgumentException If the max pool size is less than or equal to zero.
         */
        public SynchronizedPool(int maxPoolSize, Callback<T> callback) {
            super(maxPoolSize, callback);
        }

        @Override
        public T acquire() {
            synchronized (mLock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(@NonNull T element) {
            synchronized (mLock) {
                return super.release(element);
            }
        }

        @Override
        public void clear() {
            synchronized (mLock) {
                super.clear();
            }
        }
    }
}
