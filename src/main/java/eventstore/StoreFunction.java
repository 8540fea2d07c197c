package eventstore;

/**
 * Work run inside one transaction of the event store, given its database.
 */
public interface StoreFunction {
    /**
     * Untyped: the caller casts both the database and the result.
     */
    Object apply(Object database);
}
