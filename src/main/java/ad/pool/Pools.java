/*
 * Exposes a single shared ObjectPool constant that callers use instead of building their own.
 */
package ad.pool;

import pooling.ObjectPool;

public abstract class Pools {

    public static final ObjectPool DEFAULT_POOL = new ObjectPool(128, 3);
}
