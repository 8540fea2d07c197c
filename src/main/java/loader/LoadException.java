/*
 * IOException that wraps a cause and adds an integer error code for callers to branch on.
 */
package loader;

import java.io.IOException;

public final class LoadException extends IOException {
  public final int errorCode;

  public LoadException(Exception cause, int errorCode) {
    super(cause);
    this.errorCode = errorCode;
  }
}
