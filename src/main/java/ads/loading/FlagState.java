/*
 * Mutable holder of four independent boolean flags, each starting false.
 */
package ads.loading;

public final class FlagState {
   public boolean isClosed;
   public boolean isEnabled;
   public boolean isLoaded;
   public boolean isVisible;
}
