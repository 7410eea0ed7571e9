package app.cache.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Creates pools that build new instances through a factory when they are empty and that mark
 * {@link FactoryPools.Poolable} objects as released or in use.
 */
public final class FactoryPools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * An object whose released state is tracked by the pool.
     */
    public interface Poolable {
        /**
         * @return the state that the pool marks as released or in use.
         */
        PoolState getState();
    }

    /**
     * Called on an object before it is handed back to the underlying pool.
     *
     * @param <T> Type of the object to reset.
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    public static <T extends Poolable> Pools.Pool<T> create(int size, Factory<T> factory) {
        return new LoggingPool(new Pools.SynchronizedPool(size), factory, NO_OP_RESETTER);
    }

    /**
     * Factory used to create new instances.
     *
     * @param <T> The type of object that the Factory creates.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * Pool that marks poolable objects as released or in use and logs newly created instances.
     *
     * @param <T> The type of Object to pool.
     */
    public static final class LoggingPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public LoggingPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((PoolState.State) ((Poolable) result).getState()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.State) ((Poolable) instance).getState()).released = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
