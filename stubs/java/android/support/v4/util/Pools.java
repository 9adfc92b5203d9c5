package android.support.v4.util;

/**
 * Stand-in for the support library's object pool that Fresco 0.12 uses: the support-v4 served on
 * Maven Central (r7) predates it, and the newer one is not served there.
 */
public final class Pools {
    public static class SynchronizedPool<T> {
        private final Object[] mPool;
        private int mPoolSize;

        public SynchronizedPool(int maxPoolSize) {
            mPool = new Object[maxPoolSize];
        }

        @SuppressWarnings("unchecked")
        public synchronized T acquire() {
            if (mPoolSize == 0) return null;
            T instance = (T) mPool[--mPoolSize];
            mPool[mPoolSize] = null;
            return instance;
        }

        public synchronized boolean release(T instance) {
            if (mPoolSize == mPool.length) return false;
            mPool[mPoolSize++] = instance;
            return true;
        }
    }
}
