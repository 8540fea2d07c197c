/*
 * Loader subtype that only forwards its LoaderConfig and LoadListener to LoaderBase.
 */
package ads.loading;

import listener.LoadListener;

public final class ListLoader extends LoaderBase {
   public ListLoader(LoaderConfig config, LoadListener listener) {
      super(config, listener);
   }
}
