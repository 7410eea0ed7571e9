package app.cache.pool;

/**
 * The state FactoryPools marks on a Poolable object: released while it sits in the pool, not
 * released while it is in use.
 */
public abstract class PoolState {

    public static class State extends PoolState {
        public boolean released;
    }
}
