// Stand-in for Play Games Services v2 (com.google.android.gms.games.snapshot.SnapshotContents): the bytes
// of an open snapshot, in memory.
package com.google.android.gms.games.snapshot;

import java.io.IOException;
import java.util.Arrays;

public class SnapshotContents {
    private byte[] bytes;

    public SnapshotContents(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] readFully() throws IOException {
        return Arrays.copyOf(bytes, bytes.length);
    }

    public SnapshotContents copy() {
        return new SnapshotContents(Arrays.copyOf(bytes, bytes.length));
    }

    public boolean writeBytes(byte[] content) {
        bytes = Arrays.copyOf(content, content.length);
        return true;
    }
}
