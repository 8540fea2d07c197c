package callbacks;

/**
 * Hears one item with its index.
 */
public interface IndexedCallback<T> {
    /**
     * The index and the item arrive together, once per item.
     */
    void onItem(int index, T item);
}
