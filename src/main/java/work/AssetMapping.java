package work;

import java.io.File;
import java.util.ArrayList;

/**
 * One class for several small holders; the constructor used picks the role: a pool of a given
 * capacity with its listeners and entries, or a file kept with a backup beside it.
 */
public final class AssetMapping {
    public Object context;
    public Object listeners;
    public Object entries;
    public Object receivers;
    public Object intent;
    public Object baseFile;
    public Object backupFile;
    public int capacity;
    public Object policy;
    public Object weights;

    public AssetMapping(int capacity) {
        this.capacity = capacity;
        this.listeners = new ArrayList();
        this.entries = new ArrayList();
    }

    /** The media cache's eviction settings: an entry count, a policy and its weights. */
    public AssetMapping(int capacity, Object policy, Object weights) {
        this.capacity = capacity;
        this.policy = policy;
        this.weights = weights;
    }

    /** The backup is the same path with ".bak" added. */
    public AssetMapping(File baseFile) {
        this.baseFile = baseFile;
        this.backupFile = new File(baseFile.getPath() + ".bak");
    }
}
