/*
 * Outcome of a snapshot save. When a conflict is reported, it also carries the stored snapshot's
 * metadata and contents.
 */
package app.snapshot;

public final class SnapshotResult {
  public boolean success;
  public String message;
  public long savedAt = 0;
  public boolean conflict = false;
  public byte[] contents = null;

  public String description = "";
  public long lastModified = 0;
  public long playedTime = 0;
  public long progressValue = 0;
}
