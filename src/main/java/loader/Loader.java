/*
 * Contract for a component that builds requests and sessions for a track format through an event
 * dispatcher. It binds to the player's looper and id, reports how well it supports a format, and
 * has prepare and release steps. DEFAULT_INSTANCE is a shared constant built with the argument 21.
 */
package loader;

import analytics.PlayerId;

import android.os.Looper;

import app.ads2.CompositeCallbacks;
import app.ads2.TrackFormat;

import datacopy.DataCopier;

import events.EventDispatcher;

public interface Loader {
  CompositeCallbacks DEFAULT_INSTANCE = new CompositeCallbacks(21);

  Placeholder createRequest(EventDispatcher dispatcher, TrackFormat dataes);

  DataCopier createSession(EventDispatcher dispatcher, TrackFormat dataes);

  void setLooperListener(Looper playerApplicationLooper, PlayerId listener);

  int getFormatSupport(TrackFormat data);

  /** Prepares the loader for use. */
  void prepare();

  /** Releases the loader. */
  void release();
}
