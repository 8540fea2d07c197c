package work;

import java.util.ArrayList;

/**
 * One class for several small holders; the constructor used picks the role: a pool of a given
 * capacity with its listeners and entries, or the media cache's eviction settings.
 */
public final class AssetMapping {
    public Object listeners;
    public Object entries;
    public int capacity;
    public Object policy;
    public Object weights;

    /**
     * Pool role: listeners and entries start as empty lists, and policy and weights stay null.
     */
    public AssetMapping(int capacity) {
        this.capacity = capacity;
        this.listeners = new ArrayList();
        this.entries = new ArrayList();
    }

    /** The media cache's eviction settings: an entry count, a policy and its weights. */
    public AssetMapping(int capacity, Object policy, Object weights) {
        // Cache role: listeners and entries stay null.
        this.capacity = capacity;
        this.policy = policy;
        this.weights = weights;
    }
}
