/*
 * Bundles two untyped objects and a mode into a Callable whose call does one of four jobs: an ad
 * preload with an extra string, a diagnostic-event repository call, saving fetch settings to
 * SharedPreferences, or writing a JSON payload to an app-private file. What first and second must
 * be depends on mode. A wrong type surfaces as ClassCastException only when call runs.
 */
package com.facebook.appevents.ads;

import settings.FetchConfig;

import android.content.SharedPreferences;

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import config.ConfigHolder;
import storage.CacheWriteTask;
import storage.FileStore;
import storage.JsonPayload;
import storage.PreferenceStore;

public final class OmidAdSession implements Callable {
  public final Object first;
  public final Object second;
  public final int mode;

  public OmidAdSession(int mode, Object first, Object second) {
    this.mode = mode;
    this.first = first;
    this.second = second;
  }

  /**
   * Holds the store's lock so that concurrent writers to the same PreferenceStore cannot
   * interleave their edits. commit writes synchronously. The timeout saved is always 60 seconds,
   * while the interval comes from config; a null config throws NullPointerException before
   * anything is written.
   */
  private final Object saveFetchSettings() {
    ConfigHolder holder = (ConfigHolder) this.first;
    FetchConfig config = (FetchConfig) this.second;
    long timeout = 60L;
    PreferenceStore store = holder.preferenceStore;
    Object obj = store.lock;
    synchronized (obj) {
      SharedPreferences.Editor editor = store.preferences.edit();
      long interval = config.minimumFetchInterval;
      config.getClass();
      editor.putLong("fetch_timeout_in_seconds", timeout)
              .putLong("minimum_fetch_interval_in_seconds", interval)
              .commit();
      return null;
    }
  }

  @Override
  public final Object call() throws IOException {
    switch (this.mode) {
      case 0:
        return AdUtils.preloadWithExtra((String) this.first, (String) this.second);
      case 1:
        return AndroidDiagnosticEventRepository.a((AndroidDiagnosticEventRepository) this.first, (List) this.second);
      case 2:
        return saveFetchSettings();
      default:
        CacheWriteTask cacheWrite = (CacheWriteTask) this.first;
        JsonPayload payload = (JsonPayload) this.second;
        FileStore fileStore = cacheWrite.fileStore;
        // Locking the FileStore serializes writes to the same file. Mode 0 in openFileOutput
        // replaces the file's existing contents instead of appending.
        synchronized (fileStore) {
          FileOutputStream fileOutputStream = fileStore.context.openFileOutput(fileStore.fileName, 0);
          try {
            // The payload is encoded as UTF-8 bytes before it is written.
            byte[] bytes = payload.json.toString().getBytes("UTF-8");
            fileOutputStream.write(bytes);
            return null;
          } finally {
            fileOutputStream.close();
          }
        }
    }
  }
}
