/*
 * Supplies a saved-state Bundle in one of two modes, chosen by the constructor through kind. Mode
 * 0 registers itself with a registry under a fixed key and saves its collected class names as a
 * string list. Mode 1 wraps an activity and returns an empty bundle.
 */
package savedstate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** Provides saved state: the class names to restore, or an empty bundle for an activity. */
public final class SavedStateRestarter implements AdSessionEndTask {
  public final int kind;
  public final Object target;

  public SavedStateRestarter(SavedStateRegistry registry) {
    this.kind = 0;
    // A LinkedHashSet drops duplicates and keeps insertion order, so the saved list has unique
    // names in the order they were added.
    this.target = new LinkedHashSet();
    // Registering here means the registry calls saveState whenever it saves, with no separate
    // registration step needed.
    registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
  }

  @Override
  public Bundle saveState() {
    switch ((int) this.kind) {
      case 0:
        {
          Bundle savedState = new Bundle();
          List<String> classesToSave = new ArrayList<>(((LinkedHashSet) this.target));
          // putStringArrayList takes an ArrayList, so the set's contents are copied into one.
          savedState.putStringArrayList("classes_to_restore", new ArrayList<>(classesToSave));
          return savedState;
        }
      default:
        {
          Bundle bundle = new Bundle();
          ((AppCompatActivity) this.target).getDelegate().getClass();
          // The delegate is fetched and its result discarded; nothing is written into the returned
          // bundle.
          return bundle;
        }
    }
  }

  public SavedStateRestarter(AppCompatActivity appCompatActivity) {
    this.kind = 1;
    this.target = appCompatActivity;
  }
}
