/*
 * Loader subtype that only passes its LoaderConfig and LoadListener to LoaderBase.
 */
package ads.loading;

import listener.LoadListener;

public final class ConfigLoader extends LoaderBase {
   public ConfigLoader(LoaderConfig config, LoadListener listener) {
      super(config, listener);
   }
}
