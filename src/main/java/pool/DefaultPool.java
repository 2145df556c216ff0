package pool;

import pools.ObjectPool;

/**
 * One process-wide ObjectPool, created with the argument 20 when the class loads.
 */
public abstract class DefaultPool {
    public static final ObjectPool cache = new ObjectPool(20);
}
