/*
 * Holds a file together with its modification time so that a list of them sorts newest first.
 */
package ad.vast;

import java.io.File;

public final class FileByTime implements Comparable {
    public long lastModified;
    public File file;

    @Override
    public final int compareTo(Object object) {
        FileByTime other = (FileByTime) object;
        long lastModified = this.lastModified;
        long otherLastModified = other.lastModified;
        // A larger time means a newer file and sorts earlier. For example, 200 against 100 returns
        // -1, so the file at 200 comes first.
        if (lastModified > otherLastModified) {
            return -1;
        } else {
            return lastModified == otherLastModified ? 0 : 1;
        }
    }
}
