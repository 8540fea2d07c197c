/*
 * Mutable holder for a snapshot's name, description, contents, progress and modification time,
 * with a status defaulting to success.
 */
package app.snapshot;

public final class SnapshotDraft {

  public boolean success = true;
  public String message = "";
  public Long progress = 0L;
  public byte[] contents = null;
  public String description = null;
  public String snapshotName = null;
  public long lastModified = 0;

}
