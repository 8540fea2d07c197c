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

    public AssetMapping(int capacity) {
        this.capacity = capacity;
        this.listeners = new ArrayList();
        this.entries = new ArrayList();
    }

    /** The backup is the same path with ".bak" added. */
    public AssetMapping(File baseFile) {
        this.baseFile = baseFile;
        this.backupFile = new File(baseFile.getPath() + ".bak");
    }
}
